package com.galbevik.jtlive.main.ui.short_video

/**
 * Bundle key for the item count passed to CommentListDialogFragment.newInstance.
 */
const val ARG_ITEM_COUNT = "item_count"
