/*
 * Binds dialog_input_text_msg, a LinearLayout root holding an EditText, a ShapeTextView, a
 * RelativeLayout and a TextView. inflate builds the tree and hands it to bind. bind resolves each
 * child by ID in order and uses the root itself for rlInputdlgView. It constructs the binding only
 * when every lookup succeeded; otherwise it throws a NullPointerException naming the first missing
 * ID.
 */
package com.galbevik.jtlive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.galbevik.jtlive.R;

public final class DialogInputTextMsgBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText etInputMessage;

    @NonNull
    public final ShapeTextView ivConfirm;

    @NonNull
    public final RelativeLayout rlComment;

    /**
     * The same object as rootView, because bind assigns the root here instead of finding a child.
     */
    @NonNull
    public final LinearLayout rlInputdlgView;

    @NonNull
    public final TextView tvTest;

    private DialogInputTextMsgBinding(@NonNull LinearLayout rootView,
            @NonNull EditText etInputMessage, @NonNull ShapeTextView ivConfirm,
            @NonNull RelativeLayout rlComment, @NonNull LinearLayout rlInputdlgView,
            @NonNull TextView tvTest) {
        this.rootView = rootView;
        this.etInputMessage = etInputMessage;
        this.ivConfirm = ivConfirm;
        this.rlComment = rlComment;
        this.rlInputdlgView = rlInputdlgView;
        this.tvTest = tvTest;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogInputTextMsgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogInputTextMsgBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent true requires a non-null parent, since the view is added with addView
        // after inflation.
        View root = inflater.inflate(R.layout.dialog_input_text_msg, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogInputTextMsgBinding bind(@NonNull View rootView) {
        int id;
        // id tracks the lookup being tried, so the error after a break names that view;
        // et_input_message is tried first and tv_test last.
        missingId: {
            id = R.id.et_input_message;
            EditText etInputMessage = ViewBindings.findChildViewById(rootView, id);
            if (etInputMessage == null) {
                break missingId;
            }

            id = R.id.iv_confirm;
            ShapeTextView ivConfirm = ViewBindings.findChildViewById(rootView, id);
            if (ivConfirm == null) {
                break missingId;
            }

            id = R.id.rl_comment;
            RelativeLayout rlComment = ViewBindings.findChildViewById(rootView, id);
            if (rlComment == null) {
                break missingId;
            }

            // The root's own ID is not looked up; the root is cast to LinearLayout instead, and a
            // root of another type throws ClassCastException here before tv_test is checked.
            LinearLayout rlInputdlgView = (LinearLayout) rootView;

            id = R.id.tv_test;
            TextView tvTest = ViewBindings.findChildViewById(rootView, id);
            if (tvTest == null) {
                break missingId;
            }

            // rootView and rlInputdlgView are passed the same view, so getRoot and rlInputdlgView
            // refer to one object.
            return new DialogInputTextMsgBinding((LinearLayout) rootView, etInputMessage, ivConfirm,
                    rlComment, rlInputdlgView, tvTest);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
