/*
 * Callback through which a filter hands over a SniffingVideo that it accepted.
 */
package com.galbevik.jtlive.service.sniffing

import com.galbevik.jtlive.service.bean.SniffingVideo

interface SniffingFilterCallback {
    fun onFilterSuccess(video: SniffingVideo)
}
