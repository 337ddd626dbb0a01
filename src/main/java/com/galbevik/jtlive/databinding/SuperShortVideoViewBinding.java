/*
 * Gives typed access to the super_short_video_view layout: a RelativeLayout root and one required
 * RecyclerView, rv_super_short_video. Both inflate overloads end in bind, which either builds the
 * binding or throws a NullPointerException naming the missing id, so rvSuperShortVideo is never
 * null on a built instance.
 */
package com.galbevik.jtlive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevik.jtlive.R;

public final class SuperShortVideoViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvSuperShortVideo;

  private SuperShortVideoViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rvSuperShortVideo) {
    this.rootView = rootView;
    this.rvSuperShortVideo = rvSuperShortVideo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SuperShortVideoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SuperShortVideoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always passed false; parent only supplies layout parameters, and attaching
    // happens below so that the returned root is the layout's own view.
    View root = inflater.inflate(R.layout.super_short_video_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SuperShortVideoViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      RecyclerView rvSuperShortVideo = ViewBindings.findChildViewById(rootView, R.id.rv_super_short_video);
      if (rvSuperShortVideo == null) {
        id = R.id.rv_super_short_video;
        break missingId;
      }
      // The lookup does not check rootView's type; this cast throws ClassCastException if bind is
      // handed a root that is not a RelativeLayout.
      return new SuperShortVideoViewBinding((RelativeLayout) rootView, rvSuperShortVideo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
