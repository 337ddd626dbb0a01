/*
 * Binds dialog_device, whose ConstraintLayout root has no children referenced here, so the binding
 * holds only that root. inflate builds the tree, and bind only checks for null and casts.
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

public final class DialogDeviceBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private DialogDeviceBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogDeviceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogDeviceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_device, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogDeviceBinding bind(@NonNull View rootView) {
        // With no child lookups that could fail, this explicit check is the only guard in bind;
        // its message names the parameter rather than a view ID.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the view is not a ConstraintLayout.
        return new DialogDeviceBinding((ConstraintLayout) rootView);
    }
}
