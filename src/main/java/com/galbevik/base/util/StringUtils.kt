/*
 * Resolves string resource ids using the context from JTConfig's singleton.
 */
package com.galbevik.base.util

import com.galbevik.base.conf.JTConfig

object StringUtils {
    fun getString(resId: Int):String {
        return JTConfig.getInstance().context.resources.getString(resId)
    }

}
