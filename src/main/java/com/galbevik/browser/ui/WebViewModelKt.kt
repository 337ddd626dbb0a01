@file:JvmName("WebViewModelKt")

package com.galbevik.browser.ui

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers

// Schedulers
val mainSchedulers: Scheduler = AndroidSchedulers.mainThread()

/**
 * Schedulers.io is backed by a cached, growing thread pool suited to blocking I/O.
 */
val rxIo: Scheduler = Schedulers.io()
