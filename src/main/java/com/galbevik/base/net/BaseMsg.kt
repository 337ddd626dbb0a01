/*
 * Generic reply wrapper; ObserverLiveData treats error_code 0 as success.
 */
package com.galbevik.base.net

open class BaseMsg<T>(
    val error_code: Int,
    val error_msg: String,
    val data: T
)
