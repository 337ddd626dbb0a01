/*
 * Enumerates the five menu action kinds a MenuAction can carry.
 */
package com.galbevik.browser.model

enum class MenuType {
    COLLECT, REFRESH, HISTORY, ADD_TO_HOME, CLEAR_CACHE
}
