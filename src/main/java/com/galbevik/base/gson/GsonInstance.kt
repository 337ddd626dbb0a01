package com.galbevik.base.gson

import com.google.gson.Gson
import com.hjq.gson.factory.GsonFactory

/**
 * The app's shared Gson.
 */
object GsonInstance {
    /**
     * The same Gson RequestHandler parses responses with.
     */
    fun getGson(): Gson = GsonFactory.getSingletonGson()
}
