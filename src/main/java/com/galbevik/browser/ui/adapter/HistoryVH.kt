/*
 * Keeps the inflated row binding so the history adapter can set its views directly.
 */
package com.galbevik.browser.ui.adapter

import androidx.recyclerview.widget.RecyclerView

import com.galbevik.browser.databinding.ItemSearchSuggestionLayoutBinding

class HistoryVH(val viewBinding: ItemSearchSuggestionLayoutBinding) :
    RecyclerView.ViewHolder(viewBinding.root)
