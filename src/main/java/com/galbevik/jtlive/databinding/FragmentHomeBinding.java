/*
 * Inflates fragment_home and binds its ConstraintLayout root to six children: exitTv, the
 * TabLayout frgHomeTabLayout, the ViewPager2 frgHomeViewPage2, the ShapeTextView frgIvSearch, and
 * the two RelativeLayouts tabLayout and teenagerTopLayout. inflate always finishes in bind, so a
 * binding obtained either way has passed the same six checks.
 */
package com.galbevik.jtlive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.hjq.shape.view.ShapeTextView;
import com.galbevik.jtlive.R;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView exitTv;

  @NonNull
  public final TabLayout frgHomeTabLayout;

  @NonNull
  public final ViewPager2 frgHomeViewPage2;

  @NonNull
  public final ShapeTextView frgIvSearch;

  /**
   * This is the RelativeLayout bound to R.id.tab_layout, a different view from the TabLayout held
   * in frgHomeTabLayout.
   */
  @NonNull
  public final RelativeLayout tabLayout;

  @NonNull
  public final RelativeLayout teenagerTopLayout;

  private FragmentHomeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView exitTv,
      @NonNull TabLayout frgHomeTabLayout, @NonNull ViewPager2 frgHomeViewPage2,
      @NonNull ShapeTextView frgIvSearch, @NonNull RelativeLayout tabLayout,
      @NonNull RelativeLayout teenagerTopLayout) {
    this.rootView = rootView;
    this.exitTv = exitTv;
    this.frgHomeTabLayout = frgHomeTabLayout;
    this.frgHomeViewPage2 = frgHomeViewPage2;
    this.frgIvSearch = frgIvSearch;
    this.tabLayout = tabLayout;
    this.teenagerTopLayout = teenagerTopLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root the parent's layout parameters.
    // Attachment follows only when requested, and then parent must not be null.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, used for the error message.
    int id;
    // The labeled block acts as a single failure exit: any break skips the constructor and lands
    // at the throw. At that point id is still set to the view that was not found, checked in order
    // from exit_tv to teenager_top_layout.
    missingId: {
      id = R.id.exit_tv;
      TextView exitTv = ViewBindings.findChildViewById(rootView, id);
      if (exitTv == null) {
        break missingId;
      }

      id = R.id.frg_home_tab_layout;
      TabLayout frgHomeTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (frgHomeTabLayout == null) {
        break missingId;
      }

      id = R.id.frg_home_view_page2;
      ViewPager2 frgHomeViewPage2 = ViewBindings.findChildViewById(rootView, id);
      if (frgHomeViewPage2 == null) {
        break missingId;
      }

      id = R.id.frg_iv_search;
      ShapeTextView frgIvSearch = ViewBindings.findChildViewById(rootView, id);
      if (frgIvSearch == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      RelativeLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.teenager_top_layout;
      RelativeLayout teenagerTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (teenagerTopLayout == null) {
        break missingId;
      }

      // Every argument here passed a null check above, which keeps the @NonNull promise on the
      // public fields; a root that is not a ConstraintLayout throws ClassCastException at this
      // cast.
      return new FragmentHomeBinding((ConstraintLayout) rootView, exitTv, frgHomeTabLayout,
          frgHomeViewPage2, frgIvSearch, tabLayout, teenagerTopLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
