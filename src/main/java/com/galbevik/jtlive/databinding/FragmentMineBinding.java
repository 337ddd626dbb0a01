/*
 * Binds the profile-page layout fragment_mine to typed fields: an app bar, toolbar, tabs, a
 * ViewPager2, top-bar controls and an included header. inflate creates the tree and calls bind.
 * bind finds nine required views in a fixed order and wraps the included header in its own
 * PersonalHomeHeaderBinding. It then passes everything, with the RelativeLayout root, to the
 * private constructor. If any lookup fails, no binding is created and a NullPointerException names
 * the missing id.
 */
package com.galbevik.jtlive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.galbevik.jtlive.R;
import com.galbevik.jtlive.view.IconFontTextView;

public final class FragmentMineBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appbarlayout;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView mineTopbarImgBack;

  @NonNull
  public final TextView mineTopbarTvFollowHidden;

  @NonNull
  public final IconFontTextView mineTopbarTvMore;

  @NonNull
  public final TextView mineTopbarTvTitle;

  /**
   * Unlike the other fields, this one holds a nested binding, not a view. The header's inner views
   * are reached through it, for example personalTopbarHeader.getRoot() for the included view
   * itself.
   */
  @NonNull
  public final PersonalHomeHeaderBinding personalTopbarHeader;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentMineBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appbarlayout,
      @NonNull ImageView ivBg, @NonNull ImageView mineTopbarImgBack,
      @NonNull TextView mineTopbarTvFollowHidden, @NonNull IconFontTextView mineTopbarTvMore,
      @NonNull TextView mineTopbarTvTitle, @NonNull PersonalHomeHeaderBinding personalTopbarHeader,
      @NonNull TabLayout tabLayout, @NonNull Toolbar toolbar, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.appbarlayout = appbarlayout;
    this.ivBg = ivBg;
    this.mineTopbarImgBack = mineTopbarImgBack;
    this.mineTopbarTvFollowHidden = mineTopbarTvFollowHidden;
    this.mineTopbarTvMore = mineTopbarTvMore;
    this.mineTopbarTvTitle = mineTopbarTvTitle;
    this.personalTopbarHeader = personalTopbarHeader;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * inflater.inflate is always called with attachToRoot false, so the result is the fragment_mine
   * root, not the parent. Attachment happens separately through addView, which requires a non-null
   * parent when attachToParent is true.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before every lookup, so after a break it identifies exactly the view that
    // was not found. If, say, the toolbar is absent, the lookups before it succeed, and the
    // message names R.id.toolbar.
    missingId: {
      id = R.id.appbarlayout;
      AppBarLayout appbarlayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarlayout == null) {
        break missingId;
      }

      id = R.id.ivBg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.mine_topbar_img_back;
      ImageView mineTopbarImgBack = ViewBindings.findChildViewById(rootView, id);
      if (mineTopbarImgBack == null) {
        break missingId;
      }

      id = R.id.mine_topbar_tv_follow_hidden;
      TextView mineTopbarTvFollowHidden = ViewBindings.findChildViewById(rootView, id);
      if (mineTopbarTvFollowHidden == null) {
        break missingId;
      }

      id = R.id.mine_topbar_tv_more;
      IconFontTextView mineTopbarTvMore = ViewBindings.findChildViewById(rootView, id);
      if (mineTopbarTvMore == null) {
        break missingId;
      }

      id = R.id.mine_topbar_tv_title;
      TextView mineTopbarTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (mineTopbarTvTitle == null) {
        break missingId;
      }

      // The included header is first found as a plain View, so its absence is reported under
      // personal_topbar_header before its own bind runs.
      id = R.id.personal_topbar_header;
      View personalTopbarHeader = ViewBindings.findChildViewById(rootView, id);
      if (personalTopbarHeader == null) {
        break missingId;
      }
      // The nested bind runs only after the header view is known to exist. Anything it throws
      // propagates out of this bind unchanged, since it sits outside the missingId handling.
      PersonalHomeHeaderBinding binding_personalTopbarHeader = PersonalHomeHeaderBinding.bind(personalTopbarHeader);

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or the cast throws. The nested binding, not the raw
      // header view, is what gets stored.
      return new FragmentMineBinding((RelativeLayout) rootView, appbarlayout, ivBg,
          mineTopbarImgBack, mineTopbarTvFollowHidden, mineTopbarTvMore, mineTopbarTvTitle,
          binding_personalTopbarHeader, tabLayout, toolbar, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
