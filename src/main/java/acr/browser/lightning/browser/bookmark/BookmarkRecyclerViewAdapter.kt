/*
 * A ListAdapter shows bookmarks in a grid from lists handed to it through submitList, and DiffUtil
 * works out which cells changed. Each view holder sets its click and long-click listeners once,
 * when it is created. Those listeners report the holder's current adapter position to the two
 * lambdas passed to the adapter. Binding only fills in the title and starts a Glide load of the
 * icon.
 */
package acr.browser.lightning.browser.bookmark

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.galbevik.browser.databinding.BookmarkListItemBinding
import com.galbevik.browser.model.Bookmark

/**
 * 起始页的书签格子：图标和标题，点击、长按回调带出位置
 */
class BookmarkRecyclerViewAdapter(
    private val onItemClickListener: (Int) -> Unit,
    private val onItemLongClickListener: (Int) -> Unit
) : ListAdapter<Bookmark, BookmarkViewHolder>(
    object : DiffUtil.ItemCallback<Bookmark>() {
        /**
         * Bookmarks with the same url count as one item, so a new title on the same url is treated
         * as a changed cell and rebound, not as a removal plus an insert.
         */
        override fun areItemsTheSame(oldItem: Bookmark, newItem: Bookmark): Boolean =
            oldItem.url == newItem.url

        /**
         * Uses Bookmark's equals; when this returns false, onBindViewHolder runs again for that
         * position.
         */
        override fun areContentsTheSame(oldItem: Bookmark, newItem: Bookmark): Boolean =
            oldItem == newItem
    }
) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BookmarkViewHolder {
        val binding = BookmarkListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BookmarkViewHolder(binding, onItemClickListener, onItemLongClickListener)
    }

    override fun onBindViewHolder(holder: BookmarkViewHolder, position: Int) {
        val bookmark = getItem(position)
        holder.binding.textBookmark.text = bookmark.title
        // Glide ties the load to the item view's context. Loading into an ImageView that already
        // has a request replaces that request, so a recycled cell does not show the previous
        // bookmark's icon.
        Glide.with(holder.itemView.context)
            .load(bookmark.icon)
            .into(holder.binding.faviconBookmark)
    }
}

class BookmarkViewHolder(
    val binding: BookmarkListItemBinding,
    onItemClickListener: (Int) -> Unit,
    onItemLongClickListener: (Int) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.root.setOnClickListener {
            // adapterPosition is NO_POSITION while an item is being removed or before layout has
            // run, so a tap in that window is dropped.
            if (adapterPosition != RecyclerView.NO_POSITION) onItemClickListener(adapterPosition)
        }
        binding.root.setOnLongClickListener {
            if (adapterPosition != RecyclerView.NO_POSITION) onItemLongClickListener(adapterPosition)
            // Returning true consumes the long press, so no ordinary click follows it.
            true
        }
    }
}
