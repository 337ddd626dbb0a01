package com.galbevik.base.http.model

import android.app.Application
import androidx.lifecycle.LifecycleOwner
import com.google.gson.JsonParseException
import com.hjq.gson.factory.GsonFactory
import com.hjq.http.config.IRequestApi
import com.hjq.http.config.IRequestHandler
import com.hjq.http.exception.HttpException
import com.hjq.http.exception.NetworkException
import com.hjq.http.exception.ResponseException
import com.hjq.http.exception.ResultException
import com.hjq.http.exception.TimeoutException
import com.hjq.http.exception.TokenException
import okhttp3.Response
import java.io.IOException
import java.lang.reflect.Type
import java.net.SocketTimeoutException

/**
 * desc   : 请求处理类
 * Parses each response body with the shared Gson into the callback's type. An HttpData whose code
 * is not 200 fails the request, so the callback's onFail gets the server's message.
 */
class RequestHandler(application: Application) : IRequestHandler {

    @Throws(Exception::class)
    override fun requestSucceed(lifecycle: LifecycleOwner, api: IRequestApi, response: Response, type: Type): Any? {
        // A non-2xx status fails before the body is read, and the status code goes into the
        // message.
        if (!response.isSuccessful) {
            throw ResponseException("服务器请求异常，请稍后再试（${response.code}）", response)
        }
        // A missing body becomes empty text, for which Gson returns null, and that null is passed
        // on as the result.
        val text = response.body?.string() ?: ""
        val result: Any? = try {
            GsonFactory.getSingletonGson().fromJson<Any?>(text, type)
        } catch (e: JsonParseException) {
            throw HttpException("数据解析异常，请稍后再试", e)
        }
        // Only HttpData results are checked for codes; any other type is returned exactly as
        // parsed.
        if (result is HttpData<*>) {
            // Token failure (1001/301) is checked first, because those codes are not 200 either.
            if (result.isTokenFailure) {
                throw TokenException(result.message ?: "登录已失效，请重新登录", result)
            }
            if (!result.isRequestSucceed) {
                throw ResultException(result.message ?: "请求失败（${result.code}）", result)
            }
        }
        return result
    }

    override fun requestFail(lifecycle: LifecycleOwner, api: IRequestApi, e: Exception): Exception {
        // HttpException and its subclasses, including those thrown in requestSucceed, pass through
        // unchanged. SocketTimeoutException is an IOException, so it has to be matched before the
        // IOException branch.
        return when (e) {
            is HttpException -> e
            is SocketTimeoutException -> TimeoutException("服务器请求超时，请稍后再试", e)
            is IOException -> NetworkException("网络请求失败，请检查网络设置", e)
            else -> HttpException(e.message ?: e.toString(), e)
        }
    }
}
