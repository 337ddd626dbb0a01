/*
 * Binds the fragment_dashboard layout. inflate creates the view tree unattached, and bind finds
 * its single TextView, throwing a NullPointerException that names the id when that view is absent.
 * The binding keeps the root as a ConstraintLayout, so the layout's root must be of that type.
 */
package com.galbevik.jtlive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevik.jtlive.R;

/**
 * Binds fragment_dashboard, exposing its one TextView; the root must be a ConstraintLayout.
 */
public final class FragmentDashboardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textDashboard;

  private FragmentDashboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textDashboard) {
    this.rootView = rootView;
    this.textDashboard = textDashboard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so the layout's own root is returned; it is added to
    // parent here only on request.
    View root = inflater.inflate(R.layout.fragment_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDashboardBinding bind(@NonNull View rootView) {
      // Searches the root's children for text_dashboard; null means the inflated layout has no
      // view with that id.
      TextView textDashboard = ViewBindings.findChildViewById(rootView, R.id.text_dashboard);
      if (textDashboard == null) {
          String missingId = rootView.getResources().getResourceName(R.id.text_dashboard);
          throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }

    // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
    return new FragmentDashboardBinding((ConstraintLayout) rootView, textDashboard);
  }
}
