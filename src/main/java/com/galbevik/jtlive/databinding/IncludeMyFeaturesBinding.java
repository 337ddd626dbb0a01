/*
 * Binds the include_my_features layout, a FrameLayout root holding four LinearLayout rows for
 * history, likes, messages and web history. Inflating returns a detached root, which is added to
 * the given parent only if asked, and both inflate overloads finish in bind. bind resolves the
 * four rows in declaration order. If one is absent, it throws with that row's resource name, so a
 * partly bound instance never exists.
 */
package com.galbevik.jtlive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevik.jtlive.R;

public final class IncludeMyFeaturesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout myHistory;

  @NonNull
  public final LinearLayout myLike;

  @NonNull
  public final LinearLayout myMessage;

  @NonNull
  public final LinearLayout myWebHistory;

  private IncludeMyFeaturesBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout myHistory,
      @NonNull LinearLayout myLike, @NonNull LinearLayout myMessage,
      @NonNull LinearLayout myWebHistory) {
    this.rootView = rootView;
    this.myHistory = myHistory;
    this.myLike = myLike;
    this.myMessage = myMessage;
    this.myWebHistory = myWebHistory;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeMyFeaturesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeMyFeaturesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here. When attachToParent is true, the root is added with addView
    // afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.include_my_features, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeMyFeaturesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A missing row breaks out of the block with id still holding its ID, and the rows after it
    // are not searched.
    missingId: {
      id = R.id.my_history;
      LinearLayout myHistory = ViewBindings.findChildViewById(rootView, id);
      if (myHistory == null) {
        break missingId;
      }

      id = R.id.my_like;
      LinearLayout myLike = ViewBindings.findChildViewById(rootView, id);
      if (myLike == null) {
        break missingId;
      }

      id = R.id.my_message;
      LinearLayout myMessage = ViewBindings.findChildViewById(rootView, id);
      if (myMessage == null) {
        break missingId;
      }

      id = R.id.my_web_history;
      LinearLayout myWebHistory = ViewBindings.findChildViewById(rootView, id);
      if (myWebHistory == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; all four rows are known to be non-null at this
      // point.
      return new IncludeMyFeaturesBinding((FrameLayout) rootView, myHistory, myLike, myMessage,
          myWebHistory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
