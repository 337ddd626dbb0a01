/*
 * Holds the seven required child views of the item_comment_layout layout, under a RelativeLayout
 * root, for one comment row. Both inflate overloads produce the root view and pass it to bind.
 * bind looks up each child by id in declaration order and builds the binding only when all seven
 * are present. A missing view aborts with a NullPointerException naming its resource, and the
 * final cast succeeds only if the root is a RelativeLayout.
 */
package com.galbevik.jtlive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.galbevik.jtlive.R;
import com.galbevik.jtlive.view.RoundImageView;

public final class ItemCommentLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView contentTv;

  /**
   * Typed as the app's own RoundImageView, so callers can use its members without casting.
   */
  @NonNull
  public final RoundImageView headImg;

  @NonNull
  public final TextView locationTv;

  @NonNull
  public final ShapeTextView mainTv;

  @NonNull
  public final LinearLayout nameLayout;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final ShapeTextView replayTv;

  /**
   * Receives only views that bind, its sole caller, has already checked for null.
   */
  private ItemCommentLayoutBinding(@NonNull RelativeLayout rootView, @NonNull TextView contentTv,
      @NonNull RoundImageView headImg, @NonNull TextView locationTv, @NonNull ShapeTextView mainTv,
      @NonNull LinearLayout nameLayout, @NonNull TextView nameTv, @NonNull ShapeTextView replayTv) {
    this.rootView = rootView;
    this.contentTv = contentTv;
    this.headImg = headImg;
    this.locationTv = locationTv;
    this.mainTv = mainTv;
    this.nameLayout = nameLayout;
    this.nameTv = nameTv;
    this.replayTv = replayTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the call returns the layout root rather than parent; parent still
    // supplies the LayoutParams.
    View root = inflater.inflate(R.layout.item_comment_layout, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Example: if content_tv and replay_tv are both absent, the first check breaks with id equal
    // to R.id.content_tv, and replay_tv is never looked up.
    missingId: {
      id = R.id.content_tv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.head_img;
      RoundImageView headImg = ViewBindings.findChildViewById(rootView, id);
      if (headImg == null) {
        break missingId;
      }

      id = R.id.location_tv;
      TextView locationTv = ViewBindings.findChildViewById(rootView, id);
      if (locationTv == null) {
        break missingId;
      }

      id = R.id.main_tv;
      ShapeTextView mainTv = ViewBindings.findChildViewById(rootView, id);
      if (mainTv == null) {
        break missingId;
      }

      id = R.id.name_layout;
      LinearLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.replay_tv;
      ShapeTextView replayTv = ViewBindings.findChildViewById(rootView, id);
      if (replayTv == null) {
        break missingId;
      }

      // Requires the layout root to be a RelativeLayout; getRoot returns it with that type.
      return new ItemCommentLayoutBinding((RelativeLayout) rootView, contentTv, headImg,
          locationTv, mainTv, nameLayout, nameTv, replayTv);
    }
    // Turns the numeric id into a readable resource name, such as one ending in id/head_img, for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
