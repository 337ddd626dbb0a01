/*
 * Holds direct references to the 32 child views of the player_item_base_view layout, whose root is
 * a RelativeLayout, so callers reach each view through a typed final field instead of repeated id
 * lookups. The inflate overloads build the layout and pass its root to bind, which resolves every
 * required id and then constructs the instance; bind can also be called on its own for a view
 * inflated elsewhere. If any one id is absent from the tree, bind throws a NullPointerException
 * naming that id instead of returning a partly filled binding, so every public field is non-null
 * once an instance exists.
 */
package com.galbevik.jtlive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.hjq.shape.view.ShapeTextView;
import com.galbevik.jtlive.R;
import com.galbevik.jtlive.view.MaxHeightScrollView;
import com.galbevik.jtlive.view.RoundImageView;
import com.tencent.rtmp.ui.TXCloudVideoView;

public final class PlayerItemBaseViewBinding implements ViewBinding {
  /**
   * The top-level view of the layout, kept private and exposed only through getRoot, while the
   * child views are public fields.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Like every public field below, set once by the constructor from bind's lookups and never
   * reassigned; none can be null because bind refuses to construct when a lookup fails.
   */
  @NonNull
  public final TextView aboutVideoTextTv;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final LinearLayout collectLayout;

  @NonNull
  public final LinearLayout commentLayout;

  @NonNull
  public final FrameLayout itemAboutVideo;

  @NonNull
  public final ImageView itemIvShare;

  @NonNull
  public final ProgressBar itemShortBottomProgressbar;

  @NonNull
  public final ConstraintLayout itemShortClController;

  @NonNull
  public final FrameLayout itemShortFlUserHeader;

  @NonNull
  public final RoundImageView itemShortImgAuthorHeader;

  @NonNull
  public final ImageView itemShortIvCollection;

  @NonNull
  public final ImageView itemShortIvFollow;

  @NonNull
  public final LinearLayout itemShortLlController;

  @NonNull
  public final TextView itemShortTvCollectionCount;

  @NonNull
  public final TextView itemShortTvCommentCount;

  @NonNull
  public final TextView itemShortTvContent;

  @NonNull
  public final ImageView itemShortTvFullScreen;

  @NonNull
  public final TextView itemShortTvLikeCount;

  @NonNull
  public final TextView itemShortTvScheme;

  @NonNull
  public final MaxHeightScrollView itemShortTvScrollingView;

  @NonNull
  public final ImageView itemShortUserComment;

  @NonNull
  public final LottieAnimationView itemShortUserLike;

  @NonNull
  public final FrameLayout itemShortVideoLayoutSearch;

  @NonNull
  public final TextView itemTvAuthor;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivPause;

  @NonNull
  public final ImageView myImageView;

  @NonNull
  public final View seekBarBg;

  @NonNull
  public final SeekBar seekbarShortVideo;

  @NonNull
  public final ShapeTextView selectEpisodeTv;

  @NonNull
  public final LinearLayout shareLayout;

  @NonNull
  public final TXCloudVideoView tcvVideoView;

