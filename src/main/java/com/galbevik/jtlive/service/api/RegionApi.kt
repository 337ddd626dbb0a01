/*
 * Requests the subset of areas under the given numeric code.
 */
package com.galbevik.jtlive.service.api

import com.hjq.http.config.IRequestApi

class RegionApi(val code: Int) : IRequestApi {
    override fun getApi(): String {
        return "/area/getCodeSubset"
    }
}
