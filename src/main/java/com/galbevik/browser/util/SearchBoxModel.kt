/*
 * Chooses the search box text: the raw URL while loading, otherwise the page title, otherwise the
 * URL's display domain.
 */
package com.galbevik.browser.util

object SearchBoxModel {
    var urlBoxContentChoice = SearchBoxDisplayChoice.DOMAIN
    private val untitledTitle = "Untitled"

    fun getDisplayContent(url: String, title: String?, isLoading: Boolean): String {
        return when {
            isLoading -> url
            else -> if(title == null || title.isEmpty()) {
                        safeDomain(url)
                    } else {
                        title
                    }
        }
    }

    private fun safeDomain(url: String): String {
        return Utils.getDisplayDomainName(url)
    }

}
