/*
 * Binds the comment-row layout fragment_item_list_dialog_list_dialog_item to typed fields. The
 * inflate methods build the view tree and hand its root to bind. bind looks up six required
 * children and passes them, with the ConstraintLayout root, to the private constructor. Because
 * the constructor is private, a binding can only be obtained through inflate or bind, and its
 * final fields describe one view tree for the binding's whole life.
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

public final class FragmentItemListDialogListDialogItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * None of the six view fields can be null once bind returns, because bind throws before it
   * reaches the constructor if any lookup fails.
   */
  @NonNull
  public final RoundImageView itemCommentImgAvatar;

  @NonNull
  public final TextView itemCommentTvContent;

  @NonNull
  public final TextView itemCommentTvDate;

  @NonNull
  public final TextView itemCommentTvLike;

  @NonNull
  public final TextView itemCommentTvName;

  @NonNull
  public final TextView itemCommentTvReply;

  private FragmentItemListDialogListDialogItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundImageView itemCommentImgAvatar, @NonNull TextView itemCommentTvContent,
      @NonNull TextView itemCommentTvDate, @NonNull TextView itemCommentTvLike,
      @NonNull TextView itemCommentTvName, @NonNull TextView itemCommentTvReply) {
    this.rootView = rootView;
    this.itemCommentImgAvatar = itemCommentImgAvatar;
    this.itemCommentTvContent = itemCommentTvContent;
    this.itemCommentTvDate = itemCommentTvDate;
    this.itemCommentTvLike = itemCommentTvLike;
    this.itemCommentTvName = itemCommentTvName;
    this.itemCommentTvReply = itemCommentTvReply;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root is attached nowhere and gets no LayoutParams from a parent.
   */
  @NonNull
  public static FragmentItemListDialogListDialogItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is fixed to false so that inflater.inflate returns the layout's own root rather
   * than the parent, which bind needs. The parent then only supplies LayoutParams, and attachment
   * is done by hand. parent must be non-null whenever attachToParent is true, because addView is
   * called on it directly.
   */
  @NonNull
  public static FragmentItemListDialogListDialogItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_item_list_dialog_list_dialog_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentItemListDialogListDialogItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block is a single error exit. Each failed lookup breaks out while id still holds
    // the id it searched for, so the exception below names the first missing view in lookup order.
    missingId: {
      id = R.id.item_comment_img_avatar;
      RoundImageView itemCommentImgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (itemCommentImgAvatar == null) {
        break missingId;
      }

      id = R.id.item_comment_tv_content;
      TextView itemCommentTvContent = ViewBindings.findChildViewById(rootView, id);
      if (itemCommentTvContent == null) {
        break missingId;
      }

      id = R.id.item_comment_tv_date;
      TextView itemCommentTvDate = ViewBindings.findChildViewById(rootView, id);
      if (itemCommentTvDate == null) {
        break missingId;
      }

      id = R.id.item_comment_tv_like;
      TextView itemCommentTvLike = ViewBindings.findChildViewById(rootView, id);
      if (itemCommentTvLike == null) {
        break missingId;
      }

      id = R.id.item_comment_tv_name;
      TextView itemCommentTvName = ViewBindings.findChildViewById(rootView, id);
      if (itemCommentTvName == null) {
        break missingId;
      }

      id = R.id.item_comment_tv_reply;
      TextView itemCommentTvReply = ViewBindings.findChildViewById(rootView, id);
      if (itemCommentTvReply == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new FragmentItemListDialogListDialogItemBinding((ConstraintLayout) rootView,
          itemCommentImgAvatar, itemCommentTvContent, itemCommentTvDate, itemCommentTvLike,
          itemCommentTvName, itemCommentTvReply);
    }
    // Reached only through a break. getResourceName turns the numeric id into a readable name; for
    // example, a missing date view yields a name ending in id/item_comment_tv_date.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
