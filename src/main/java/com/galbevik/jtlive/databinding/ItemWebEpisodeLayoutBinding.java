/*
 * Binds the item_web_episode_layout layout, whose root view is itself the TextView, so rootView
 * and episodeTv refer to the same object.
 */
package com.galbevik.jtlive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galbevik.jtlive.R;

public final class ItemWebEpisodeLayoutBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView episodeTv;

  /**
   * Both arguments are the same view when called from bind.
   */
  private ItemWebEpisodeLayoutBinding(@NonNull TextView rootView, @NonNull TextView episodeTv) {
    this.rootView = rootView;
    this.episodeTv = episodeTv;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWebEpisodeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWebEpisodeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, then attaches to parent only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_web_episode_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWebEpisodeLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No id lookup: the child field is the root cast to TextView, so a root of any other type
    // throws ClassCastException here.
    TextView episodeTv = (TextView) rootView;

    return new ItemWebEpisodeLayoutBinding((TextView) rootView, episodeTv);
  }
}
