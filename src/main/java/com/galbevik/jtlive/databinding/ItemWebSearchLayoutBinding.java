/*
 * Binds the item_web_search_layout layout to its ShapeLinearLayout root and three text views:
 * desTv, titleTv and urlTv. It uses the same ids for those three as ItemWebSearchImgLayoutBinding
 * but has no image child. bind checks the children in that order and throws on the first one
 * missing, so a returned binding has all three.
 */
package com.galbevik.jtlive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.galbevik.jtlive.R;

public final class ItemWebSearchLayoutBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final TextView desTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView urlTv;

  /**
   * Private; only bind creates instances, once all three lookups pass.
   */
  private ItemWebSearchLayoutBinding(@NonNull ShapeLinearLayout rootView, @NonNull TextView desTv,
      @NonNull TextView titleTv, @NonNull TextView urlTv) {
    this.rootView = rootView;
    this.desTv = desTv;
    this.titleTv = titleTv;
    this.urlTv = urlTv;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWebSearchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false and adds the root itself only when attachToParent is true;
   * that case needs a non-null parent.
   */
  @NonNull
  public static ItemWebSearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_web_search_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWebSearchLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If url_tv is missing, des_tv and title_tv are found first and id ends as R.id.url_tv, which
    // the exception then names.
    missingId: {
      id = R.id.des_tv;
      TextView desTv = ViewBindings.findChildViewById(rootView, id);
      if (desTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.url_tv;
      TextView urlTv = ViewBindings.findChildViewById(rootView, id);
      if (urlTv == null) {
        break missingId;
      }

      // The cast requires a ShapeLinearLayout root.
      return new ItemWebSearchLayoutBinding((ShapeLinearLayout) rootView, desTv, titleTv, urlTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
