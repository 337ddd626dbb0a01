/*
 * Binds one bookmark row from item_bookmark_layout: a RelativeLayout holding an icon ImageView,
 * title, time and URL TextViews, and a selection ImageView. Each inflate overload produces a root
 * and passes it to bind. bind resolves the five children in order and builds the binding only when
 * all are present. The row's root appears twice, through getRoot and as itemLayout.
 */
package com.galbevik.jtlive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevik.jtlive.R;

public final class ItemBookmarkLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is the same object as rootView; bind casts the root once for this field and once for the
   * constructor's root argument.
   */
  @NonNull
  public final RelativeLayout itemLayout;

  @NonNull
  public final ImageView itemWebIcon;

  @NonNull
  public final TextView itemWebTitle;

  @NonNull
  public final TextView itemWebTvTime;

  @NonNull
  public final TextView itemWebUrl;

  @NonNull
  public final ImageView selectImg;

  private ItemBookmarkLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout itemLayout, @NonNull ImageView itemWebIcon,
      @NonNull TextView itemWebTitle, @NonNull TextView itemWebTvTime, @NonNull TextView itemWebUrl,
      @NonNull ImageView selectImg) {
    this.rootView = rootView;
    this.itemLayout = itemLayout;
    this.itemWebIcon = itemWebIcon;
    this.itemWebTitle = itemWebTitle;
    this.itemWebTvTime = itemWebTvTime;
    this.itemWebUrl = itemWebUrl;
    this.selectImg = selectImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookmarkLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookmarkLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root the parent's layout params, and
    // attachToParent alone decides whether the root is added. A true value with a null parent
    // fails in addView.
    View root = inflater.inflate(R.layout.item_bookmark_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookmarkLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The cast comes first and is outside any null check, so a root that is not a RelativeLayout
      // throws ClassCastException before any child is searched.
      RelativeLayout itemLayout = (RelativeLayout) rootView;

      id = R.id.item_web_icon;
      ImageView itemWebIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemWebIcon == null) {
        break missingId;
      }

      id = R.id.item_web_title;
      TextView itemWebTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemWebTitle == null) {
        break missingId;
      }

      id = R.id.item_web_tv_time;
      TextView itemWebTvTime = ViewBindings.findChildViewById(rootView, id);
      if (itemWebTvTime == null) {
        break missingId;
      }

      id = R.id.item_web_url;
      TextView itemWebUrl = ViewBindings.findChildViewById(rootView, id);
      if (itemWebUrl == null) {
        break missingId;
      }

      id = R.id.select_img;
      ImageView selectImg = ViewBindings.findChildViewById(rootView, id);
      if (selectImg == null) {
        break missingId;
      }

      return new ItemBookmarkLayoutBinding((RelativeLayout) rootView, itemLayout, itemWebIcon,
          itemWebTitle, itemWebTvTime, itemWebUrl, selectImg);
    }
    // id holds the ID of the first child whose lookup returned null, for example R.id.item_web_url
    // if only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
