/*
 * Shows search suggestions in a RecyclerView. ListAdapter diffs each submitted list through the
 * item callback or differ config given to the constructor. Each row inflates the suggestion item
 * layout, and only the title text is bound.
 */
package com.galbevik.browser.search

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.galbevik.browser.R
import com.galbevik.browser.model.SearchSuggestion

class SearchSuggestionAdapter:
    ListAdapter<SearchSuggestion, SearchSuggestionAdapter.VH> {


    constructor(diffCallback: DiffUtil.ItemCallback<SearchSuggestion>) : super(diffCallback)
    constructor(config: AsyncDifferConfig<SearchSuggestion>) : super(config)


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
         val view = LayoutInflater.from(parent.context)
             .inflate(R.layout.item_search_suggestion_layout, parent, false)
        return VH(view)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        val suggestion = getItem(position)
        holder.title.text = suggestion.title
    }

    class VH(itemView: View) : RecyclerView.ViewHolder(itemView){
        /**
         * The title view is looked up once per holder and reused on every bind. The non-null
         * assertion throws when the holder is created if the layout lacks this id.
         */
        val title: TextView = itemView.findViewById<TextView>(R.id.item_search_tv_title)!!
    }
}
