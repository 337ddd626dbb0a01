/*
 * Callback through which a host learns that playback failed.
 */
package com.galbevik.browser.player

interface IPlayerStatus {
    /**
     * 播放错误时回调
     */
    fun onPlayError()
}
