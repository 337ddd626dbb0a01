/*
 * Binds the include_my_settings layout, a FrameLayout root with four LinearLayout rows: about,
 * update check, contact and share. The static inflate overloads inflate the layout without
 * attaching it, add it to the parent when asked, and pass the root to bind. bind returns a binding
 * only after every row is found. Otherwise it throws a NullPointerException carrying the missing
 * row's resource name.
 */
package com.galbevik.jtlive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevik.jtlive.R;

public final class IncludeMySettingsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout aboutUs;

  @NonNull
  public final LinearLayout checkUpdate;

  @NonNull
  public final LinearLayout contactUs;

  @NonNull
  public final LinearLayout shareJtOnline;

  private IncludeMySettingsBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout aboutUs,
      @NonNull LinearLayout checkUpdate, @NonNull LinearLayout contactUs,
      @NonNull LinearLayout shareJtOnline) {
    this.rootView = rootView;
    this.aboutUs = aboutUs;
    this.checkUpdate = checkUpdate;
    this.contactUs = contactUs;
    this.shareJtOnline = shareJtOnline;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeMySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params resolved from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeMySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_my_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeMySettingsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step records the ID before searching. If check_update were missing, the break would
    // leave id at R.id.check_update, and contact_us and share_jt_online would not be looked up.
    missingId: {
      id = R.id.about_us;
      LinearLayout aboutUs = ViewBindings.findChildViewById(rootView, id);
      if (aboutUs == null) {
        break missingId;
      }

      id = R.id.check_update;
      LinearLayout checkUpdate = ViewBindings.findChildViewById(rootView, id);
      if (checkUpdate == null) {
        break missingId;
      }

      id = R.id.contact_us;
      LinearLayout contactUs = ViewBindings.findChildViewById(rootView, id);
      if (contactUs == null) {
        break missingId;
      }

      id = R.id.share_jt_online;
      LinearLayout shareJtOnline = ViewBindings.findChildViewById(rootView, id);
      if (shareJtOnline == null) {
        break missingId;
      }

      return new IncludeMySettingsBinding((FrameLayout) rootView, aboutUs, checkUpdate, contactUs,
          shareJtOnline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so callers never receive a binding with absent rows.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
