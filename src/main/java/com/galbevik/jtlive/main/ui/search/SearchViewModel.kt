/*
 * Holds one fixed placeholder string, exposed read-only as LiveData while the mutable backing
 * field stays private.
 */
package com.galbevik.jtlive.main.ui.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class SearchViewModel : ViewModel() {

    private val _text = MutableLiveData<String>().apply {
        value = "This is dashboard Fragment"
    }
    val text: LiveData<String> = _text
}
