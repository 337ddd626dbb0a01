/*
 * View visibility helpers, plus formatting for durations, counts, empty strings and phone numbers;
 * gone, visible and invisible all go through smartSetVisible, which writes visibility only when
 * the value changes.
 */
package com.galbevik.jtlive.util

import android.view.View
import java.util.regex.Pattern

fun View.smartSetVisible(newVisible: Int) {
    if (visibility != newVisible) {
        visibility = newVisible
    }
}

fun View.gone() {
    smartSetVisible(View.GONE)
}

fun View.visible() {
    smartSetVisible(View.VISIBLE)
}

fun View.invisible() {
    smartSetVisible(View.INVISIBLE)
}

/**
 * Converts milliseconds to whole minutes, truncating: 125000 ms gives 125 s, then "2".
 */
fun Long.formatTimeStr(): String {
    // 毫秒 / 1000变成s
    val second = this/1000
    val minute = second / 60

    return minute.toString()
}

/**
 * Values below 10000, including negatives, are printed as they are; otherwise the value is
 * truncated, so 123456 gives 12万+ and 250000000 gives 2亿+.
 */
fun Int.formatCountStr(): String {
    return when {
        this < 10000 -> {
            toString()
        }
        this < 100000000 -> {
            "${this / 10000}万+"
        }
        else -> {
            "${this / 100000000}亿+"
        }
    }
}

fun Int.formatCountOr(displayWhenZero: String): String {
    return if (this == 0) displayWhenZero else formatCountStr()
}

fun String?.orIfEmpty(displayWhenEmpty: String): String {
    return if (this.isNullOrEmpty()) displayWhenEmpty else this
}

fun String.maskPhoneNumber(): String {
    //确定首位[1],第二位[3,5....]，后面是数字0-9，
    val pattern: Pattern = Pattern
        .compile("^(13[0-9]|15[012356789]|17[013678]|18[0-9]|14[57]|19[89]|166)[0-9]{8}")
    val matches = pattern.matcher(this).matches()
    var realNum =  this
    // Only 11-digit strings whose full text matches are masked, so 13812345678 becomes
    // 138****5678; anything else comes back unchanged.
    if (length == 11 && matches) {
        realNum =
            substring(0, 3) + "****" + substring(length - 4)
    }
   return realNum
}
