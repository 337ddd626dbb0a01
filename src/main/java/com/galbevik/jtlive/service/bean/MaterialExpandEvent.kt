/*
 * Carries one Boolean that is fixed at construction and can only be read back through isExpand().
 */
package com.galbevik.jtlive.service.bean

class MaterialExpandEvent(private val isExpand: Boolean) {

    fun isExpand(): Boolean {
        return isExpand
    }

}
