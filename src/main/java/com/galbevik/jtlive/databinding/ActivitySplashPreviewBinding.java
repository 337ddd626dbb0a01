/*
 * Binds the activity_splash_preview layout into an object holding a TextView, a
 * SuperShortVideoView and a plain View under a LinearLayout root. inflate creates the tree and
 * delegates to bind. bind looks up all three views by ID and throws with the resource name of the
 * first one it cannot find.
 */
package com.galbevik.jtlive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevik.jtlive.R;
import com.galbevik.jtlive.view.SuperShortVideoView;

public final class ActivitySplashPreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as TextView, so the back_img view in this layout must be a TextView or the lookup in
   * bind fails with ClassCastException.
   */
  @NonNull
  public final TextView backImg;

  @NonNull
  public final SuperShortVideoView frgShortVideoView;

  @NonNull
  public final View statusBar;

  private ActivitySplashPreviewBinding(@NonNull LinearLayout rootView, @NonNull TextView backImg,
      @NonNull SuperShortVideoView frgShortVideoView, @NonNull View statusBar) {
    this.rootView = rootView;
    this.backImg = backImg;
    this.frgShortVideoView = frgShortVideoView;
    this.statusBar = statusBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_splash_preview, parent, false);
    if (attachToParent) {
      // Because attaching happens here, after inflation, parent must be non-null when
      // attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashPreviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // A null result jumps past the constructor call with id still set to this view's ID, which
      // the code after the block then reports.
      id = R.id.back_img;
      TextView backImg = ViewBindings.findChildViewById(rootView, id);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.frg_short_video_view;
      SuperShortVideoView frgShortVideoView = ViewBindings.findChildViewById(rootView, id);
      if (frgShortVideoView == null) {
        break missingId;
      }

      id = R.id.status_bar;
      View statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null views.
      return new ActivitySplashPreviewBinding((LinearLayout) rootView, backImg, frgShortVideoView,
          statusBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
