/*
 * Binds the item_friend_msg_info_layout layout: a ConstraintLayout row with one RoundImageView and
 * three TextViews for a message entry. inflate builds the view and delegates to bind. bind
 * resolves the four child ids in order and creates the binding only when all four exist. Because
 * the references are final and set once, callers set the image and text directly, with no further
 * lookups.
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
import com.galbevik.jtlive.view.RoundImageView;

public final class ItemFriendMsgInfoLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundImageView itemFriendMsgIv;

  @NonNull
  public final TextView itemFriendTvSubTitle;

  @NonNull
  public final TextView itemFriendTvTime;

  @NonNull
  public final TextView itemFriendTvTitle;

  /**
   * Called only from bind, once each of the four lookups has returned a view.
   */
  private ItemFriendMsgInfoLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundImageView itemFriendMsgIv, @NonNull TextView itemFriendTvSubTitle,
      @NonNull TextView itemFriendTvTime, @NonNull TextView itemFriendTvTitle) {
    this.rootView = rootView;
    this.itemFriendMsgIv = itemFriendMsgIv;
    this.itemFriendTvSubTitle = itemFriendTvSubTitle;
    this.itemFriendTvTime = itemFriendTvTime;
    this.itemFriendTvTitle = itemFriendTvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFriendMsgInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFriendMsgInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps root as the layout's own top view, which bind then casts
    // to ConstraintLayout.
    View root = inflater.inflate(R.layout.item_friend_msg_info_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFriendMsgInfoLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Example: if item_friend_tv_time is missing, the first two lookups succeed and the third
    // breaks. The exception names item_friend_tv_time, and item_friend_tv_title is never checked.
    missingId: {
      id = R.id.item_friend_msg_iv;
      RoundImageView itemFriendMsgIv = ViewBindings.findChildViewById(rootView, id);
      if (itemFriendMsgIv == null) {
        break missingId;
      }

      id = R.id.item_friend_tv_sub_title;
      TextView itemFriendTvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemFriendTvSubTitle == null) {
        break missingId;
      }

      id = R.id.item_friend_tv_time;
      TextView itemFriendTvTime = ViewBindings.findChildViewById(rootView, id);
      if (itemFriendTvTime == null) {
        break missingId;
      }

      id = R.id.item_friend_tv_title;
      TextView itemFriendTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemFriendTvTitle == null) {
        break missingId;
      }

      return new ItemFriendMsgInfoLayoutBinding((ConstraintLayout) rootView, itemFriendMsgIv,
          itemFriendTvSubTitle, itemFriendTvTime, itemFriendTvTitle);
    }
    // Reached only through a break, with id naming the missing view; its resource name makes the
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
