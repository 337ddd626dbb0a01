package com.galbevik.jtlive.service.bean

/**
 * Asks the short-video views to release their players; carries no data.
 */
class ReleasePlayerEvent {

}
