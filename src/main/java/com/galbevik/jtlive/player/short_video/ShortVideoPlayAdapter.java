/*
 * Binds short-video items in a vertically paged RecyclerView: each row shows a video's cover,
 * author, text, counters and action buttons, and starts or stops playback as rows attach and
 * detach. onHolder fills a VideoViewHolder from a VideoModel and wires click handlers. Those
 * handlers change the model's fields in place, refresh the row, and pass the change to
 * ShortVideoViewModel; comment, episode and share panels are opened as dialogs. The adapter
 * reaches the cover loader, the cloud video view and the player manager through the holder, and
 * releases the first two when a row is recycled.
 */
package com.galbevik.jtlive.player.short_video;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.hjq.demo.ui.dialog.ShareDialog;
import com.galbevik.base.util.ResolutionUtil;
import com.galbevik.base.util.TextViewUtil;
import com.galbevik.jtlive.R;
import com.galbevik.jtlive.application.JTLiveApplication;
import com.galbevik.jtlive.main.ui.search.WebSearchActivity;
import com.galbevik.jtlive.main.ui.short_video.AboutVideoActivity;
import com.galbevik.jtlive.main.ui.short_video.MaterialCommentFragment;
import com.galbevik.jtlive.main.ui.short_video.ShortVideoViewModel;
import com.galbevik.jtlive.main.ui.short_video.VideoEpisodeFragment;
import com.galbevik.jtlive.player.common.VideoModel;
import com.galbevik.jtlive.service.UserService;
import com.galbevik.jtlive.service.bean.LoginEvent;
import com.galbevik.jtlive.util.KotlinExtensionKt;
import com.galbevik.jtlive.view.MaxHeightScrollView;
import com.galbevik.jtlive.view.SuperShortVideoView;
import com.galbevik.jtlive.view.TXVideoBaseView;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.List;

import me.jessyan.autosize.utils.ScreenUtils;

import org.greenrobot.eventbus.EventBus;

public class ShortVideoPlayAdapter extends AbsPlayerRecyclerViewAdapter<VideoModel, ShortVideoPlayAdapter.VideoViewHolder> {

    private static final String TAG = "ShortVideoPlayAdapter";
    /**
     * Asked in onHolder for each bound item's player; setupPlayManager can swap it after
     * construction.
     */
    private PlayerManager mPlayerManager;
    /**
     * Cast to FragmentActivity by the constructor and by the comment, share and episode dialogs,
     * so it must be one.
     */
    private Context mContext;
    private ShortVideoViewModel viewModel;
    private SuperShortVideoView shortVideoView;
    /**
     * Set through setAboutVideo before rows are bound; only rows bound afterwards switch to the
     * episode layout.
     */
    private boolean isAboutVideo;

    public void setAboutVideo(boolean aboutVideo) {
        isAboutVideo = aboutVideo;
    }

    public ShortVideoPlayAdapter(SuperShortVideoView superShortVideoView,
                                 Context context,
                                 PlayerManager playerManager, List<VideoModel> list) {
        super(list);
        shortVideoView = superShortVideoView;
        this.mContext = context;
        this.mPlayerManager = playerManager;
        // The factory's create builds a new ViewModel for this adapter instead of fetching a
        // shared one from a ViewModelStore. Like, follow and collection requests all go through
        // it.
        viewModel = new ViewModelProvider.AndroidViewModelFactory(JTLiveApplication.Companion.getInstance()).create(ShortVideoViewModel.class);
        // Ties the ViewModel's observers to the hosting activity, so the context must be a
        // FragmentActivity or this cast throws.
        viewModel.observer((FragmentActivity) mContext);
    }

    @Override
    public void onViewRecycled(VideoViewHolder holder) {
        super.onViewRecycled(holder);
        // Cancels any cover load still pending, so a late bitmap cannot land in a holder that is
        // being reused for another item.
        Glide.with(mContext).clear(holder.mCoverTarget);
        // Releases the cloud video view's resources for this row.
        holder.mVideoView.onDestroy();
    }

    @Override
    public VideoViewHolder onCreateHolder(ViewGroup parent) {
        View rootView = getViewByRes(R.layout.player_item_short_video_play, parent);
        return new VideoViewHolder(rootView);
    }