  /**
   * Private, so instances come only from bind, which passes views it has already checked. The
   * argument order must match bind's call exactly: with seven TextView and eight ImageView
   * parameters, two same-typed arguments swapped there would still compile but point fields at the
   * wrong views.
   */
  private PlayerItemBaseViewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView aboutVideoTextTv, @NonNull View bottomLine,
      @NonNull LinearLayout collectLayout, @NonNull LinearLayout commentLayout,
      @NonNull FrameLayout itemAboutVideo, @NonNull ImageView itemIvShare,
      @NonNull ProgressBar itemShortBottomProgressbar,
      @NonNull ConstraintLayout itemShortClController, @NonNull FrameLayout itemShortFlUserHeader,
      @NonNull RoundImageView itemShortImgAuthorHeader, @NonNull ImageView itemShortIvCollection,
      @NonNull ImageView itemShortIvFollow, @NonNull LinearLayout itemShortLlController,
      @NonNull TextView itemShortTvCollectionCount, @NonNull TextView itemShortTvCommentCount,
      @NonNull TextView itemShortTvContent, @NonNull ImageView itemShortTvFullScreen,
      @NonNull TextView itemShortTvLikeCount, @NonNull TextView itemShortTvScheme,
      @NonNull MaxHeightScrollView itemShortTvScrollingView,
      @NonNull ImageView itemShortUserComment, @NonNull LottieAnimationView itemShortUserLike,
      @NonNull FrameLayout itemShortVideoLayoutSearch,
      @NonNull TextView itemTvAuthor, @NonNull ImageView ivCover, @NonNull ImageView ivPause,
      @NonNull ImageView myImageView, @NonNull View seekBarBg, @NonNull SeekBar seekbarShortVideo,
      @NonNull ShapeTextView selectEpisodeTv, @NonNull LinearLayout shareLayout,
      @NonNull TXCloudVideoView tcvVideoView) {
    // Plain assignments with no validation, since bind has already rejected every null lookup
    // before calling here.
    this.rootView = rootView;
    this.aboutVideoTextTv = aboutVideoTextTv;
    this.bottomLine = bottomLine;
    this.collectLayout = collectLayout;
    this.commentLayout = commentLayout;
    this.itemAboutVideo = itemAboutVideo;
    this.itemIvShare = itemIvShare;
    this.itemShortBottomProgressbar = itemShortBottomProgressbar;
    this.itemShortClController = itemShortClController;
    this.itemShortFlUserHeader = itemShortFlUserHeader;
    this.itemShortImgAuthorHeader = itemShortImgAuthorHeader;
    this.itemShortIvCollection = itemShortIvCollection;
    this.itemShortIvFollow = itemShortIvFollow;
    this.itemShortLlController = itemShortLlController;
    this.itemShortTvCollectionCount = itemShortTvCollectionCount;
    this.itemShortTvCommentCount = itemShortTvCommentCount;
    this.itemShortTvContent = itemShortTvContent;
    this.itemShortTvFullScreen = itemShortTvFullScreen;
    this.itemShortTvLikeCount = itemShortTvLikeCount;
    this.itemShortTvScheme = itemShortTvScheme;
    this.itemShortTvScrollingView = itemShortTvScrollingView;
    this.itemShortUserComment = itemShortUserComment;
    this.itemShortUserLike = itemShortUserLike;
    this.itemShortVideoLayoutSearch = itemShortVideoLayoutSearch;
    this.itemTvAuthor = itemTvAuthor;
    this.ivCover = ivCover;
    this.ivPause = ivPause;
    this.myImageView = myImageView;
    this.seekBarBg = seekBarBg;
    this.seekbarShortVideo = seekbarShortVideo;
    this.selectEpisodeTv = selectEpisodeTv;
    this.shareLayout = shareLayout;
    this.tcvVideoView = tcvVideoView;
  }

  /**
   * Returns the RelativeLayout that bind received, which is the layout's own root and never the
   * parent passed to inflate.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout parameters from a
   * container; the caller must add getRoot to its hierarchy itself.
   */
  @NonNull
  public static PlayerItemBaseViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, optionally attaches it, then binds. A true attachToParent requires a
   * non-null parent, because addView is called on parent directly.
   */
  @NonNull
  public static PlayerItemBaseViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach: a non-null parent still lets it build suitable
    // LayoutParams for the root, and because this call returns the layout's root rather than the
    // parent, bind receives the RelativeLayout the cast in bind expects.
    View root = inflater.inflate(R.layout.player_item_base_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing id surfaces here as bind's NullPointerException; if attachToParent was true, the
    // root has already been added to parent by that point.
    return bind(root);
  }

  /**
   * Looks up all 32 ids under rootView and builds the binding only when every lookup succeeds.
   * rootView itself must be a RelativeLayout because of the cast at the end, otherwise a
   * ClassCastException follows even after all lookups pass.
   */
  @NonNull
  public static PlayerItemBaseViewBinding bind(@NonNull View rootView) {
    // Records the id being looked up; it is set before each lookup so that when a lookup returns
    // null and control leaves the block, the error path below knows which id failed.
    int id;
    // Labeled block used as a forward jump: any break skips the remaining lookups and the
    // constructor and lands on the error path; reaching the return means all 32 were found.
    // Example: with collect_layout absent, the first two lookups succeed, id holds
    // R.id.collect_layout at the third, the break skips the other 29, and the exception names
    // collect_layout.
    missingId: {
      id = R.id.about_video_text_tv;
      // findChildViewById is generic, so its result is cast to the variable's declared type on
      // assignment; a view carrying this id but of an unrelated class makes the assignment throw
      // ClassCastException rather than take the missing-id path.
      TextView aboutVideoTextTv = ViewBindings.findChildViewById(rootView, id);
      if (aboutVideoTextTv == null) {
        break missingId;
      }

      id = R.id.bottom_line;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.collect_layout;
      LinearLayout collectLayout = ViewBindings.findChildViewById(rootView, id);
      if (collectLayout == null) {
        break missingId;
      }

      id = R.id.comment_layout;
      LinearLayout commentLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentLayout == null) {
        break missingId;
      }

      id = R.id.item_about_video;
      FrameLayout itemAboutVideo = ViewBindings.findChildViewById(rootView, id);
      if (itemAboutVideo == null) {
        break missingId;
      }

      id = R.id.item_iv_share;
      ImageView itemIvShare = ViewBindings.findChildViewById(rootView, id);
      if (itemIvShare == null) {
        break missingId;
      }

      id = R.id.item_short_bottom_progressbar;
      ProgressBar itemShortBottomProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (itemShortBottomProgressbar == null) {
        break missingId;
      }

      id = R.id.item_short_cl_controller;
      ConstraintLayout itemShortClController = ViewBindings.findChildViewById(rootView, id);
      if (itemShortClController == null) {
        break missingId;
      }

      id = R.id.item_short_fl_user_header;
      FrameLayout itemShortFlUserHeader = ViewBindings.findChildViewById(rootView, id);
      if (itemShortFlUserHeader == null) {
        break missingId;
      }

      id = R.id.item_short_img_author_header;
      RoundImageView itemShortImgAuthorHeader = ViewBindings.findChildViewById(rootView, id);
      if (itemShortImgAuthorHeader == null) {
        break missingId;
      }

      id = R.id.item_short_iv_collection;
      ImageView itemShortIvCollection = ViewBindings.findChildViewById(rootView, id);
      if (itemShortIvCollection == null) {
        break missingId;
      }

      id = R.id.item_short_iv_follow;
      ImageView itemShortIvFollow = ViewBindings.findChildViewById(rootView, id);
      if (itemShortIvFollow == null) {
        break missingId;
      }

      id = R.id.item_short_ll_controller;
      LinearLayout itemShortLlController = ViewBindings.findChildViewById(rootView, id);
      if (itemShortLlController == null) {
        break missingId;
      }

      id = R.id.item_short_tv_collection_count;
      TextView itemShortTvCollectionCount = ViewBindings.findChildViewById(rootView, id);
      if (itemShortTvCollectionCount == null) {
        break missingId;
      }

      id = R.id.item_short_tv_comment_count;
      TextView itemShortTvCommentCount = ViewBindings.findChildViewById(rootView, id);
      if (itemShortTvCommentCount == null) {
        break missingId;
      }

      id = R.id.item_short_tv_content;
      TextView itemShortTvContent = ViewBindings.findChildViewById(rootView, id);
      if (itemShortTvContent == null) {
        break missingId;
      }

      id = R.id.item_short_tv_full_screen;
      ImageView itemShortTvFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (itemShortTvFullScreen == null) {
        break missingId;
      }

      id = R.id.item_short_tv_like_count;
      TextView itemShortTvLikeCount = ViewBindings.findChildViewById(rootView, id);
      if (itemShortTvLikeCount == null) {
        break missingId;
      }

      id = R.id.item_short_tv_scheme;
      TextView itemShortTvScheme = ViewBindings.findChildViewById(rootView, id);
      if (itemShortTvScheme == null) {
        break missingId;
      }

      id = R.id.item_short_tv_scrolling_view;
      // The view in the layout must be a MaxHeightScrollView or a subclass of it, or this
      // assignment fails with a ClassCastException just as the plain widget lookups would.
      MaxHeightScrollView itemShortTvScrollingView = ViewBindings.findChildViewById(rootView, id);
      if (itemShortTvScrollingView == null) {
        break missingId;
      }

      id = R.id.item_short_user_comment;
      ImageView itemShortUserComment = ViewBindings.findChildViewById(rootView, id);
      if (itemShortUserComment == null) {
        break missingId;
      }

      id = R.id.item_short_user_like;
      LottieAnimationView itemShortUserLike = ViewBindings.findChildViewById(rootView, id);
      if (itemShortUserLike == null) {
        break missingId;
      }

      id = R.id.item_short_video_layout_search;
      FrameLayout itemShortVideoLayoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (itemShortVideoLayoutSearch == null) {
        break missingId;
      }

      id = R.id.item_tv_author;
      TextView itemTvAuthor = ViewBindings.findChildViewById(rootView, id);
      if (itemTvAuthor == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_pause;
      ImageView ivPause = ViewBindings.findChildViewById(rootView, id);
      if (ivPause == null) {
        break missingId;
      }

      id = R.id.myImageView;
      ImageView myImageView = ViewBindings.findChildViewById(rootView, id);
      if (myImageView == null) {
        break missingId;
      }

      id = R.id.seek_bar_bg;
      View seekBarBg = ViewBindings.findChildViewById(rootView, id);
      if (seekBarBg == null) {
        break missingId;
      }

      id = R.id.seekbar_short_video;
      SeekBar seekbarShortVideo = ViewBindings.findChildViewById(rootView, id);
      if (seekbarShortVideo == null) {
        break missingId;
      }

      id = R.id.select_episode_tv;
      ShapeTextView selectEpisodeTv = ViewBindings.findChildViewById(rootView, id);
      if (selectEpisodeTv == null) {
        break missingId;
      }

      id = R.id.share_layout;
      LinearLayout shareLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareLayout == null) {
        break missingId;
      }

      id = R.id.tcv_video_view;
      // Last lookup; only after it succeeds does control reach the constructor call.
      TXCloudVideoView tcvVideoView = ViewBindings.findChildViewById(rootView, id);
      if (tcvVideoView == null) {
        break missingId;
      }

      // rootView's own type is checked only by this cast, not by any lookup; the argument list
      // follows the constructor's parameter order one for one.
      return new PlayerItemBaseViewBinding((RelativeLayout) rootView, aboutVideoTextTv, bottomLine,
          collectLayout, commentLayout, itemAboutVideo, itemIvShare, itemShortBottomProgressbar,
          itemShortClController, itemShortFlUserHeader, itemShortImgAuthorHeader,
          itemShortIvCollection, itemShortIvFollow, itemShortLlController,
          itemShortTvCollectionCount, itemShortTvCommentCount, itemShortTvContent,
          itemShortTvFullScreen, itemShortTvLikeCount, itemShortTvScheme, itemShortTvScrollingView,
          itemShortUserComment, itemShortUserLike, itemShortVideoLayoutSearch, itemTvAuthor, ivCover, ivPause,
          myImageView, seekBarBg, seekbarShortVideo, selectEpisodeTv, shareLayout,
          tcvVideoView);
    }
    // Reached only through a break. getResourceName turns the numeric id into its readable
    // package:type/entry form, such as one ending in id/collect_layout for the earlier example; it
    // throws Resources.NotFoundException if rootView's resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // The lookups run in a fixed order, so when several views are missing only the first in that
    // order is reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
