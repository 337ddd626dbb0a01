package com.galbevik.jtlive.main.ui.short_video

/**
 * Argument keys shared by newInstance and onCreate; both sides must use the same strings.
 */
const val ARG_SHORT_VIDEO_KEY = "ShortVideoKey"
const val ARG_CATEGORY_ID = "CategoryId"
/**
 * Action string the re-attach receiver filters on; senders must match it exactly to reach the
 * fragment.
 */
const val BROADCAST_EVENT_REATTACH_ACTION = "com.galbevik.jtlive.main.ui.short_video.ShortVideoFragment.reattach"
