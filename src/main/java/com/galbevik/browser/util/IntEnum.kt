/*
 * Contract for enums that carry a fixed integer value per constant.
 */
package com.galbevik.browser.util

interface IntEnum {
    val value: Int
}
