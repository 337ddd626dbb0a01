/*
 * Host callbacks that switch the player between full-screen and windowed layout, given the video's
 * orientation.
 */
package com.galbevik.browser.player

interface IPlayViewFullScreen {
    fun switchToFullScreen(isLandscapeVideo: Boolean)
    fun switchToWindowScreen(isLandscapeVideo: Boolean)
}
