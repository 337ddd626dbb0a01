/*
 * Stores an application-wide context; call init before reading appContext.
 */
package com.galbevik.browser

import android.content.Context

object WebManager{

    lateinit var appContext: Context

    fun init(context: Context){
        appContext = context.applicationContext
    }

}
