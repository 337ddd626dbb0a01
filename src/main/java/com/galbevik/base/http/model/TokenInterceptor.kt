/*
 * OkHttp interceptor that reads each successful response body and checks whether it parses as an
 * HttpData with a token-failure code. In that case it refreshes the tokens stored in MMKV through
 * a blocking EasyHttp call, saves both new tokens, and replays the request once with the new
 * Authorization header. Unsuccessful responses pass through untouched. Unparseable responses, and
 * those with no stored refresh token, return the original response with its consumed body rebuilt.
 */
package com.galbevik.base.http.model

import android.util.Log
import com.hjq.gson.factory.GsonFactory
import com.hjq.http.EasyHttp
import com.hjq.http.lifecycle.ApplicationLifecycle
import com.hjq.http.model.ResponseClass
import com.galbevik.base.http.api.RefreshTokenApi
import com.tencent.mmkv.MMKV
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody
import java.io.IOException

/**
 * Des: 拦截器判断Token失效并刷新Token
 */
class TokenInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)
        if (response.isSuccessful) {
            val responseBody = response.body
            // string() consumes the body stream, so the text is kept here for both the parse and
            // the rebuilt body below.
            val responseBodyString = responseBody?.string()
            var baseResponse: HttpData<*>? = null
            try {
                baseResponse = GsonFactory.getSingletonGson().fromJson(
                    responseBodyString,
                    HttpData::class.java
                )
            } catch (e: Exception) {
                // 说明不是 HttpData json格式,可以直接返回
            }
            if (baseResponse != null && baseResponse.isTokenFailure) {
                val mmkv = MMKV.defaultMMKV(
                    MMKV.SINGLE_PROCESS_MODE,
                    "MMKV_CRYPT_KEY_PLACEHOLDER"
                )
                // The empty default means a missing refresh token skips the refresh and falls
                // through to the rebuilt original response.
                val refreshToken = mmkv.getString("refresh_token", "")!!
                if (refreshToken.isNotEmpty()) {
                    Log.d("TokenInterceptor", "refreshing token")
                    val model = EasyHttp.post(ApplicationLifecycle())
                        .api(RefreshTokenApi(refreshToken))
                        .execute(object : ResponseClass<RefreshTokenApi.TokenModel?>() {}) as RefreshTokenApi.TokenModel
                    mmkv.putString("refresh_token", model.refreshToken)
                    mmkv.putString("user_token", model.token)

                    // 带上新的 Token 重新请求
                    val newRequest = request.newBuilder()
                        .header("Authorization", model.token)
                        .build()
                    // This response comes from downstream and is not checked again, so a second
                    // token failure on the retry is returned as is.
                    return chain.proceed(newRequest)
                }
            }

            // 生成新的 responseBody ,因为原先的 already closed
            val newBuilder = response.newBuilder()
            val newResponseBody = ResponseBody.create(responseBody?.contentType(), responseBodyString!!)
            val newResponse = newBuilder.body(newResponseBody).build()
            responseBody?.close()
            return newResponse
        }
        return response
    }
}
