/*
 * Binds the item_comment_top_layout layout, a lone ShapeTextView that serves as both rootView and
 * commentNumTv. Changing text through commentNumTv changes the very view that getRoot returns.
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

public final class ItemCommentTopLayoutBinding implements ViewBinding {
  @NonNull
  private final ShapeTextView rootView;

  /**
   * Holds the same reference as rootView; bind assigns it from the root instead of finding it by
   * id.
   */
  @NonNull
  public final ShapeTextView commentNumTv;

  private ItemCommentTopLayoutBinding(@NonNull ShapeTextView rootView,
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
  public static ItemCommentTopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentTopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_comment_top_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentTopLayoutBinding bind(@NonNull View rootView) {
    // Gives a null argument a NullPointerException that names rootView, before the cast could
    // fail.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if this layout's root is ever another view type.
    ShapeTextView commentNumTv = (ShapeTextView) rootView;

    return new ItemCommentTopLayoutBinding((ShapeTextView) rootView, commentNumTv);
  }
}
