/*
 * Three search box display modes, each tagged with an integer.
 */
package com.galbevik.browser.util

enum class SearchBoxDisplayChoice(override val value: Int): IntEnum {
    DOMAIN(value = 0x00), URL(value = 0x01), TITLE(value = 0x02)
}
