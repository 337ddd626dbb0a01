/*
 * Pairs a MenuType with an image id, title and callback to run.
 */
package com.galbevik.browser.model

data class MenuAction(val type: MenuType, var imgId: Int, var title: String, val action: () -> Unit){

}
