/*
 * Maps the item_search_suggestion_layout tree to typed fields: a ConstraintLayout root with an
 * icon ImageView and three TextViews for title, URL and time. Both inflate overloads end in bind,
 * which can also be called directly on a view inflated elsewhere. bind resolves children in a
 * fixed order and returns nothing partial: either all four are found or it throws.
 */
package com.galbevik.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevik.browser.R;

public final class ItemSearchSuggestionLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView itemSearchIvIcon;

  @NonNull
  public final TextView itemSearchTvTitle;

  @NonNull
  public final TextView itemSearchTvUrl;

  @NonNull
  public final TextView itemTvTime;

  /**
   * Takes already resolved views; only bind calls it, after checking each one is non-null.
   */
  private ItemSearchSuggestionLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView itemSearchIvIcon, @NonNull TextView itemSearchTvTitle,
      @NonNull TextView itemSearchTvUrl, @NonNull TextView itemTvTime) {
    this.rootView = rootView;
    this.itemSearchIvIcon = itemSearchIvIcon;
    this.itemSearchTvTitle = itemSearchTvTitle;
    this.itemSearchTvUrl = itemSearchTvUrl;
    this.itemTvTime = itemTvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchSuggestionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchSuggestionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater size the root from parent's layout params
    // without adding it; parent may be null here.
    View root = inflater.inflate(R.layout.item_search_suggestion_layout, parent, false);
    if (attachToParent) {
      // Requires parent non-null when attachToParent is true; a null parent with attach true fails
      // on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchSuggestionLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup assigns id first, so when item_search_tv_url is missing after icon and title
    // succeed, the break leaves id at that URL view's ID for the message below.
    missingId: {
      id = R.id.item_search_iv_icon;
      ImageView itemSearchIvIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemSearchIvIcon == null) {
        break missingId;
      }

      id = R.id.item_search_tv_title;
      TextView itemSearchTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemSearchTvTitle == null) {
        break missingId;
      }

      id = R.id.item_search_tv_url;
      TextView itemSearchTvUrl = ViewBindings.findChildViewById(rootView, id);
      if (itemSearchTvUrl == null) {
        break missingId;
      }

      id = R.id.item_tv_time;
      TextView itemTvTime = ViewBindings.findChildViewById(rootView, id);
      if (itemTvTime == null) {
        break missingId;
      }

      return new ItemSearchSuggestionLayoutBinding((ConstraintLayout) rootView, itemSearchIvIcon,
          itemSearchTvTitle, itemSearchTvUrl, itemTvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
