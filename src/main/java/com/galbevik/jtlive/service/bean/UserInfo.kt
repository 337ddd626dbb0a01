/*
 * Immutable profile of one user, pairing each numeric province, city and county code with its
 * display name; only intro has a default, which is empty.
 */
package com.galbevik.jtlive.service.bean

data class UserInfo(
    val avatar: String,
    val city: Int,
    val cityName: String,
    val county: Int,
    val countyName: String,
    val intro: String = "",
    val nickname: String,
    val profession: String,
    val province: Int,
    val provinceName: String,
    val sex: Int,
    val statis: Statis,
    val uid: String
)
