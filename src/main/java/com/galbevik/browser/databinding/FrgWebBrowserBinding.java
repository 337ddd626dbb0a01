/*
 * Finds the X5WebView and the bookmark RecyclerView in the frg_web_browser layout and holds them
 * with its FrameLayout root. inflate builds the layout and passes the root to bind. bind looks up
 * both ids in order and throws a NullPointerException naming the first one absent, so a binding
 * always carries both views.
 */
package com.galbevik.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevik.browser.R;
import com.ycbjie.webviewlib.view.X5WebView;

/**
 * Holds the views of frg_web_browser: the web view and the start page's bookmark grid.
 */
public final class FrgWebBrowserBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final X5WebView frgBrowserWebview;

  @NonNull
  public final RecyclerView frgWebRecyclerBookmark;

  private FrgWebBrowserBinding(@NonNull FrameLayout rootView,
      @NonNull X5WebView frgBrowserWebview, @NonNull RecyclerView frgWebRecyclerBookmark) {
    this.rootView = rootView;
    this.frgBrowserWebview = frgBrowserWebview;
    this.frgWebRecyclerBookmark = frgWebRecyclerBookmark;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrgWebBrowserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrgWebBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout's FrameLayout root comes back; it is added to parent
    // afterward only when attachToParent is true.
    View root = inflater.inflate(R.layout.frg_web_browser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrgWebBrowserBinding bind(@NonNull View rootView) {
    int id;
    // On a break, id still holds the id that was not found, which the code after the block turns
    // into a resource name for the exception.
    missingId: {
      id = R.id.frg_browser_webview;
      X5WebView frgBrowserWebview = ViewBindings.findChildViewById(rootView, id);
      if (frgBrowserWebview == null) {
        break missingId;
      }

      id = R.id.frg_web_recycler_bookmark;
      RecyclerView frgWebRecyclerBookmark = ViewBindings.findChildViewById(rootView, id);
      if (frgWebRecyclerBookmark == null) {
        break missingId;
      }

      // The cast requires frg_web_browser's root to be a FrameLayout; any other root type throws
      // ClassCastException here.
      return new FrgWebBrowserBinding((FrameLayout) rootView, frgBrowserWebview,
          frgWebRecyclerBookmark);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