    @Override
    public void onViewDetachedFromWindow(VideoViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        int adapterPosition = holder.getAdapterPosition();
        int bindingAdapterPosition = holder.getBindingAdapterPosition();
        // The row has already left the adapter, so there is no item whose playback needs stopping.
        if (bindingAdapterPosition == RecyclerView.NO_POSITION) return;
        Log.d("adapterDebug", " adapterPosition = " + adapterPosition + " >> bindingAdapterPosition:" + bindingAdapterPosition);
        TXVideoBaseView baseItemView = holder.mRootView.findViewById(R.id.baseItemView);
        // Stops playback as soon as the row leaves the window, so a video scrolled off screen goes
        // silent.
        baseItemView.stopPlay();
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    public void setupPlayManager(PlayerManager playerManager) {
        this.mPlayerManager = playerManager;
    }

    @Override
    public void onHolder(VideoViewHolder holder, VideoModel bean, int position) {
        // Items without a placeholder image are skipped, and the holder keeps whatever it showed
        // before.
        if (bean == null || bean.placeholderImage == null) {
            return;
        }
        // Asks the player manager for this item's player before any views are filled.
        mPlayerManager.getPlayerInMap(bean);
        TextViewUtil.setTitleWithTag(mContext, holder.mTvAuthor, 2, bean.ugcInfo.title, bean.cateName, R.color.white);
        if (bean.ugcInfo.content == null || bean.ugcInfo.content.isEmpty()) {
            KotlinExtensionKt.smartSetVisible(holder.mTvContent, View.GONE);
        } else {
            KotlinExtensionKt.smartSetVisible(holder.mTvContent, View.VISIBLE);
        }

        // Items with a material id get the related-video entry and the expandable text; other
        // items get plain text with a height cap.
        if (!TextUtils.isEmpty(bean.materialId)) {
            //有关视频
            if (bean.materialOff == 1) {
                //开关打开
                holder.aboutTv.setVisibility(View.VISIBLE);
                holder.aboutTextTv.setText(bean.materialMemo);
            } else {
                //关闭
                holder.aboutTv.setVisibility(View.GONE);
            }
            // Checked after the switch, so this flag hides the entry even when materialOff is 1.
            if (bean.isHideAboutVideo) {
                holder.aboutTv.setVisibility(View.GONE);
            }
            holder.aboutTv.setOnClickListener(view -> AboutVideoActivity.Companion.jump(mContext, bean.materialId, bean.ugcInfo.title));
            ViewGroup.LayoutParams layoutParams = holder.contentScrollView.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            // Cuts the content to 2 lines with the given suffix label; tapping the text opens the
            // comment panel.
            TextViewUtil.setMoreText(mContext, holder.mTvContent, 2, bean.ugcInfo.content, "更多", R.color.white);
            holder.mTvContent.setOnClickListener(v -> onClickedComment());
        } else {
            holder.aboutTv.setVisibility(View.GONE);
            holder.mTvContent.setText(bean.ugcInfo.content);
            // Width used to count wrapped lines: the screen width minus 95 dp. For example, a 1080
            // px screen at density 3 gives 1080 − 285 = 795 px.
            int textWidth = ScreenUtils.getScreenSize(mContext)[0] - ResolutionUtil.dip2px(mContext, 95);
            int textViewLines = TextViewUtil.getTextViewLines(holder.mTvContent, textWidth);
            // Text of 3 lines or fewer wraps its own height; longer text gets a fixed scroll-view
            // height.
            if (textViewLines < 4) {
                ViewGroup.LayoutParams layoutParams = holder.contentScrollView.getLayoutParams();
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            } else {
                // With a null argument Paint.getFontMetrics returns the font's recommended line
                // spacing. At a spacing of 40 px the box becomes 40 × 1.2 × 3 = 144 px, about
                // three lines, and the rest scrolls.
                float lineSpacing = holder.mTvContent.getPaint().getFontMetrics(null);
                ViewGroup.LayoutParams layoutParams = holder.contentScrollView.getLayoutParams();
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams.height = (int) (lineSpacing * 1.2f * 3);
            }
        }
        updateFollowState(holder, bean);

        // The label passed as the second argument is used in place of the count when formatCountOr
        // gets one.
        holder.mTvLikeCnt.setText(KotlinExtensionKt.formatCountOr((bean.ugcInfo.like_count), "赞"));
        holder.mTvCommentCnt.setText(KotlinExtensionKt.formatCountOr((bean.ugcInfo.comment_count), "评论"));
        holder.mIvCollection.setImageResource(bean.ugcInfo.hasCollected ? R.drawable.ic_short_video_collection : R.drawable.ic_short_video_collection_def);
        holder.mTvCollectionCount.setText(bean.ugcInfo.hasCollected ? "已收藏" : "收藏");

        // Jumps the Lottie heart straight to its end frame for liked items and to its start for
        // the rest, with no animation while binding.
        if (!bean.ugcInfo.isLike()) {
            holder.mLikeAnimationView.setProgress(0);
        } else {
            holder.mLikeAnimationView.setProgress(1);
        }
        RequestOptions requestOptions = new RequestOptions().frame(1000 * 1000);
        // Sets the cover's scale type from the known video size before the bitmap arrives. Size 0
        // leaves the previous scale type in place.
        if (bean.videoWidth != 0 && bean.videoHeight != 0) {
            if (VideoModel.isVideoLandscape(bean.videoWidth, bean.videoHeight)) {
                requestOptions.fitCenter();
                holder.mImageViewCover.setScaleType(ImageView.ScaleType.FIT_CENTER);
            } else {
                requestOptions.centerCrop();
                holder.mImageViewCover.setScaleType(ImageView.ScaleType.CENTER_CROP);
            }
        }
        Glide.with(holder.itemView.getContext())
                .load(bean.ugcInfo.cover)
                .into(holder.mIvUserHeader);
        // Keeps the target in the holder so onViewRecycled can clear this exact request.
        holder.mCoverTarget = Glide.with(holder.itemView.getContext())
                .asBitmap()
                .load(bean.ugcInfo.frameCover)
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        int width = resource.getWidth();
                        int height = resource.getHeight();
                        // Picks the scale type again from the real frame: landscape frames fit
                        // inside the view. Portrait frames at least 1024 px tall fill it by
                        // cropping, and shorter ones fit. For example, 720×1280 crops and 540×960
                        // fits.
                        if (width > height) {
                            holder.mImageViewCover.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        } else {
                            if (height >= 1024) {
                                holder.mImageViewCover.setScaleType(ImageView.ScaleType.CENTER_CROP);
                            } else {
                                holder.mImageViewCover.setScaleType(ImageView.ScaleType.FIT_CENTER);
                            }
                        }
                        holder.mImageViewCover.setImageBitmap(resource);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                        // Runs when Glide clears the request, such as on recycle, so the view
                        // drops a bitmap it may no longer own.
                        holder.mImageViewCover.setImageDrawable(placeholder);
                    }
                });

        if (!TextUtils.isEmpty(bean.ugcInfo.jumpTitle)) {
            holder.mTvScheme.setText("观看完整版 " + bean.ugcInfo.jumpTitle);
            holder.mFlSchemeLayout.setVisibility(View.VISIBLE);
        } else {
            holder.mFlSchemeLayout.setVisibility(View.GONE);
        }
        // Attached even when the layout is hidden; it only fires once jumpTitle makes the layout
        // visible.
        holder.mFlSchemeLayout.setOnClickListener(v -> WebSearchActivity.start(mContext, bean.ugcInfo.jumpScheme, bean.ugcInfo.jumpTitle));
        holder.mFlUserHeaderLayout.setOnClickListener(v -> {
            // Tapping the header toggles follow only for other users' videos. The model is changed
            // in place before the request result is known, and the follow icon is refreshed from
            // it.
            if (!TextUtils.equals(bean.ugcInfo.uid, UserService.Companion.getInstance().getUid())) {
                if (!bean.ugcInfo.hasFollow) {
                    onClickedFollow(bean.ugcInfo.uid, true);
                    bean.ugcInfo.hasFollow = true;
                    updateFollowState(holder, bean);
                } else {
                    onClickedFollow(bean.ugcInfo.uid, false);
                    bean.ugcInfo.hasFollow = false;
                    updateFollowState(holder, bean);
                }
            }
        });
        holder.commentLayout.setOnClickListener(v -> onClickedComment());
        holder.collectLayout.setOnClickListener(v -> {
            // Collecting requires login; without it a LoginEvent is posted and nothing changes.
            if (!UserService.Companion.getInstance().isLogin()) {
                EventBus.getDefault().post(new LoginEvent());
                return;
            }
            boolean hasCollected = bean.ugcInfo.hasCollected;
            // Sends the inverted state first, then flips the local flag and redraws the icon and
            // label.
            onClickCollection(bean, !hasCollected);
            bean.ugcInfo.hasCollected = !hasCollected;
            holder.mIvCollection.setImageResource(bean.ugcInfo.hasCollected ? R.drawable.ic_short_video_collection : R.drawable.ic_short_video_collection_def);
            holder.mTvCollectionCount.setText(bean.ugcInfo.hasCollected ? "已收藏" : "收藏");
        });
        holder.shareLayout.setOnClickListener(v -> onClickedShare(bean));
        holder.mLikeAnimationView.setOnClickListener(v -> {
            // Sends the new like state, then flips like_state locally: 0 if the item was liked, 1
            // if not. isLike() then gives the new state.
            onClickedLike(bean.vid, !bean.ugcInfo.isLike());
            bean.ugcInfo.like_state = bean.ugcInfo.isLike() ? 0 : 1;
            if (!bean.ugcInfo.isLike()) {
                holder.mLikeAnimationView.cancelAnimation();
                holder.mLikeAnimationView.setProgress(0);
                --bean.ugcInfo.like_count;
                // Keeps the count from going below 0, for example when an unlike follows a count
                // of 0 from the server.
                bean.ugcInfo.like_count = Math.max(bean.ugcInfo.like_count, 0);
            } else {
                bean.ugcInfo.like_count += 1;
                holder.mLikeAnimationView.playAnimation();
            }
            holder.mTvLikeCnt.setText(KotlinExtensionKt.formatCountOr((bean.ugcInfo.like_count), "赞"));
        });
        // In episode mode the jump, related-video and controller views are hidden and the episode
        // picker is shown. It is given the title, the list size and this row's position.
        if (isAboutVideo) {
            holder.seekBarBg.setBackgroundColor(ContextCompat.getColor(mContext, R.color.black));
            holder.mFlSchemeLayout.setVisibility(View.GONE);
            holder.aboutTv.setVisibility(View.GONE);
            holder.controllerLayout.setVisibility(View.GONE);
            holder.selectEpisodeTv.setVisibility(View.VISIBLE);
            holder.selectEpisodeTv.setOnClickListener(v -> new VideoEpisodeFragment(bean.ugcInfo.title, mList.size(), position).setFragmentManager(((FragmentActivity) mContext).getSupportFragmentManager()).show());
        }
    }

    /**
     * The follow icon shows only for videos by another user whom the viewer does not follow yet.
     */
    private void updateFollowState(VideoViewHolder holder, VideoModel bean) {
        if (TextUtils.equals(bean.ugcInfo.uid, UserService.Companion.getInstance().getUid())) {
            //自己
            holder.mIvFollow.setVisibility(View.GONE);
        } else {
            if (!bean.ugcInfo.hasFollow) {
                //关注
                holder.mIvFollow.setVisibility(View.VISIBLE);
            } else {
                //取关
                holder.mIvFollow.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Opens the comment panel on top of the shared player view passed in the constructor.
     */
    private void onClickedComment() {
        new MaterialCommentFragment()
                .setShortVideoView(shortVideoView)
                .setFragmentManager(((FragmentActivity) mContext).getSupportFragmentManager()).show();
    }

    private void onClickedLike(String vid, boolean addOrCancel) {
        viewModel.likeOrUnLike(vid, addOrCancel);
    }

    /**
     * Builds a web share for the video: the link carries the vid, the title and description come
     * from the item's title, and the thumbnail is its cover.
     */
    private void onClickedShare(VideoModel info) {
        String url = "http://h5.videoshare.example/share/#/?id=" + info.vid;
        UMWeb web = new UMWeb(url);
        web.setTitle(info.ugcInfo.title + " 免费观看");//标题
        web.setThumb(new UMImage(mContext, info.ugcInfo.cover));  //缩略图
        web.setDescription(info.ugcInfo.title + " 4K高清在线免费观看");
        new ShareDialog.Builder((FragmentActivity) mContext)
                .setShareLink(web)
                .show();
    }

    /**
     * addOrRemove is true to follow and false to unfollow.
     */
    private void onClickedFollow(String uid, boolean addOrRemove) {
        viewModel.follow(uid, addOrRemove);
    }

    /**
     * Passes the whole model rather than only its id, so the ViewModel gets every field it needs.
     */
    private void onClickCollection(VideoModel video, boolean addOrRemove) {
        viewModel.collection(video, addOrRemove);
    }

    /**
     * Looks up every child view once by id from player_item_short_video_play and keeps it for
     * reuse across binds.
     */
    public static class VideoViewHolder extends AbsViewHolder {

        private final FrameLayout mFlUserHeaderLayout;
        private final ImageView mIvShare;
        public View mRootView;
        public ImageView mImageViewCover;
        /** The cover's pending or finished load, cleared when the holder is recycled. */
        public CustomTarget<Bitmap> mCoverTarget;
        /**
         * Released in onViewRecycled through onDestroy, so it must not be reused after recycling.
         */
        public TXCloudVideoView mVideoView;
        public ImageView mIvUserHeader;
        public TextView mTvAuthor;
        public TextView mTvContent;
        public ImageView mImgComment;
        public TextView mTvCommentCnt;
        public TextView mTvLikeCnt;
        public LottieAnimationView mLikeAnimationView;
        public TextView mTvScheme;
        public View aboutTv;
        public TextView aboutTextTv;
        public TextView mTvCollectionCount;
        public ImageView mIvCollection;
        public ImageView mIvFollow;
        private final FrameLayout mFlSchemeLayout;
        public LinearLayout commentLayout;
        public LinearLayout collectLayout;
        public LinearLayout shareLayout;
        public View controllerLayout;
        public TextView selectEpisodeTv;
        public MaxHeightScrollView contentScrollView;
        public View seekBarBg;

        public VideoViewHolder(@NonNull View itemView) {
            super(itemView);
            this.mRootView = itemView;
            this.mImageViewCover = itemView.findViewById(R.id.iv_cover);
            this.mVideoView = itemView.findViewById(R.id.tcv_video_view);
            this.mIvUserHeader = itemView.findViewById(R.id.item_short_img_author_header);
            this.mTvAuthor = itemView.findViewById(R.id.item_tv_author);
            this.mTvContent = itemView.findViewById(R.id.item_short_tv_content);
            this.mImgComment = itemView.findViewById(R.id.item_short_user_comment);
            this.mTvCommentCnt = itemView.findViewById(R.id.item_short_tv_comment_count);
            this.mTvLikeCnt = itemView.findViewById(R.id.item_short_tv_like_count);
            this.mLikeAnimationView = itemView.findViewById(R.id.item_short_user_like);
            this.mTvScheme = itemView.findViewById(R.id.item_short_tv_scheme);
            this.mFlSchemeLayout = itemView.findViewById(R.id.item_short_video_layout_search);
            this.mTvCollectionCount = itemView.findViewById(R.id.item_short_tv_collection_count);
            this.mIvCollection = itemView.findViewById(R.id.item_short_iv_collection);
            this.mFlUserHeaderLayout = itemView.findViewById(R.id.item_short_fl_user_header);
            this.mIvFollow = itemView.findViewById(R.id.item_short_iv_follow);
            this.mIvShare = itemView.findViewById(R.id.item_iv_share);
            aboutTv = itemView.findViewById(R.id.item_about_video);
            aboutTextTv = itemView.findViewById(R.id.about_video_text_tv);
            contentScrollView = itemView.findViewById(R.id.item_short_tv_scrolling_view);
            commentLayout = itemView.findViewById(R.id.comment_layout);
            collectLayout = itemView.findViewById(R.id.collect_layout);
            shareLayout = itemView.findViewById(R.id.share_layout);
            controllerLayout = itemView.findViewById(R.id.item_short_ll_controller);
            selectEpisodeTv = itemView.findViewById(R.id.select_episode_tv);
            seekBarBg = itemView.findViewById(R.id.seek_bar_bg);
        }
    }
}
