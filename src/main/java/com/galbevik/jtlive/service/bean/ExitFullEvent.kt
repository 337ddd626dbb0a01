/*
 * Carries no data, so its type alone serves as the signal.
 */
package com.galbevik.jtlive.service.bean

class ExitFullEvent {

}
