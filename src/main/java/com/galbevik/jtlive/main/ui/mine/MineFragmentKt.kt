@file:JvmName("MineFragmentKt")

package com.galbevik.jtlive.main.ui.mine

/**
 * Bundle key read in MineFragment.onCreate for back-button visibility.
 */
const val ARG_KEY_SHOWING_BACK = "mine:showingback"
