/*
 * Binds the item_region_list_layout layout to its ConstraintLayout root and its single child,
 * itemRegionTitle. inflate builds the tree and forwards it to bind, which looks the title up by id
 * and throws a NullPointerException naming the id when it cannot be found, so a returned binding
 * holds both views.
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

public final class ItemRegionListLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemRegionTitle;

  private ItemRegionListLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemRegionTitle) {
    this.rootView = rootView;
    this.itemRegionTitle = itemRegionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated root gets no parent layout params and is not attached.
   */
  @NonNull
  public static ItemRegionListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a parent with attachToParent false still lets the inflater take layout params from it
   * without adding the root.
   */
  @NonNull
  public static ItemRegionListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_region_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRegionListLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.item_region_title;
      TextView itemRegionTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemRegionTitle == null) {
        break missingId;
      }

      // Reached only when the lookup succeeded; the cast requires a ConstraintLayout root.
      return new ItemRegionListLayoutBinding((ConstraintLayout) rootView, itemRegionTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
