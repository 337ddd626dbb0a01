/*
 * Response envelope that Gson fills from JSON; code 200 means success, while 1001 or 301 marks a
 * token failure.
 */
package com.galbevik.base.http.model

open class HttpData<T> {
    /** 状态码  */
    val code = 0

    /** 提示语 */
    val message: String? = null

    /** 数据集合  */
    val data: T? = null
    private val seqid: String? = null

    /**
     * 是否请求成功
     */
    val isRequestSucceed: Boolean
        get() = code == 200

    val isTokenFailure: Boolean
        get() = code == 1001 || code == 301

}
