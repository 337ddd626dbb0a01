/*
 * Binds the main_tab_layout_post layout, which exposes no child views. bind only checks for null
 * and casts the root to ConstraintLayout, so any ConstraintLayout passes.
 */
package com.galbevik.jtlive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galbevik.jtlive.R;

/**
 * Binding for a layout with a {@link ConstraintLayout} root element. Use
 * {@link #bind(View)} to bind an existing view or {@link #inflate(LayoutInflater)}
 * to inflate the layout.
 *
 * @see #getRoot()
 */
public final class MainTabLayoutPostBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private MainTabLayoutPostBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MainTabLayoutPostBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainTabLayoutPostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        View root = inflater.inflate(R.layout.main_tab_layout_post, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MainTabLayoutPostBinding bind(@NonNull View rootView) {
        // The argument is annotated NonNull, but this check still turns a null root into an
        // explicit NullPointerException with the message rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // There are no child ids to check, so a root that is not a ConstraintLayout is the only
        // other way this can fail, with a ClassCastException.
        return new MainTabLayoutPostBinding((ConstraintLayout) rootView);
    }
}
