/*
 * Gives typed access to the views of the fragment_video_episode layout, whose LinearLayout root
 * holds two TextViews and a RecyclerView. Callers can inflate the layout through either inflate
 * overload, or pass an already inflated root to bind. Both paths end in bind, which looks up each
 * child by ID and throws straight away if any one is absent. The root is exposed twice, through
 * getRoot and as episodeLayout.
 */
package com.galbevik.jtlive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevik.jtlive.R;

public final class FragmentVideoEpisodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as rootView: bind casts the root to LinearLayout and passes it for
   * both constructor arguments.
   */
  @NonNull
  public final LinearLayout episodeLayout;

  @NonNull
  public final TextView episodeNumTv;

  @NonNull
  public final RecyclerView episodeRv;

  @NonNull
  public final TextView episodeTitleTv;

  private FragmentVideoEpisodeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout episodeLayout, @NonNull TextView episodeNumTv,
      @NonNull RecyclerView episodeRv, @NonNull TextView episodeTitleTv) {
    this.rootView = rootView;
    this.episodeLayout = episodeLayout;
    this.episodeNumTv = episodeNumTv;
    this.episodeRv = episodeRv;
    this.episodeTitleTv = episodeTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoEpisodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoEpisodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach set to false even when a parent is given, so the parent
    // only supplies layout params and the view is added by hand below. If attachToParent is true,
    // parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_video_episode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoEpisodeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      LinearLayout episodeLayout = (LinearLayout) rootView;

      id = R.id.episode_num_tv;
      TextView episodeNumTv = ViewBindings.findChildViewById(rootView, id);
      if (episodeNumTv == null) {
        break missingId;
      }

      id = R.id.episode_rv;
      RecyclerView episodeRv = ViewBindings.findChildViewById(rootView, id);
      if (episodeRv == null) {
        break missingId;
      }

      id = R.id.episode_title_tv;
      TextView episodeTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (episodeTitleTv == null) {
        break missingId;
      }

      return new FragmentVideoEpisodeBinding((LinearLayout) rootView, episodeLayout, episodeNumTv,
          episodeRv, episodeTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
