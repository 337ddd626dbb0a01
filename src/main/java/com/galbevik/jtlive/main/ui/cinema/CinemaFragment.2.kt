package com.galbevik.jtlive.main.ui.cinema

/**
 * Bundle keys for the fragment's construction arguments; both must stay distinct.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
