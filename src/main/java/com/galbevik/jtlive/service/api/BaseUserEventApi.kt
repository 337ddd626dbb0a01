/*
 * Base for user add/cancel requests; the flag sets event, and only event is sent.
 */
package com.galbevik.jtlive.service.api

import com.hjq.http.annotation.HttpIgnore

abstract class BaseUserEventApi(@field:HttpIgnore val addOrCancel: Boolean) {

    val event:String = if (addOrCancel) "add" else "cancel"

}
