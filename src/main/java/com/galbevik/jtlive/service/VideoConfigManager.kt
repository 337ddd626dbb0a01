package com.galbevik.jtlive.service

/**
 * Holds playback settings in a lazily created, double-checked singleton backed by
 * EncryptedMMKVService. The playback signature is written under a fixed key, and getAppId returns
 * a constant.
 */
class VideoConfigManager private constructor() {
    companion object {
        private const val PREF_NAME = "VideoConfigPrefs"
        private const val KEY_VIDEO_QUALITY = "video_quality"
        private const val PREF_APP_SIGN = "TxPlaySignature"
        
        @Volatile
        private var instance: VideoConfigManager? = null

        fun getInstance(): VideoConfigManager {
            return instance ?: synchronized(this) {
                instance ?: VideoConfigManager().also { instance = it }
            }
        }
    }
    private val mmkv = EncryptedMMKVService.getInstance()
    private var pSign = ""


    fun setTxPlaySign(signature:String){
        // The value is stored under the "TxPlaySignature" key in the encrypted store.
        mmkv.putString(PREF_APP_SIGN,signature)
    }

    fun getAppId(): Int {
        return 1500020449
    }

    fun getVideoQuality(): String {
        return ""
    }

    fun setVideoQuality(quality: String) {
    }
}
