/*
 * Key names used in the MMKV and encrypted stores for login data.
 */
package com.galbevik.jtlive.service

object UserConstants {
    const val TOKEN = "user_token"
    const val REFRESH_TOKEN = "refresh_token"
    const val UUID = "device_uuid"
    const val PHONE = "phone"
    const val USER_INFO = ":userInfo"
}
