/*
 * Holds typed references to the views of the item_cinema_adapter layout, so callers can fill in a
 * cinema item without repeated id lookups. Both inflate overloads create the layout through the
 * given LayoutInflater and hand its root to bind. bind finds each of twenty-one required child
 * views by id, in a fixed order, and passes them with the root to the private constructor. Every
 * reference is final and set once. A missing view, or a root that is not a ConstraintLayout, stops
 * binding with an exception, so callers never receive a partly filled object.
 */
package com.galbevik.jtlive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.galbevik.jtlive.R;

public final class ItemCinemaAdapterBinding implements ViewBinding {
  /**
   * The inflated layout root. It is private and reached only through getRoot, which returns it
   * typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group: changing its visibility changes the visibility of every view it
   * references at once. The views it references are listed in the layout, not in this class.
   */
  @NonNull
  public final Group itemCinemaGroupRelative;

  @NonNull
  public final LottieAnimationView itemCinemaLottieAnimView;

  /**
   * Only the reference is kept here; this class sets neither an adapter nor a layout manager on
   * it.
   */
  @NonNull
  public final RecyclerView itemCinemaRvMoreVideo;

  @NonNull
  public final TextView itemCinemaTvAbout;

  @NonNull
  public final TextView itemCinemaTvActor;

  @NonNull
  public final TextView itemCinemaTvCatg;

  @NonNull
  public final TextView itemCinemaTvComment;

  @NonNull
  public final TextView itemCinemaTvContent;

  @NonNull
  public final TextView itemCinemaTvCountry;

  @NonNull
  public final TextView itemCinemaTvDate;

  @NonNull
  public final TextView itemCinemaTvDirector;

  @NonNull
  public final TextView itemCinemaTvDuration;

  @NonNull
  public final TextView itemCinemaTvLanguage;

  @NonNull
  public final TextView itemCinemaTvLikeCount;

  @NonNull
  public final TextView itemCinemaTvMoreInfo;

  @NonNull
  public final TextView itemCinemaTvShare;

  @NonNull
  public final TextView itemCinemaTvStaffTitle;

  @NonNull
  public final TextView itemCinemaTvTitle;

  @NonNull
  public final FrameLayout itemCinemaVideoContainer;

  @NonNull
  public final ImageView itemCinemaVideoCover;

  /**
   * A ConstraintLayout looked up by its own id, separately from rootView, even though it has the
   * same type as the root.
   */
  @NonNull
  public final ConstraintLayout itemCinemaVideoParent;

