/*
 * Binds the item_comment_empty_layout layout, whose root is itself a single ShapeTextView, so
 * rootView and commentNumTv are one and the same object. inflate creates the view, and bind wraps
 * it without searching any children.
 */
package com.galbevik.jtlive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.view.ShapeTextView;
import com.galbevik.jtlive.R;

public final class ItemCommentEmptyLayoutBinding implements ViewBinding {
  @NonNull
  private final ShapeTextView rootView;

  @NonNull
  public final ShapeTextView commentNumTv;

  private ItemCommentEmptyLayoutBinding(@NonNull ShapeTextView rootView,
      @NonNull ShapeTextView commentNumTv) {
    this.rootView = rootView;
    this.commentNumTv = commentNumTv;
  }

  @Override
  @NonNull
  public ShapeTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_comment_empty_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentEmptyLayoutBinding bind(@NonNull View rootView) {
    // This explicit check makes a null argument fail with the message rootView rather than at the
    // cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No id lookup takes place. The cast throws ClassCastException if the layout root is not a
    // ShapeTextView, and the same object is then stored in both fields.
    ShapeTextView commentNumTv = (ShapeTextView) rootView;

    return new ItemCommentEmptyLayoutBinding((ShapeTextView) rootView, commentNumTv);
  }
}
