/*
 * Binds the item_web_menu_list layout, a ConstraintLayout root with one ImageView and one
 * TextView, into a holder with final fields. inflate creates the views and forwards the root to
 * bind; bind checks both children exist before building the holder and otherwise throws.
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

public final class ItemWebMenuListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView itemMenuImage;

  @NonNull
  public final TextView itemMenuTitle;

  private ItemWebMenuListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView itemMenuImage, @NonNull TextView itemMenuTitle) {
    this.rootView = rootView;
    this.itemMenuImage = itemMenuImage;
    this.itemMenuTitle = itemMenuTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWebMenuListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWebMenuListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_web_menu_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWebMenuListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Image first, then title; when only the title is missing the block breaks on the second
    // lookup with id set to item_menu_title.
    missingId: {
      id = R.id.item_menu_image;
      ImageView itemMenuImage = ViewBindings.findChildViewById(rootView, id);
      if (itemMenuImage == null) {
        break missingId;
      }

      id = R.id.item_menu_title;
      TextView itemMenuTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemMenuTitle == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the root must be a ConstraintLayout or the cast
      // throws ClassCastException.
      return new ItemWebMenuListBinding((ConstraintLayout) rootView, itemMenuImage, itemMenuTitle);
    }
    // The message is built from the ID's resource name, so it tells which view the layout lacks
    // instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