  /**
   * Only bind calls this constructor, and only after every lookup has returned a view, so none of
   * the stored references is null.
   */
  private ItemCinemaAdapterBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group itemCinemaGroupRelative, @NonNull LottieAnimationView itemCinemaLottieAnimView,
      @NonNull RecyclerView itemCinemaRvMoreVideo, @NonNull TextView itemCinemaTvAbout,
      @NonNull TextView itemCinemaTvActor, @NonNull TextView itemCinemaTvCatg,
      @NonNull TextView itemCinemaTvComment, @NonNull TextView itemCinemaTvContent,
      @NonNull TextView itemCinemaTvCountry, @NonNull TextView itemCinemaTvDate,
      @NonNull TextView itemCinemaTvDirector, @NonNull TextView itemCinemaTvDuration,
      @NonNull TextView itemCinemaTvLanguage, @NonNull TextView itemCinemaTvLikeCount,
      @NonNull TextView itemCinemaTvMoreInfo, @NonNull TextView itemCinemaTvShare,
      @NonNull TextView itemCinemaTvStaffTitle, @NonNull TextView itemCinemaTvTitle,
      @NonNull FrameLayout itemCinemaVideoContainer, @NonNull ImageView itemCinemaVideoCover,
      @NonNull ConstraintLayout itemCinemaVideoParent) {
    this.rootView = rootView;
    this.itemCinemaGroupRelative = itemCinemaGroupRelative;
    this.itemCinemaLottieAnimView = itemCinemaLottieAnimView;
    this.itemCinemaRvMoreVideo = itemCinemaRvMoreVideo;
    this.itemCinemaTvAbout = itemCinemaTvAbout;
    this.itemCinemaTvActor = itemCinemaTvActor;
    this.itemCinemaTvCatg = itemCinemaTvCatg;
    this.itemCinemaTvComment = itemCinemaTvComment;
    this.itemCinemaTvContent = itemCinemaTvContent;
    this.itemCinemaTvCountry = itemCinemaTvCountry;
    this.itemCinemaTvDate = itemCinemaTvDate;
    this.itemCinemaTvDirector = itemCinemaTvDirector;
    this.itemCinemaTvDuration = itemCinemaTvDuration;
    this.itemCinemaTvLanguage = itemCinemaTvLanguage;
    this.itemCinemaTvLikeCount = itemCinemaTvLikeCount;
    this.itemCinemaTvMoreInfo = itemCinemaTvMoreInfo;
    this.itemCinemaTvShare = itemCinemaTvShare;
    this.itemCinemaTvStaffTitle = itemCinemaTvStaffTitle;
    this.itemCinemaTvTitle = itemCinemaTvTitle;
    this.itemCinemaVideoContainer = itemCinemaVideoContainer;
    this.itemCinemaVideoCover = itemCinemaVideoCover;
    this.itemCinemaVideoParent = itemCinemaVideoParent;
  }

  /**
   * Returns the same object that bind received, already narrowed from View to ConstraintLayout by
   * the cast in bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root's layout_ attributes have no parent to build LayoutParams from
   * while inflating.
   */
  @NonNull
  public static ItemCinemaAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent lets the inflater build LayoutParams for the root from its layout_
   * attributes. With attachToParent true, parent must not be null, because addView is called on
   * it. RecyclerView adds item views itself, so list items are bound with false.
   */
  @NonNull
  public static ItemCinemaAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false so that the returned view is the layout root itself. With
    // true, LayoutInflater would return parent instead, and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.item_cinema_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated tree. Lookups run in field order and stop at the first null, so
   * if item_cinema_group_relative and item_cinema_tv_title are both missing, only
   * item_cinema_group_relative is reported.
   */
  @NonNull
  public static ItemCinemaAdapterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is reassigned before every lookup, so when a check breaks out, id still names the view
      // that was just not found.
      id = R.id.item_cinema_group_relative;
      Group itemCinemaGroupRelative = ViewBindings.findChildViewById(rootView, id);
      if (itemCinemaGroupRelative == null) {
        break missingId;
      }

      id = R.id.item_cinema_lottie_anim_view;
      LottieAnimationView itemCinemaLottieAnimView = ViewBindings.findChildViewById(rootView, id);
      if (itemCinemaLottieAnimView == null) {
        break missingId;
      }

      id = R.id.item_cinema_rv_more_video;
      RecyclerView itemCinemaRvMoreVideo = ViewBindings.findChildViewById(rootView, id);
      if (itemCinemaRvMoreVideo == null) {
        break missingId;
      }

      id = R.id.item_cinema_tv_about;
      TextView itemCinemaTvAbout = ViewBindings.findChildViewById(rootView, id);
      if (itemCinemaTvAbout == null) {
        break missingId;
      }

      id = R.id.item_cinema_tv_actor;
      TextView itemCinemaTvActor = ViewBindings.findChildViewById(rootView, id);
      if (itemCinemaTvActor == null) {
        break missingId;
      }

      id = R.id.item_cinema_tv_catg;
      TextView itemCinemaTvCatg = ViewBindings.findChildViewById(rootView, id);
      if (itemCinemaTvCatg == null) {
        break missingId;
      }

      id = R.id.item_cinema_tv_comment;
      TextView itemCinemaTvComment = ViewBindings.findChildViewById(rootView, id);
      if (itemCinemaTvComment == null) {
        break missingId;
      }

      id = R.id.item_cinema_tv_content;
      TextView itemCinemaTvContent = ViewBindings.findChildViewById(rootView, id);
      if (itemCinemaTvContent == null) {
        break missingId;
      }

      id = R.id.item_cinema_tv_country;
      TextView itemCinemaTvCountry = ViewBindings.findChildViewById(rootView, id);
      if (itemCinemaTvCountry == null) {
        break missingId;
      }

      id = R.id.item_cinema_tv_date;
      TextView itemCinemaTvDate = ViewBindings.findChildViewById(rootView, id);
      if (itemCinemaTvDate == null) {
        break missingId;
      }

      id = R.id.item_cinema_tv_director;
      TextView itemCinemaTvDirector = ViewBindings.findChildViewById(rootView, id);
      if (itemCinemaTvDirector == null) {
        break missingId;
      }

      id = R.id.item_cinema_tv_duration;
      TextView itemCinemaTvDuration = ViewBindings.findChildViewById(rootView, id);
      if (itemCinemaTvDuration == null) {
        break missingId;
      }

      id = R.id.item_cinema_tv_language;
      TextView itemCinemaTvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (itemCinemaTvLanguage == null) {
        break missingId;
      }

      id = R.id.item_cinema_tv_like_count;
      TextView itemCinemaTvLikeCount = ViewBindings.findChildViewById(rootView, id);
      if (itemCinemaTvLikeCount == null) {
        break missingId;
      }

      id = R.id.item_cinema_tv_more_info;
      TextView itemCinemaTvMoreInfo = ViewBindings.findChildViewById(rootView, id);
      if (itemCinemaTvMoreInfo == null) {
        break missingId;
      }

      id = R.id.item_cinema_tv_share;
      TextView itemCinemaTvShare = ViewBindings.findChildViewById(rootView, id);
      if (itemCinemaTvShare == null) {
        break missingId;
      }

      id = R.id.item_cinema_tv_staff_title;
      TextView itemCinemaTvStaffTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemCinemaTvStaffTitle == null) {
        break missingId;
      }

      id = R.id.item_cinema_tv_title;
      TextView itemCinemaTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemCinemaTvTitle == null) {
        break missingId;
      }

      id = R.id.item_cinema_video_container;
      FrameLayout itemCinemaVideoContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemCinemaVideoContainer == null) {
        break missingId;
      }

      id = R.id.item_cinema_video_cover;
      ImageView itemCinemaVideoCover = ViewBindings.findChildViewById(rootView, id);
      if (itemCinemaVideoCover == null) {
        break missingId;
      }

      id = R.id.item_cinema_video_parent;
      ConstraintLayout itemCinemaVideoParent = ViewBindings.findChildViewById(rootView, id);
      if (itemCinemaVideoParent == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is some other view type, even when
      // every child was found.
      return new ItemCinemaAdapterBinding((ConstraintLayout) rootView, itemCinemaGroupRelative,
          itemCinemaLottieAnimView, itemCinemaRvMoreVideo, itemCinemaTvAbout, itemCinemaTvActor,
          itemCinemaTvCatg, itemCinemaTvComment, itemCinemaTvContent, itemCinemaTvCountry,
          itemCinemaTvDate, itemCinemaTvDirector, itemCinemaTvDuration, itemCinemaTvLanguage,
          itemCinemaTvLikeCount, itemCinemaTvMoreInfo, itemCinemaTvShare, itemCinemaTvStaffTitle,
          itemCinemaTvTitle, itemCinemaVideoContainer, itemCinemaVideoCover, itemCinemaVideoParent);
    }
    // For a missing item_cinema_tv_date, id still holds R.id.item_cinema_tv_date here.
    // getResourceName turns it into a name of the form package:id/item_cinema_tv_date for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals that the layout lacks a view this class requires, instead of handing out a binding
    // with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
