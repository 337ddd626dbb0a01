/*
 * Binds the item_sniffing_video layout to its FrameLayout root and the itemTvSniffingVideoUrl text
 * view. inflate builds the tree and hands it to bind, which finds the text view by id and throws
 * if it is missing, so a returned binding holds both views.
 */
package com.galbevik.jtlive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevik.jtlive.R;

public final class ItemSniffingVideoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView itemTvSniffingVideoUrl;

  private ItemSniffingVideoBinding(@NonNull FrameLayout rootView,
      @NonNull TextView itemTvSniffingVideoUrl) {
    this.rootView = rootView;
    this.itemTvSniffingVideoUrl = itemTvSniffingVideoUrl;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is passed, so the root is neither attached nor given a parent's layout params.
   */
  @NonNull
  public static ItemSniffingVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null or addView throws.
   */
  @NonNull
  public static ItemSniffingVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_sniffing_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSniffingVideoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.item_tv_sniffing_video_url;
      TextView itemTvSniffingVideoUrl = ViewBindings.findChildViewById(rootView, id);
      if (itemTvSniffingVideoUrl == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root.
      return new ItemSniffingVideoBinding((FrameLayout) rootView, itemTvSniffingVideoUrl);
    }
    // Only reached after a break, where id is R.id.item_tv_sniffing_video_url, the sole view
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
