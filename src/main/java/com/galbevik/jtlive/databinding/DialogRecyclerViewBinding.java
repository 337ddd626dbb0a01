/*
 * Binds dialog_recycler_view, whose root is a ShapeLinearLayout containing one required
 * RecyclerView. inflate builds the tree and calls bind. bind finds video_recycler_view and wraps
 * it together with the root, or throws a NullPointerException with the missing ID's resource name.
 */
package com.galbevik.jtlive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.galbevik.jtlive.R;

public final class DialogRecyclerViewBinding implements ViewBinding {
    @NonNull
    private final ShapeLinearLayout rootView;

    @NonNull
    public final RecyclerView videoRecyclerView;

    private DialogRecyclerViewBinding(@NonNull ShapeLinearLayout rootView,
            @NonNull RecyclerView videoRecyclerView) {
        this.rootView = rootView;
        this.videoRecyclerView = videoRecyclerView;
    }

    /**
     * Returns the root typed as ShapeLinearLayout, narrowing the ViewBinding return type so
     * callers need no cast.
     */
    @Override
    @NonNull
    public ShapeLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogRecyclerViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogRecyclerViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies LayoutParams here; attaching happens below through addView,
        // which requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_recycler_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogRecyclerViewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.video_recycler_view;
            RecyclerView videoRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (videoRecyclerView == null) {
                break missingId;
            }

            // The cast needs a ShapeLinearLayout root; a root of any other type throws
            // ClassCastException.
            return new DialogRecyclerViewBinding((ShapeLinearLayout) rootView, videoRecyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
