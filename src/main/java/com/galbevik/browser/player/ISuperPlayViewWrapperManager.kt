/*
 * Contract for an owner of a type-T player: it exposes the host wrapper, starts and removes
 * sources, reports full-screen state, forwards phone status, pauses and releases playback.
 */
package com.galbevik.browser.player

import com.galbevik.browser.model.VideoInfo

interface ISuperPlayViewWrapperManager<in T> {
    //播放器Parent
    fun getIPlayViewParent(): ISuperPlayViewWrapper<T>

    //更新手机数据，（时间、电力、网络）
    fun onPhoneInfoChanged(time: String, batteryPercent: Float, isWifi: Boolean)

    //播放新资源
    fun attach(dataSource: VideoInfo)

    //移除掉老资源
    fun detach()

    //播放器处于全屏状态
    fun isFullScreen(): Boolean

    // 播放器暂停播放
    fun pausePlay()

    //销毁播放器
    fun destroy()

    //获取数据源
    fun getDataSource(): VideoInfo

}
