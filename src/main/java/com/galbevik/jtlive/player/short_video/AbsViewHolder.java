package com.galbevik.jtlive.player.short_video;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder of one row of an AbsPlayerRecyclerViewAdapter.
 */
public abstract class AbsViewHolder extends RecyclerView.ViewHolder {

    /**
     * itemView must not be null: RecyclerView.ViewHolder throws on a null view.
     */
    public AbsViewHolder(@NonNull View itemView) {
        super(itemView);
    }
}
