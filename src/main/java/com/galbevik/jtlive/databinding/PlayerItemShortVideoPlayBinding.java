/*
 * Gives typed access to the player_item_short_video_play layout: a LinearLayout root holding one
 * required TXVideoBaseView. inflate builds the layout and hands its root to bind, which either
 * returns the binding or throws a NullPointerException naming the missing id.
 */
package com.galbevik.jtlive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevik.jtlive.R;
import com.galbevik.jtlive.view.TXVideoBaseView;

public final class PlayerItemShortVideoPlayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TXVideoBaseView baseItemView;

  private PlayerItemShortVideoPlayBinding(@NonNull LinearLayout rootView,
      @NonNull TXVideoBaseView baseItemView) {
    this.rootView = rootView;
    this.baseItemView = baseItemView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerItemShortVideoPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerItemShortVideoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below, so bind always receives the layout's own LinearLayout
    // rather than the parent; a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.player_item_short_video_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerItemShortVideoPlayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With only one lookup, id is assigned just on the failure path, as there is no earlier id
      // to track.
      TXVideoBaseView baseItemView = ViewBindings.findChildViewById(rootView, R.id.baseItemView);
      if (baseItemView == null) {
        id = R.id.baseItemView;
        break missingId;
      }
      // rootView must be a LinearLayout, or this cast throws ClassCastException.
      return new PlayerItemShortVideoPlayBinding((LinearLayout) rootView, baseItemView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
