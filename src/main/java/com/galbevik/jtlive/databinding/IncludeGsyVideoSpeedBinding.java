/*
 * Binds the include_gsy_video_speed layout, which offers five speed TextViews (0.5x, 1x, 1.25x,
 * 1.5x and 2x) inside a LinearLayout. There is a single inflate method, and it needs a parent. It
 * inflates the layout straight into that caller-supplied parent, and the parent becomes the
 * binding's root. bind then looks up all six children under that root and throws if any is
 * missing.
 */
package com.galbevik.jtlive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevik.jtlive.R;

public final class IncludeGsyVideoSpeedBinding implements ViewBinding {
  /**
   * Typed as a plain View because the root is whatever parent was passed to inflate, not a view
   * from this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView speed05x;

  @NonNull
  public final TextView speed125x;

  @NonNull
  public final TextView speed15x;

  @NonNull
  public final TextView speed1x;

  @NonNull
  public final TextView speed2x;

  @NonNull
  public final LinearLayout speedLayout;

  private IncludeGsyVideoSpeedBinding(@NonNull View rootView, @NonNull TextView speed05x,
      @NonNull TextView speed125x, @NonNull TextView speed15x, @NonNull TextView speed1x,
      @NonNull TextView speed2x, @NonNull LinearLayout speedLayout) {
    this.rootView = rootView;
    this.speed05x = speed05x;
    this.speed125x = speed125x;
    this.speed15x = speed15x;
    this.speed1x = speed1x;
    this.speed2x = speed2x;
    this.speedLayout = speedLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeGsyVideoSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check is needed despite @NonNull, since the annotation is not enforced at run
    // time and a null parent would leave no root to bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout to parent and returns parent, so bind runs on
    // parent to search the newly added children.
    inflater.inflate(R.layout.include_gsy_video_speed, parent);
    return bind(parent);
  }

  @NonNull
  public static IncludeGsyVideoSpeedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.speed_0_5x;
      TextView speed05x = ViewBindings.findChildViewById(rootView, id);
      if (speed05x == null) {
        break missingId;
      }

      id = R.id.speed_1_25x;
      TextView speed125x = ViewBindings.findChildViewById(rootView, id);
      if (speed125x == null) {
        break missingId;
      }

      id = R.id.speed_1_5x;
      TextView speed15x = ViewBindings.findChildViewById(rootView, id);
      if (speed15x == null) {
        break missingId;
      }

      id = R.id.speed_1x;
      TextView speed1x = ViewBindings.findChildViewById(rootView, id);
      if (speed1x == null) {
        break missingId;
      }

      id = R.id.speed_2x;
      TextView speed2x = ViewBindings.findChildViewById(rootView, id);
      if (speed2x == null) {
        break missingId;
      }

      id = R.id.speed_layout;
      LinearLayout speedLayout = ViewBindings.findChildViewById(rootView, id);
      if (speedLayout == null) {
        break missingId;
      }

      // rootView is passed without a cast, so any View type works as the root here.
      return new IncludeGsyVideoSpeedBinding(rootView, speed05x, speed125x, speed15x, speed1x,
          speed2x, speedLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
