/*
 * Binds the short-video layout fragment_shot_video, whose root is a ShortVideoContainer, to its
 * one required child, a SuperShortVideoView. inflate creates the tree and calls bind. bind
 * resolves the child and builds the binding, or throws a NullPointerException naming the id if the
 * child is missing.
 */
package com.galbevik.jtlive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevik.jtlive.R;
import com.galbevik.jtlive.view.ShortVideoContainer;
import com.galbevik.jtlive.view.SuperShortVideoView;

public final class FragmentShotVideoBinding implements ViewBinding {
  @NonNull
  private final ShortVideoContainer rootView;

  @NonNull
  public final SuperShortVideoView frgShortVideoView;

  private FragmentShotVideoBinding(@NonNull ShortVideoContainer rootView,
      @NonNull SuperShortVideoView frgShortVideoView) {
    this.rootView = rootView;
    this.frgShortVideoView = frgShortVideoView;
  }

  @Override
  @NonNull
  public ShortVideoContainer getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShotVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is false so the returned view is the ShortVideoContainer root; attachToParent
   * true needs a non-null parent.
   */
  @NonNull
  public static FragmentShotVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_shot_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShotVideoBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, a break can only mean frg_short_video_view is missing, and id then
    // names it for the exception.
    missingId: {
      id = R.id.frg_short_video_view;
      SuperShortVideoView frgShortVideoView = ViewBindings.findChildViewById(rootView, id);
      if (frgShortVideoView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ShortVideoContainer; any other root type throws
      // ClassCastException.
      return new FragmentShotVideoBinding((ShortVideoContainer) rootView, frgShortVideoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
