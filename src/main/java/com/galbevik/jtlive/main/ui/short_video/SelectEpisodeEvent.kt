/*
 * Carries a selected episode number, currentNum, as an event object.
 */
package com.galbevik.jtlive.main.ui.short_video

class SelectEpisodeEvent(val currentNum: Int)
