/*
 * Wraps the default MMKV instance in a lazily created singleton, using a synchronized double
 * check, and exposes string reads and writes plus a full wipe of that default store.
 */
package com.galbevik.jtlive.service

import com.tencent.mmkv.MMKV

class MMKVService private constructor() {
    private val mmkv: MMKV = MMKV.defaultMMKV()

    companion object {
        private var instance: MMKVService? = null

        fun getInstance(): MMKVService {
            return instance ?: synchronized(this) {
                instance ?: MMKVService().also { instance = it }
            }
        }
    }

    /**
     * 保存 String 数据
     */
    fun putString(key: String, value: String) {
        mmkv.encode(key, value)
    }

    /**
     * 获取 String 数据
     */
    fun getString(key: String, defaultValue: String): String {
        // The trailing elvis turns a null from decodeString into the default, so callers always
        // get a non-null String.
        return mmkv.decodeString(key, defaultValue) ?: defaultValue
    }

    /**
     * 清除所有数据
     */
    fun clearAll() {
        mmkv.clearAll()
    }
}
