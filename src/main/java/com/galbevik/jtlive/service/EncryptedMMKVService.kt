package com.galbevik.jtlive.service

import com.tencent.mmkv.MMKV

/**
 * The encrypted store for tokens, the user uuid and the phone number; the same store that
 * TokenInterceptor opens.
 */
class EncryptedMMKVService private constructor() {
    /**
     * Opened on the first getInstance, so MMKV.initialize (ThirdSdkManager.initSdk) must have run
     * before. The crypt key must match TokenInterceptor's.
     */
    private val mmkv: MMKV = MMKV.defaultMMKV(MMKV.SINGLE_PROCESS_MODE, "MMKV_CRYPT_KEY_PLACEHOLDER")

    companion object {
        @Volatile
        private var instance: EncryptedMMKVService? = null

        fun getInstance(): EncryptedMMKVService {
            return instance ?: synchronized(this) {
                instance ?: EncryptedMMKVService().also { instance = it }
            }
        }
    }

    fun putString(key: String, value: String) {
        mmkv.encode(key, value)
    }

    fun getString(key: String, defaultValue: String): String {
        // A missing key gives defaultValue; this never returns null.
        return mmkv.decodeString(key, defaultValue) ?: defaultValue
    }
}
