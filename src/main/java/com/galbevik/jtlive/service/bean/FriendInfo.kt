/*
 * Holds one friend message entry; every field, including ids and the time, is a plain String.
 */
package com.galbevik.jtlive.service.bean

data class FriendInfo(
        val content: String,
        val user_name: String,
        val user_id: String,
        val title: String,
        val msg_time: String,
        val msg_id: String,
        val msg_type: String,
        val photo:String,
)
