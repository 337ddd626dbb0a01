/*
 * Holds fixed build and server settings and supplies a device id that is kept once made. Host URLs
 * are read from system properties on each access and fall back to a default, and the search host
 * falls back to the main host. The device id is looked up in memory, then in MMKV storage, then
 * from the statistics SDK or a random value, and is written back so that later reads skip these
 * lookups.
 */
package com.galbevik.base.other

import com.galbevik.jtlive.application.JTLiveApplication
import com.galbevik.jtlive.service.MMKVService
import com.umeng.commonsdk.statistics.common.DeviceConfig
import java.util.UUID

/**
 * app配置
 */
object AppConfig {
    const val KEY_DEVICE_ID = "key:device_id"

    /**
     * 是否是 Debug 版本
     */
    val isDebug = false
    val buildType = "Debug"

    /**
     *  是否打印日志
     */
    val isLogEnable = true

    /**
     * Server hosts; the system properties jtlive.hostUrl / jtlive.searchHostUrl point them elsewhere.
     */
    val hostUrl: String
        get() = System.getProperty("jtlive.hostUrl") ?: "http://api.example"

    /**
     * This is read on each access, so when its property is unset it follows hostUrl, including
     * hostUrl's own property override.
     */
    val searchHostUrl: String
        get() = System.getProperty("jtlive.searchHostUrl") ?: hostUrl

    val versionName = "1.1"
    val versionCode = 3
     val packageName = "com.galbevik.jtlive"

    val buglyId = ""

    val appVersionStr: String
        get() {
            return versionName
        }


    /**
     * Empty means not loaded yet; the first read of deviceId fills it.
     */
    private var cacheId = ""


    /**
     * device id cached in MMKV
     */
    val deviceId: String
        get() {
            if (cacheId.isEmpty()) {
                cacheId = MMKVService.getInstance().getString(KEY_DEVICE_ID, "")

                if (cacheId.isEmpty()) {
                    // If DeviceConfig returns null, a random 16-character id is stored instead.
                    cacheId = DeviceConfig.getDeviceId(JTLiveApplication.getInstance()) ?: randomUuid()
                    MMKVService.getInstance().putString(KEY_DEVICE_ID, cacheId)
                }
            }
            return cacheId
        }

    private fun randomUuid(): String {
        // This removes the dashes from a UUID, leaving 32 hex characters, and keeps characters 16
        // to 31, giving a 16-character id.
        return UUID.randomUUID().toString().replace("-", "").substring(16, 32)
    }
}
