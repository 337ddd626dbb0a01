/*
 * Binds custom_tab_layout_home, a ConstraintLayout root holding one required TextView. inflate
 * creates the view tree, and bind resolves frg_home_tab_tv_title. bind returns the binding, or
 * throws a NullPointerException with that ID's resource name when the view is absent.
 */
package com.galbevik.jtlive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevik.jtlive.R;

public final class CustomTabLayoutHomeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView frgHomeTabTvTitle;

    private CustomTabLayoutHomeBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView frgHomeTabTvTitle) {
        this.rootView = rootView;
        this.frgHomeTabTvTitle = frgHomeTabTvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CustomTabLayoutHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, nothing is attached, and the root's own layout_ attributes get no
        // LayoutParams from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomTabLayoutHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.custom_tab_layout_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CustomTabLayoutHomeBinding bind(@NonNull View rootView) {
        int id;
        // There is only one lookup, so a break here can only mean frg_home_tab_tv_title was
        // missing.
        missingId: {
            id = R.id.frg_home_tab_tv_title;
            TextView frgHomeTabTvTitle = ViewBindings.findChildViewById(rootView, id);
            if (frgHomeTabTvTitle == null) {
                break missingId;
            }

            // The cast requires the passed view to be a ConstraintLayout; calling bind with a view
            // from another layout fails here or at the lookup.
            return new CustomTabLayoutHomeBinding((ConstraintLayout) rootView, frgHomeTabTvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
