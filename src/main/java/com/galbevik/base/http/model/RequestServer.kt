/*
 * Supplies the EasyHttp server settings: requests using it go to the host in AppConfig.hostUrl,
 * send form-encoded bodies, and add no path prefix.
 */
package com.galbevik.base.http.model

import com.hjq.http.config.IRequestServer
import com.hjq.http.model.BodyType
import com.galbevik.base.other.AppConfig

/**
 * desc   : 服务器环境配置
 */
class RequestServer : IRequestServer {

    /**
     * 项目请求服务器根域名
     */
    override fun getHost(): String {
        return AppConfig.hostUrl
    }

    /**
     * 返回请求的body的类型
     */
    override fun getType(): BodyType {
        return BodyType.FORM
    }


    override fun getPath(): String {
        return ""
    }
}
