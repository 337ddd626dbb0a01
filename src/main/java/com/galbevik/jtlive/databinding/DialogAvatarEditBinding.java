/*
 * Binds dialog_avatar_edit, a LinearLayout root with three required TextViews: album_tv,
 * btn_cancel and camera_tv. inflate produces the tree and defers to bind. bind looks each ID up in
 * that order and returns a binding holding all three, or throws a NullPointerException naming the
 * first one missing.
 */
package com.galbevik.jtlive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevik.jtlive.R;

public final class DialogAvatarEditBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView albumTv;

    @NonNull
    public final TextView btnCancel;

    @NonNull
    public final TextView cameraTv;

    private DialogAvatarEditBinding(@NonNull LinearLayout rootView, @NonNull TextView albumTv,
            @NonNull TextView btnCancel, @NonNull TextView cameraTv) {
        this.rootView = rootView;
        this.albumTv = albumTv;
        this.btnCancel = btnCancel;
        this.cameraTv = cameraTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogAvatarEditBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, so the caller must add getRoot to a
        // container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAvatarEditBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_avatar_edit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAvatarEditBinding bind(@NonNull View rootView) {
        int id;
        // Breaking out of this block is the only way to reach the throw below, and id then still
        // holds the ID of the failed lookup.
        missingId: {
            id = R.id.album_tv;
            TextView albumTv = ViewBindings.findChildViewById(rootView, id);
            if (albumTv == null) {
                break missingId;
            }

            id = R.id.btn_cancel;
            TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.camera_tv;
            TextView cameraTv = ViewBindings.findChildViewById(rootView, id);
            if (cameraTv == null) {
                break missingId;
            }

            // rootView must be a LinearLayout, or the cast throws ClassCastException even after
            // all lookups have succeeded.
            return new DialogAvatarEditBinding((LinearLayout) rootView, albumTv, btnCancel,
                    cameraTv);
        }
        // getResourceName turns the int ID into its package:type/entry name; for a missing
        // camera_tv, the message ends in id/camera_tv.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
