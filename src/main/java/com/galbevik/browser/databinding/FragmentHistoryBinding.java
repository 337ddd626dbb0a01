/*
 * Exposes the fragment_history layout as a FrameLayout root with a back ImageView, a title
 * TextView and a RecyclerView. inflate turns the layout resource into views and passes the root to
 * bind, which looks up the three children in order and throws NullPointerException naming the
 * first absent one. The result is a fixed set of final references to those views.
 */
package com.galbevik.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevik.browser.R;

public final class FragmentHistoryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView frgWebListImgBack;

  @NonNull
  public final TextView frgWebListTvTitle;

  @NonNull
  public final RecyclerView historyRecyclerView;

  private FragmentHistoryBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView frgWebListImgBack, @NonNull TextView frgWebListTvTitle,
      @NonNull RecyclerView historyRecyclerView) {
    this.rootView = rootView;
    this.frgWebListImgBack = frgWebListImgBack;
    this.frgWebListTvTitle = frgWebListTvTitle;
    this.historyRecyclerView = historyRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, so this overload never touches an existing hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_history, parent, false);
    // Attaching happens here rather than inside inflate, so the value passed to bind is the
    // layout's own root and not parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHistoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups go back button, title, list; a missing title with a present back button leaves id
    // equal to frg_web_list_tv_title when the block breaks.
    missingId: {
      id = R.id.frg_web_list_img_back;
      ImageView frgWebListImgBack = ViewBindings.findChildViewById(rootView, id);
      if (frgWebListImgBack == null) {
        break missingId;
      }

      id = R.id.frg_web_list_tv_title;
      TextView frgWebListTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (frgWebListTvTitle == null) {
        break missingId;
      }

      id = R.id.history_recycler_view;
      RecyclerView historyRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (historyRecyclerView == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout; binding any other root view throws
      // ClassCastException.
      return new FragmentHistoryBinding((FrameLayout) rootView, frgWebListImgBack, frgWebListTvTitle,
          historyRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
