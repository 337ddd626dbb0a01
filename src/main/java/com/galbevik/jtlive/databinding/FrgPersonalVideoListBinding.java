/*
 * Binds the frg_personal_video_list layout, whose ConstraintLayout root holds one required
 * LinearLayout. Both inflate overloads end in bind, which checks that child and throws a
 * NullPointerException naming its resource ID when it is absent.
 */
package com.galbevik.jtlive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevik.jtlive.R;

public final class FrgPersonalVideoListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout frgPersonalVideoListEmpty;

  private FrgPersonalVideoListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout frgPersonalVideoListEmpty) {
    this.rootView = rootView;
    this.frgPersonalVideoListEmpty = frgPersonalVideoListEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrgPersonalVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrgPersonalVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.frg_personal_video_list, parent, false);
    // parent is used for attachment only when attachToParent is true, and in that case it must be
    // non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrgPersonalVideoListBinding bind(@NonNull View rootView) {
      // With only one required child, the lookup is checked directly, with no labeled block to
      // track which ID failed.
      LinearLayout frgPersonalVideoListEmpty = ViewBindings.findChildViewById(rootView,
          R.id.frg_personal_video_list_empty);
      if (frgPersonalVideoListEmpty == null) {
          String missingId = rootView.getResources().getResourceName(R.id.frg_personal_video_list_empty);
          throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }

    // The cast to ConstraintLayout throws ClassCastException if the layout's root is of another
    // type.
    return new FrgPersonalVideoListBinding((ConstraintLayout) rootView,
        frgPersonalVideoListEmpty);
  }
}
