/*
 * Inflates fragment_friends and binds its ConstraintLayout root to fourteen required child views
 * of mixed types, including a RecyclerView, a SmartRefreshLayout, a RoundImageView and a plain
 * View. inflate always hands the new root to bind. bind resolves each id in turn and only then
 * calls the private constructor, so callers can read the public final fields directly without null
 * checks. A layout that lacks any of the fourteen ids cannot produce a binding.
 */
package com.galbevik.jtlive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevik.jtlive.view.RoundImageView;
import com.galbevik.jtlive.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentFriendsBinding implements ViewBinding {
  /**
   * The root is private, so it can only be reached through getRoot, which returns it as a
   * ConstraintLayout. The fourteen public fields below are set once in the constructor and never
   * reassigned.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout frgFriendClTop;

  @NonNull
  public final ConstraintLayout frgFriendClTop2;

  @NonNull
  public final ImageView frgFriendIv;

  @NonNull
  public final ImageView frgFriendIvEmpty;

  @NonNull
  public final RoundImageView frgFriendIvMsg;

  @NonNull
  public final LinearLayout frgFriendLlTopContainer;

  @NonNull
  public final RecyclerView frgFriendRv;

  @NonNull
  public final SmartRefreshLayout frgFriendSrlRefresh;

  @NonNull
  public final TextView frgFriendTvFansInfo;

  @NonNull
  public final TextView frgFriendTvFansTitle;

  @NonNull
  public final TextView frgFriendTvMsgInfo;

  @NonNull
  public final TextView frgFriendTvMsgTitle;

  @NonNull
  public final TextView frgFriendTvTitle;

  /**
   * Declared as a plain View, so a view of any class carrying frg_friend_v_line passes the lookup;
   * the other fields require their stated class.
   */
  @NonNull
  public final View frgFriendVLine;

  private FragmentFriendsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout frgFriendClTop, @NonNull ConstraintLayout frgFriendClTop2,
      @NonNull ImageView frgFriendIv, @NonNull ImageView frgFriendIvEmpty,
      @NonNull RoundImageView frgFriendIvMsg, @NonNull LinearLayout frgFriendLlTopContainer,
      @NonNull RecyclerView frgFriendRv, @NonNull SmartRefreshLayout frgFriendSrlRefresh,
      @NonNull TextView frgFriendTvFansInfo, @NonNull TextView frgFriendTvFansTitle,
      @NonNull TextView frgFriendTvMsgInfo, @NonNull TextView frgFriendTvMsgTitle,
      @NonNull TextView frgFriendTvTitle, @NonNull View frgFriendVLine) {
    this.rootView = rootView;
    this.frgFriendClTop = frgFriendClTop;
    this.frgFriendClTop2 = frgFriendClTop2;
    this.frgFriendIv = frgFriendIv;
    this.frgFriendIvEmpty = frgFriendIvEmpty;
    this.frgFriendIvMsg = frgFriendIvMsg;
    this.frgFriendLlTopContainer = frgFriendLlTopContainer;
    this.frgFriendRv = frgFriendRv;
    this.frgFriendSrlRefresh = frgFriendSrlRefresh;
    this.frgFriendTvFansInfo = frgFriendTvFansInfo;
    this.frgFriendTvFansTitle = frgFriendTvFansTitle;
    this.frgFriendTvMsgInfo = frgFriendTvMsgInfo;
    this.frgFriendTvMsgTitle = frgFriendTvMsgTitle;
    this.frgFriendTvTitle = frgFriendTvTitle;
    this.frgFriendVLine = frgFriendVLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment: the root comes back detached and
    // without parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false whatever attachToParent is, so the inflater never attaches on
    // its own. The explicit addView below does the attaching, and in that case parent must be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_friends, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFriendsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, used for the error message.
    int id;
    // Each step stores the id in id before the lookup, so on a break id names exactly the view
    // that was missing. For example, a layout missing both frg_friend_iv and frg_friend_tv_title
    // reports only frg_friend_iv, the earlier of the two.
    missingId: {
      id = R.id.frg_friend_cl_top;
      ConstraintLayout frgFriendClTop = ViewBindings.findChildViewById(rootView, id);
      if (frgFriendClTop == null) {
        break missingId;
      }

      id = R.id.frg_friend_cl_top2;
      ConstraintLayout frgFriendClTop2 = ViewBindings.findChildViewById(rootView, id);
      if (frgFriendClTop2 == null) {
        break missingId;
      }

      id = R.id.frg_friend_iv;
      ImageView frgFriendIv = ViewBindings.findChildViewById(rootView, id);
      if (frgFriendIv == null) {
        break missingId;
      }

      id = R.id.frg_friend_iv_empty;
      ImageView frgFriendIvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (frgFriendIvEmpty == null) {
        break missingId;
      }

      id = R.id.frg_friend_iv_msg;
      // A view under frg_friend_iv_msg that is not a RoundImageView fails here with
      // ClassCastException, which the missing-view handling does not cover.
      RoundImageView frgFriendIvMsg = ViewBindings.findChildViewById(rootView, id);
      if (frgFriendIvMsg == null) {
        break missingId;
      }

      id = R.id.frg_friend_ll_top_container;
      LinearLayout frgFriendLlTopContainer = ViewBindings.findChildViewById(rootView, id);
      if (frgFriendLlTopContainer == null) {
        break missingId;
      }

      id = R.id.frg_friend_rv;
      RecyclerView frgFriendRv = ViewBindings.findChildViewById(rootView, id);
      if (frgFriendRv == null) {
        break missingId;
      }

      id = R.id.frg_friend_srl_refresh;
      SmartRefreshLayout frgFriendSrlRefresh = ViewBindings.findChildViewById(rootView, id);
      if (frgFriendSrlRefresh == null) {
        break missingId;
      }

      id = R.id.frg_friend_tv_fans_info;
      TextView frgFriendTvFansInfo = ViewBindings.findChildViewById(rootView, id);
      if (frgFriendTvFansInfo == null) {
        break missingId;
      }

      id = R.id.frg_friend_tv_fans_title;
      TextView frgFriendTvFansTitle = ViewBindings.findChildViewById(rootView, id);
      if (frgFriendTvFansTitle == null) {
        break missingId;
      }

      id = R.id.frg_friend_tv_msg_info;
      TextView frgFriendTvMsgInfo = ViewBindings.findChildViewById(rootView, id);
      if (frgFriendTvMsgInfo == null) {
        break missingId;
      }

      id = R.id.frg_friend_tv_msg_title;
      TextView frgFriendTvMsgTitle = ViewBindings.findChildViewById(rootView, id);
      if (frgFriendTvMsgTitle == null) {
        break missingId;
      }

      id = R.id.frg_friend_tv_title;
      TextView frgFriendTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (frgFriendTvTitle == null) {
        break missingId;
      }

      id = R.id.frg_friend_v_line;
      View frgFriendVLine = ViewBindings.findChildViewById(rootView, id);
      if (frgFriendVLine == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout last, so a root of the wrong type is only detected
      // after all fourteen children have been found.
      return new FragmentFriendsBinding((ConstraintLayout) rootView, frgFriendClTop,
          frgFriendClTop2, frgFriendIv, frgFriendIvEmpty, frgFriendIvMsg, frgFriendLlTopContainer,
          frgFriendRv, frgFriendSrlRefresh, frgFriendTvFansInfo, frgFriendTvFansTitle,
          frgFriendTvMsgInfo, frgFriendTvMsgTitle, frgFriendTvTitle, frgFriendVLine);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message reads,
    // for example, …:id/frg_friend_v_line instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
