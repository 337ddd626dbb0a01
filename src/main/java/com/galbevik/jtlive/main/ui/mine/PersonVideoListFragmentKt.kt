package com.galbevik.jtlive.main.ui.mine

/**
 * Argument key for the short-video key.
 */
const val ARG_SHORT_VIDEO_KEY = "ShortVideoKey"

// 重新 onAttach 的广播
const val BROADCAST_EVENT_REATTACH_ACTION = "com.galbevik.jtlive.main.ui.short_video.ShortVideoFragment.reattach"
