/*
 * Base adapter that shows a list as rows of one holder kind. RecyclerView's create and bind calls
 * are routed to onCreateHolder and onHolder, which receive the item at the bound position.
 */
package com.galbevik.jtlive.player.short_video;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * A list adapter over mList: subclasses make the holder and bind each item.
 */
public abstract class AbsPlayerRecyclerViewAdapter<T, VH extends AbsViewHolder> extends RecyclerView.Adapter<VH> {

    /**
     * The list passed in is kept as a reference. Changes to it show only after the adapter is
     * notified.
     */
    protected List<T> mList;

    public AbsPlayerRecyclerViewAdapter(List<T> list) {
        mList = list;
    }

    public abstract void onHolder(VH holder, T bean, int position);

    public abstract VH onCreateHolder(ViewGroup parent);

    public View getViewByRes(@LayoutRes int res, ViewGroup parent) {
        // Inflates with the parent's layout params but without attaching, as RecyclerView
        // requires.
        return LayoutInflater.from(parent.getContext()).inflate(res, parent, false);
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return onCreateHolder(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        onHolder(holder, mList.get(position), position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are bound and mList is not read.
        return mList == null ? 0 : mList.size();
    }
}
