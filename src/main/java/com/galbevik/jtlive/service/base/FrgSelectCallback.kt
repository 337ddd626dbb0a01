/*
 * Lets a listener react when a BaseFragment becomes selected or unselected.
 */
package com.galbevik.jtlive.service.base

/**
 * Fragment Select Callback
 *
 */
interface FrgSelectCallback {
    fun selected(fragment: BaseFragment)
    fun unSelected(fragment: BaseFragment)
}
