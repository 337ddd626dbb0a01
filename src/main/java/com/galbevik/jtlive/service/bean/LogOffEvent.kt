/*
 * Empty class with no fields or methods, so only its type carries meaning.
 */
package com.galbevik.jtlive.service.bean

class LogOffEvent {

}
