/*
 * Empty class with no data or methods, so only its type carries meaning.
 */
package com.galbevik.jtlive.service.bean

class LoginSuccessEvent {

}
