/*
 * Holds typed references to the bookmark_list_item layout: a LinearLayout root with a
 * RoundImageView child and a TextView child. inflate creates the tree without attaching,
 * optionally adds it to a parent, then delegates to bind, which finds each child by ID in order
 * and fails fast when one is absent.
 */
package com.galbevik.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevik.jtlive.view.RoundImageView;
import com.galbevik.browser.R;

public final class BookmarkListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundImageView faviconBookmark;

  @NonNull
  public final TextView textBookmark;

  private BookmarkListItemBinding(@NonNull LinearLayout rootView,
      @NonNull RoundImageView faviconBookmark, @NonNull TextView textBookmark) {
    this.rootView = rootView;
    this.faviconBookmark = faviconBookmark;
    this.textBookmark = textBookmark;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookmarkListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookmarkListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bookmark_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookmarkListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order, faviconBookmark first; the first null stops the block, so the
    // thrown message names only that first missing ID even if several are missing.
    missingId: {
      id = R.id.faviconBookmark;
      RoundImageView faviconBookmark = ViewBindings.findChildViewById(rootView, id);
      if (faviconBookmark == null) {
        break missingId;
      }

      id = R.id.textBookmark;
      TextView textBookmark = ViewBindings.findChildViewById(rootView, id);
      if (textBookmark == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a view whose root is another type throws
      // ClassCastException.
      return new BookmarkListItemBinding((LinearLayout) rootView, faviconBookmark, textBookmark);
    }
    // getResourceName turns the numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
