/*
 * Binds the tx_short_player_simple_cover layout, whose three views (two ImageViews and a
 * ProgressBar) are inflated straight into a parent the caller supplies, so that parent serves as
 * the binding's root. inflate requires the parent, inflates into it and then binds the parent;
 * bind looks up the three ids in fixed order and throws a NullPointerException naming the first
 * one missing.
 */
package com.galbevik.jtlive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevik.jtlive.R;

public final class TxShortPlayerSimpleCoverBinding implements ViewBinding {
  /**
   * Typed as a plain View because the root is whichever container the views were inflated into,
   * not a type fixed by this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView coverShortPlayerCover;

  @NonNull
  public final ImageView coverShortPlayerPlayBtn;

  @NonNull
  public final ProgressBar coverShortPlayerProgressBar;

  private TxShortPlayerSimpleCoverBinding(@NonNull View rootView,
      @NonNull ImageView coverShortPlayerCover, @NonNull ImageView coverShortPlayerPlayBtn,
      @NonNull ProgressBar coverShortPlayerProgressBar) {
    this.rootView = rootView;
    this.coverShortPlayerCover = coverShortPlayerCover;
    this.coverShortPlayerPlayBtn = coverShortPlayerPlayBtn;
    this.coverShortPlayerProgressBar = coverShortPlayerProgressBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TxShortPlayerSimpleCoverBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected before inflating, since there would be no container to inflate
    // into and nothing to pass to bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's views to parent, making them parent's
    // descendants.
    inflater.inflate(R.layout.tx_short_player_simple_cover, parent);
    // bind receives parent itself rather than a root of the layout, so getRoot later returns the
    // caller's container.
    return bind(parent);
  }

  @NonNull
  public static TxShortPlayerSimpleCoverBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      ImageView coverShortPlayerCover = ViewBindings.findChildViewById(rootView, R.id.cover_short_player_cover);
      if (coverShortPlayerCover == null) {
        id = R.id.cover_short_player_cover;
        break missingId;
      }

      ImageView coverShortPlayerPlayBtn = ViewBindings.findChildViewById(rootView, R.id.cover_short_player_play_btn);
      if (coverShortPlayerPlayBtn == null) {
        id = R.id.cover_short_player_play_btn;
        break missingId;
      }

      ProgressBar coverShortPlayerProgressBar = ViewBindings.findChildViewById(rootView, R.id.cover_short_player_progress_bar);
      if (coverShortPlayerProgressBar == null) {
        id = R.id.cover_short_player_progress_bar;
        break missingId;
      }

      // No cast is needed here, since the root is stored as a View.
      return new TxShortPlayerSimpleCoverBinding(rootView, coverShortPlayerCover,
          coverShortPlayerPlayBtn, coverShortPlayerProgressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
