/*
 * Declares an empty class, so its instances hold no data and no behavior.
 */
package com.galbevik.jtlive.service.bean

class LoginEvent {

}
