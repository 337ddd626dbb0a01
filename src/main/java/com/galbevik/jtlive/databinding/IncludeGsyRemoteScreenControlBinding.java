/*
 * Binds the include_gsy_remote_screen_control layout: a ConstraintLayout root that carries current
 * and total TextViews, a SeekBar and two ImageViews. The inflate overloads inflate the layout
 * without attaching it and send the root into bind. bind resolves the children in order and
 * constructs the binding only once every one is found. The root is also exposed as
 * remoteScreenParent, so getRoot and that field return the same view.
 */
package com.galbevik.jtlive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevik.jtlive.R;

public final class IncludeGsyRemoteScreenControlBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView current;

  @NonNull
  public final ImageView incIvRemoteExit;

  @NonNull
  public final ImageView incIvRemotePlay;

  @NonNull
  public final SeekBar progress;

  /**
   * Holds the root view itself rather than a child; bind fills it by casting rootView.
   */
  @NonNull
  public final ConstraintLayout remoteScreenParent;

  @NonNull
  public final TextView total;

  private IncludeGsyRemoteScreenControlBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView current, @NonNull ImageView incIvRemoteExit,
      @NonNull ImageView incIvRemotePlay, @NonNull SeekBar progress,
      @NonNull ConstraintLayout remoteScreenParent, @NonNull TextView total) {
    this.rootView = rootView;
    this.current = current;
    this.incIvRemoteExit = incIvRemoteExit;
    this.incIvRemotePlay = incIvRemotePlay;
    this.progress = progress;
    this.remoteScreenParent = remoteScreenParent;
    this.total = total;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeGsyRemoteScreenControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeGsyRemoteScreenControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the inflater apply the parent's layout params to the
    // root.
    View root = inflater.inflate(R.layout.include_gsy_remote_screen_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeGsyRemoteScreenControlBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the lookup in progress, and a break leaves it holding the ID of the first missing
    // view. For example, if progress is absent, id equals R.id.progress and total is never looked
    // up.
    missingId: {
      id = R.id.current;
      TextView current = ViewBindings.findChildViewById(rootView, id);
      if (current == null) {
        break missingId;
      }

      id = R.id.inc_iv_remote_exit;
      ImageView incIvRemoteExit = ViewBindings.findChildViewById(rootView, id);
      if (incIvRemoteExit == null) {
        break missingId;
      }

      id = R.id.inc_iv_remote_play;
      ImageView incIvRemotePlay = ViewBindings.findChildViewById(rootView, id);
      if (incIvRemotePlay == null) {
        break missingId;
      }

      id = R.id.progress;
      SeekBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // Needs no lookup or null check because it is the root, so id is not updated for it.
      ConstraintLayout remoteScreenParent = (ConstraintLayout) rootView;

      id = R.id.total;
      TextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      return new IncludeGsyRemoteScreenControlBinding((ConstraintLayout) rootView, current,
          incIvRemoteExit, incIvRemotePlay, progress, remoteScreenParent, total);
    }
    // Reached only through a break, with id set to the missing view's ID, which is reported by its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
