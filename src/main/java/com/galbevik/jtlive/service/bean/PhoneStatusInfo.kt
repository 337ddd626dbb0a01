package com.galbevik.jtlive.service.bean

/**
 *文件描述：手机状态信息
 */
data class PhoneStatusInfo(
    var time: String = "",
    var batteryPercent: Float = 0f,
    var isWifi: Boolean = false
)
