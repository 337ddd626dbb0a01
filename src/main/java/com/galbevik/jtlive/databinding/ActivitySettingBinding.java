/*
 * Binds the activity_setting layout, giving typed access to three RelativeLayouts, a TextView and
 * two SwitchView widgets inside a LinearLayout root. The inflate overloads create the tree and
 * pass its root to bind. bind fetches each view by ID and refuses to build the object if any is
 * missing, so every field is non-null once an instance exists.
 */
package com.galbevik.jtlive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevik.jtlive.R;

import vn.luongvo.widget.iosswitchview.SwitchView;

public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout cacheLayout;

  @NonNull
  public final TextView cacheSizeTv;

  @NonNull
  public final RelativeLayout logoffLayout;

  @NonNull
  public final RelativeLayout logoutLayout;

  @NonNull
  public final SwitchView switchView;

  @NonNull
  public final SwitchView switchView2;

  private ActivitySettingBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout cacheLayout, @NonNull TextView cacheSizeTv,
      @NonNull RelativeLayout logoffLayout, @NonNull RelativeLayout logoutLayout,
      @NonNull SwitchView switchView, @NonNull SwitchView switchView2) {
    this.rootView = rootView;
    this.cacheLayout = cacheLayout;
    this.cacheSizeTv = cacheSizeTv;
    this.logoffLayout = logoffLayout;
    this.logoutLayout = logoutLayout;
    this.switchView = switchView;
    this.switchView2 = switchView2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the layout itself, so root is always the layout's own root,
    // which bind then casts.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the six views in declaration order and leaves the labelled block at the first null, so
   * only the first missing view is reported. A layout lacking both cache_layout and switchView2
   * fails naming cache_layout.
   */
  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.cache_layout;
      RelativeLayout cacheLayout = ViewBindings.findChildViewById(rootView, id);
      if (cacheLayout == null) {
        break missingId;
      }

      id = R.id.cache_size_tv;
      TextView cacheSizeTv = ViewBindings.findChildViewById(rootView, id);
      if (cacheSizeTv == null) {
        break missingId;
      }

      id = R.id.logoff_layout;
      RelativeLayout logoffLayout = ViewBindings.findChildViewById(rootView, id);
      if (logoffLayout == null) {
        break missingId;
      }

      id = R.id.logout_layout;
      RelativeLayout logoutLayout = ViewBindings.findChildViewById(rootView, id);
      if (logoutLayout == null) {
        break missingId;
      }

      // The resource names here are switchView and switchView2 as written, so renaming them in the
      // layout means changing these references too.
      id = R.id.switchView;
      SwitchView switchView = ViewBindings.findChildViewById(rootView, id);
      if (switchView == null) {
        break missingId;
      }

      id = R.id.switchView2;
      SwitchView switchView2 = ViewBindings.findChildViewById(rootView, id);
      if (switchView2 == null) {
        break missingId;
      }

      // Throws ClassCastException if the view passed to bind is not a LinearLayout.
      return new ActivitySettingBinding((LinearLayout) rootView, cacheLayout, cacheSizeTv,
          logoffLayout, logoutLayout, switchView, switchView2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
