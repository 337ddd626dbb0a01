/** Stand-in for hongyang's TagAdapter (library not served): written from the app's calls. */
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.List;

/** Supplies the tags of a {@link TagFlowLayout}. It keeps the caller's list, so in-place changes show after {@link #notifyDataChanged()}. */
public abstract class TagAdapter<T> {

    interface OnDataChangedListener {
        void onChanged();
    }

    private final List<T> datas;
    private OnDataChangedListener onDataChangedListener;

    public TagAdapter(List<T> datas) {
        this.datas = datas;
    }

    public int getCount() {
        return datas == null ? 0 : datas.size();
    }

    public T getItem(int position) {
        return datas.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    public void notifyDataChanged() {
        if (onDataChangedListener != null) {
            onDataChangedListener.onChanged();
        }
    }

    void setOnDataChangedListener(OnDataChangedListener listener) {
        this.onDataChangedListener = listener;
    }
}
