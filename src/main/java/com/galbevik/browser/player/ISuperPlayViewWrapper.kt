/*
 * Contract for a host container of a player view of type T: mounting, unmounting, remote-screen
 * prompts, full-screen switching and error reporting.
 */
package com.galbevik.browser.player

interface ISuperPlayViewWrapper<in T> : IPlayViewFullScreen, IPlayerStatus {
    /**
     * 将播放器添加到Parent中
     */
    fun addPlayView(playView: T)

    /**
     * 从Parent中移除播放器
     */
    fun detachPlayView(playView: T)

    /**
     * 展示远程播放提示框
     */
    fun showRemoteScreenDialog()

    /**
     * 展示远程播放视图
     */
    fun showRemoteScreenView()
}
