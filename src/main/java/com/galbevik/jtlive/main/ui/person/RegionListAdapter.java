/*
 * Lists region entries, each shown as one text row from the item layout, and reports a tapped
 * entry to the listener given at construction. onCreateHolder wraps a freshly inflated row in an
 * anonymous holder, and onHolder fills in the region name and wires the click for each position.
 */
package com.galbevik.jtlive.main.ui.person;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galbevik.jtlive.R;
import com.galbevik.jtlive.player.short_video.AbsPlayerRecyclerViewAdapter;
import com.galbevik.jtlive.player.short_video.AbsViewHolder;
import com.galbevik.jtlive.service.bean.AddressModel;

import java.util.List;

/**
 * des:地域列表
 */
public class RegionListAdapter extends AbsPlayerRecyclerViewAdapter<AddressModel, AbsViewHolder> {


    /**
     * Called with the tapped AddressModel on every tap; the adapter keeps no selection state of
     * its own.
     */
    private OnItemSelectedListener listener;

    public interface OnItemSelectedListener {
        void onSelected(AddressModel address);
    }

    public RegionListAdapter(List<AddressModel> models, OnItemSelectedListener listener) {
        super(models);
        this.listener = listener;

    }

    @Override
    public void onHolder(AbsViewHolder holder, AddressModel bean, int pos) {
        TextView tv = holder.itemView.findViewById(R.id.item_region_title);
        tv.setText(bean.name);
        // The click listener is replaced on every bind, so a recycled row reports the bean it
        // currently shows, not the one it was first bound to.
        tv.setOnClickListener(view -> listener.onSelected(bean));
    }

    @Override
    public AbsViewHolder onCreateHolder(ViewGroup parent) {
        View view = getViewByRes(R.layout.item_region_list_layout, parent);
        return new AbsViewHolder(view) {
        };
    }
}
