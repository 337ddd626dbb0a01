/*
 * Shows a bottom sheet with the material card and comment list for the video now playing in a
 * SuperShortVideoView, lets the user post comments, and shrinks and moves that video as the sheet
 * moves. setShortVideoView must run before the sheet is shown, because onCreateView passes to
 * bindView only when the view is set. bindView reads the current video bean, attaches the adapter
 * and starts the loading chain: getVideoMaterial sets subjectId and subjectType, which
 * getVideoComment, comment and the reply sheet all reuse. Sheet state callbacks animate the video
 * and record its size and top; startAnimator reads those values on every drag frame.
 */
package com.galbevik.jtlive.main.ui.short_video

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallback
import com.galbevik.base.http.model.HttpData
import com.galbevik.base.ui.dialog.BaseBottomSheetDialog
import com.galbevik.base.ui.dialog.BottomSheetDialog
import com.galbevik.base.util.TimeUtil
import com.galbevik.jtlive.R
import com.galbevik.jtlive.databinding.FragmentMaterialCommentBinding
import com.galbevik.jtlive.service.UserService
import com.galbevik.jtlive.service.api.CommentApi
import com.galbevik.jtlive.service.api.CommentListApi
import com.galbevik.jtlive.service.api.VideoMaterialApi
import com.galbevik.jtlive.service.bean.MaterialExpandEvent
import com.galbevik.base.util.ResolutionUtil
import com.galbevik.jtlive.util.ToastUtil
import com.galbevik.jtlive.view.SuperShortVideoView
import com.galbevik.jtlive.view.callback.SoftKeyBoardListener

import org.greenrobot.eventbus.EventBus

class MaterialCommentFragment : BottomSheetDialog() {

    /**
     * Valid only after onCreateView assigns _binding; the getter throws while _binding is null.
     */
    private val binding get() = _binding!!
    private var _binding: FragmentMaterialCommentBinding? = null
    private var rootView: View? = null
    private var mKeyBoardListener: SoftKeyBoardListener? = null
    private var inputTextMsgDialog: InputTextMsgDialog? = null

    /**
     * Must be assigned, normally through setShortVideoView, before the view is created.
     */
    var superShortVideoView: SuperShortVideoView? = null
    /**
     * These three values are re-measured from the current video view on each sheet state change
     * and read by startAnimator while the sheet is dragged.
     */
    private var videoWidth: Int = 0
    private var videoHeight: Int = 0
    private var videoViewTop: Float = 0F
    private var materialId: String? = null
    private var videoId = ""
    private var subjectId: String = ""
    private var subjectType: String = ""

    /**
     * Holds items in display order: the optional material card, then a count header or an empty
     * placeholder, then comment rows. The adapter wraps this same list, so each change is followed
     * by a notify call.
     */
    private val dataList = mutableListOf<MultiItemEntity>()
    private var mAdapter: MaterialCommentAdapter? = null

    /**
     * Returns this so the caller can chain further calls on the sheet.
     */
    fun setShortVideoView(shortVideoView: SuperShortVideoView): BottomSheetDialog? {
        superShortVideoView = shortVideoView
        return this
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentMaterialCommentBinding.inflate(inflater, container, false)
        // A sheet that the system re-creates has no video view to comment on, so it closes.
        if (superShortVideoView == null) dismiss() else bindView(binding.root)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // bottomSheet comes from the base dialog and exists by onStart, so the background is
        // applied there rather than in onCreateView.
        bottomSheet.setBackgroundResource(R.drawable.material_ccomment_fragment_bg);
    }

    override fun getTheme(): Int {
        return R.style.MaterialCommentDialogStyle
    }

    /**
     * The root height is three quarters of the screen, e.g. a 2400 px screen gives an 1800 px
     * sheet. startAnimator uses the same figure as dialogHeight.
     */
    public override fun bindView(inflate: View?) {
        rootView = inflate?.findViewById(R.id.dialog_comments_layout)
        rootView?.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                getScreenHeight() * 3 / 4,
        )

        binding.commentLayout.setOnClickListener {
            // A new input dialog is built on each tap; keyBoardHide dismisses it and clears the
            // field.
            inputTextMsgDialog = InputTextMsgDialog(context!!, R.style.dialog)
            inputTextMsgDialog!!.setOnTextSendListener(object : InputTextMsgDialog.OnTextSendListener {
                override fun onTextSend(msg: String?) {
                    // An empty parentId posts a top-level comment on the current subject.
                    comment("", msg!!)
                }

                override fun dismiss() {

                }
            })
            if (inputTextMsgDialog != null) {
                inputTextMsgDialog!!.show()
            }
        }
        //keyboard listener
        mKeyBoardListener = SoftKeyBoardListener(activity, object : SoftKeyBoardListener.OnSoftKeyBoardChangeListener {
            override fun keyBoardShow(height: Int) {

            }

            // Closing the keyboard also closes the input dialog, so typing ends when the keyboard
            // hides.
            override fun keyBoardHide(height: Int) {
                if (inputTextMsgDialog != null) {
                    if (inputTextMsgDialog!!.isShowing) {
                        inputTextMsgDialog!!.dismiss()
                    }
                    inputTextMsgDialog!!.cancel()
                    inputTextMsgDialog = null
                }
            }
        })

        //手势
        goBehaviorChanged()

        // materialId may be null, which picks the video path in getVideoMaterial; the current bean
        // itself must exist or the next line throws.
        materialId = superShortVideoView?.getCurrentVideoBean()?.materialId
        videoId = superShortVideoView?.getCurrentVideoBean()!!.vid
        binding.rv.layoutManager = LinearLayoutManager(activity)
        // The adapter is attached before loading starts, so items appended by the network
        // callbacks reach a live adapter.
        mAdapter = MaterialCommentAdapter(dataList)
        binding.rv.adapter = mAdapter
        // A reply opens a second sheet for the tapped comment under the same subject id and type.
        mAdapter?.setOnReplyListener {
            SecondCommentFragment(it!!, subjectId, subjectType).setFragmentManager(activity?.supportFragmentManager).show()
        }
        // Must run after the ids above are read, because it decides the subject from materialId
        // and videoId.
        getVideoMaterial(inflate)
    }

    /**
     * 手势
     */
    private fun goBehaviorChanged() {
        setBehaviorChanged(object : BaseBottomSheetDialog.IBehaviorChanged {
            override fun changedState(parent: View?, state: Int) {
                // Sizes are re-read on every state change; a missing video view ends the handler
                // and leaves the stored values unchanged.
                val screenWidth = getScreenWidth().toFloat()
                val height = getScreenHeight().toFloat()
                val contentHeight = height - ResolutionUtil.dip2px(context, 42f).toFloat()
                val pauseImg = superShortVideoView?.getCurrentPauseImg()
                val videoView = superShortVideoView?.getCurrentVideoView() ?: return
                videoHeight = videoView.height
                videoWidth = superShortVideoView?.getCurrentVideoWidth()!!
                videoViewTop = videoView.top.toFloat()
                when (state) {
                    BottomSheetBehavior.STATE_DRAGGING -> {}
                    BottomSheetBehavior.STATE_EXPANDED -> {
                        EventBus.getDefault().post(MaterialExpandEvent(true))
                        // While the sheet is expanded the pause overlay is hidden; the collapse
                        // branch shows it again once its animation ends.
                        if (!superShortVideoView?.getCurrentVodPlayer()!!.isPlaying) {
                            pauseImg?.visibility = View.GONE
                        }
                        // Posted so bottomSheet.y is read after the sheet has been laid out at its
                        // expanded position.
                        bottomSheet?.post {
                            Log.e("TAG", "bottomSheet==" + bottomSheet.y)
                            Log.e("TAG", "==dialogHeight==" + getScreenHeight() * 3 / 4)
                            Log.e("TAG", "height==$height")
                            Log.e("TAG", "==statusBar===" + ResolutionUtil.getStatusBarHeight(activity))
                            Log.e("TAG", "videoViewTexture.height===" + superShortVideoView?.getCurrentVideoHeight()!!)
                            Log.e("TAG", "videoView.height===" + videoView.height)
                            val pivotXValue = screenWidth / 2.0f
                            val dragRange: Float = bottomSheet.y
                            // For a video shorter than the content area it is scaled to fit above
                            // the sheet, pivoting on its top centre, and moved up by videoViewTop.
                            // E.g. sheet top 600 with videoHeight 1000 gives scale 0.6; a sheet
                            // top below the video keeps scale 1.
                            if (videoHeight < contentHeight) {
                                var valueAnimator: ObjectAnimator
                                var valueAnimator1: ObjectAnimator
                                if (dragRange > videoHeight) {
                                    valueAnimator = ObjectAnimator.ofFloat(videoView, "scaleX", 1f)
                                    valueAnimator1 = ObjectAnimator.ofFloat(videoView, "scaleY", 1f)
                                } else {
                                    val scale = dragRange / videoHeight
                                    Log.e("TAG", "scaleX===$scale")
                                    valueAnimator = ObjectAnimator.ofFloat(videoView, "scaleX", scale)
                                    valueAnimator1 = ObjectAnimator.ofFloat(videoView, "scaleY", scale)
                                }
                                Log.e("TAG", "top===$videoViewTop")
                                val valueAnimator2: ObjectAnimator = ObjectAnimator.ofFloat(videoView, "pivotX", pivotXValue)
                                val valueAnimator3 = ObjectAnimator.ofFloat(videoView, "pivotY", 0f)
                                val valueAnimator4 = ObjectAnimator.ofFloat(videoView, "translationY", -videoViewTop)
                                val animatorSet = AnimatorSet()
                                animatorSet.playTogether(valueAnimator, valueAnimator1, valueAnimator2, valueAnimator3, valueAnimator4)
                                animatorSet.duration = 240
                                animatorSet.start()
                            } else {
                                Log.e("TAG", "contentHeight==$contentHeight")
                                // For a tall video the scale is a quarter screen plus status bar
                                // over contentHeight. E.g. height 2400, status bar 80 and
                                // contentHeight 2274 give (600 + 80) / 2274 ≈ 0.30.
                                val scale = (height / 4 + ResolutionUtil.getStatusBarHeight(activity)) / contentHeight
                                val valueAnimator = ObjectAnimator.ofFloat(videoView, "scaleX", scale)
                                val valueAnimator1 = ObjectAnimator.ofFloat(videoView, "scaleY", scale)
                                val valueAnimator2: ObjectAnimator = ObjectAnimator.ofFloat(videoView, "pivotX", pivotXValue)
                                val valueAnimator3 = ObjectAnimator.ofFloat(videoView, "pivotY", 0f)
                                val valueAnimator4 = ObjectAnimator.ofFloat(videoView, "translationY", 0f)
                                val animatorSet = AnimatorSet()
                                animatorSet.playTogether(valueAnimator, valueAnimator1, valueAnimator2, valueAnimator3, valueAnimator4)
                                animatorSet.duration = 240
                                animatorSet.start()
                            }
                        }
                    }
                    BottomSheetBehavior.STATE_COLLAPSED -> {
                        // Subscribers get false here and true on expand. Scale and translation
                        // return to 1 and 0, with the pivot at the top left.
                        EventBus.getDefault().post(MaterialExpandEvent(false))
                        var valueAnimator = ObjectAnimator.ofFloat(videoView, "scaleX", 1f)
                        var valueAnimator1 = ObjectAnimator.ofFloat(videoView, "scaleY", 1f)
                        var valueAnimator2 = ObjectAnimator.ofFloat(videoView, "pivotX", 0f)
                        var valueAnimator3 = ObjectAnimator.ofFloat(videoView, "pivotY", 0f)
                        var valueAnimator4 = ObjectAnimator.ofFloat(videoView, "translationY", 0f)
                        val animatorSet = AnimatorSet()
                        animatorSet.playTogether(valueAnimator, valueAnimator1, valueAnimator2, valueAnimator3, valueAnimator4)
                        animatorSet.duration = 240
                        animatorSet.start()
                        // The listener is added after start but still gets onAnimationEnd, since
                        // the 240 ms set ends on a later frame.
                        animatorSet.addListener(object : Animator.AnimatorListener {
                            override fun onAnimationStart(animation: Animator) {}
                            override fun onAnimationEnd(animation: Animator) {
                                if (superShortVideoView?.getCurrentVodPlayer() != null) {
                                    if (!superShortVideoView?.getCurrentVodPlayer()!!.isPlaying) {
                                        pauseImg?.visibility = View.VISIBLE
                                    }
                                }
                            }

                            override fun onAnimationCancel(animation: Animator) {}
                            override fun onAnimationRepeat(animation: Animator) {}
                        })
                    }
                    BottomSheetBehavior.STATE_HIDDEN -> {}
                }
            }

            // Runs on every drag frame, so startAnimator sets view properties directly instead of
            // animating.
            override fun changedOffset(bottomSheet: View, slideOffset: Float) {
                startAnimator(bottomSheet, slideOffset)
            }
        })
    }

    /**
     * 滑动时视频效果
     * @param bottomSheet
     * @param slideOffset
     */
    private fun startAnimator(bottomSheet: View, slideOffset: Float) {
        // Tracks the sheet frame by frame using videoHeight and videoViewTop from the latest state
        // change; before any state change both are 0.
        val statusBarHeight = ResolutionUtil.getStatusBarHeight(activity)
        val dialogHeight = getScreenHeight() * 3 / 4
        val videoView = superShortVideoView?.getCurrentVideoView()
        val width = getScreenWidth()
        val height = getScreenHeight()
        val contentHeight = height.toFloat() - ResolutionUtil.dip2px(context, 42f).toFloat()
        val pivotXValue = width.toFloat() / 2
        // dif is how far the video's height has moved from the value stored at the last state
        // change.
        val dif = videoView!!.height - videoHeight
        // videoViewTop is scaled by the part of the screen below the sheet top, less the status
        // bar, over dialogHeight. E.g. height 2400, sheet top 1200, status bar 80, dialogHeight
        // 1800, videoViewTop 300 gives 1120 × 300 / 1800 ≈ 187.
        val newVideoTop = (height - bottomSheet.y - statusBarHeight) * videoViewTop / dialogHeight
        val translationY = dif + newVideoTop
        if (videoHeight < contentHeight) {
            if (bottomSheet.y < videoHeight) {
                val scale = bottomSheet.y / videoHeight
                videoView.scaleX = scale
                videoView.scaleY = scale
            } else {
                videoView.scaleX = 1f
                videoView.scaleY = 1f
            }
            videoView.pivotX = pivotXValue
            videoView.pivotY = 0f
            Log.e("TAG", ("==" + bottomSheet.y).toString() + "==dif==" + dif)
            // If the visible sheet is no taller than dif the video stays in place. If the space
            // above the sheet, less status bar and video height, is at most dif, the video is
            // pinned at the top. Otherwise the sign of slideOffset picks the direction.
            if (height - bottomSheet.y <= dif) {
                videoView.translationY = 0f
            } else if (bottomSheet.y - statusBarHeight - videoHeight <= dif) {
                videoView.translationY = -videoViewTop
            } else {
                videoView.translationY = if (slideOffset > 0) -translationY else translationY
            }
        } else {
            // A tall video scales in step with the sheet top, e.g. 1137 / 2274 = 0.5.
            val scale = bottomSheet.y / contentHeight
            videoView.scaleX = scale
            videoView.scaleY = scale
            videoView.pivotX = pivotXValue
            videoView.pivotY = 0f
        }
    }

    private fun getVideoMaterial(rootView: View?) {
        // A non-empty materialId makes the material the subject; otherwise the video id with type
        // video is used.
        if (!TextUtils.isEmpty(materialId)) {
            subjectId = materialId!!
            subjectType = "material"
            EasyHttp.get(this)
                    .api(VideoMaterialApi(materialId))
                    .request(object : HttpCallback<HttpData<VideoMaterialApi.VideoMaterialBean>>(null) {
                        override fun onSucceed(result: HttpData<VideoMaterialApi.VideoMaterialBean>) {
                            super.onSucceed(result)
                            if (result.isRequestSucceed) {
                                val videoMaterialBean = result.data

                                // The material card is added before comments are requested, and
                                // only from this success path, so it always comes first in the
                                // list.
                                binding.topView.visibility = View.VISIBLE
                                dataList.add(videoMaterialBean!!)
                                mAdapter?.notifyDataSetChanged()

                                getVideoComment(subjectId, subjectType)
                            }
                        }
                    })
        } else {
            subjectId = videoId
            subjectType = "video"
            getVideoComment(videoId, "video")
        }

    }

    /**
     * The parameter holds whichever subject id getVideoMaterial chose, material or video.
     */
    private fun getVideoComment(videoId: String, subjectType: String) {
        EasyHttp.get(this)
                .api(CommentListApi(videoId, subjectType))
                .request(object : HttpCallback<HttpData<CommentListApi.CommentListBean>>(null) {
                    override fun onSucceed(result: HttpData<CommentListApi.CommentListBean>) {
                        super.onSucceed(result)
                        if (result.isRequestSucceed) {
                            val commentListBean = result.data
                            // Null data gives only the empty placeholder. Otherwise a header with
                            // the total comes first, then the rows, each marked isReply and set to
                            // item type 2.
                            if (commentListBean == null) {
                                dataList.add(CommentEmptyBean())
                            } else {
                                dataList.add(CommentTopBean(commentListBean.total))
                                for (datum in commentListBean.rows) {
                                    datum.isReply = true
                                    datum.itemType = 2
                                }
                                dataList.addAll(commentListBean.rows)
                            }
                            binding.rv.adapter?.notifyDataSetChanged()
                        }
                    }
                })
    }

    /**
     * On success the new comment is inserted locally rather than by reloading the list from the
     * server.
     */
    private fun comment(parentId: String, content: String) {
        EasyHttp.post(this)
                .api(CommentApi(parentId, UserService.getInstance().uid, content, subjectId, subjectType))
                .request(object : HttpCallback<HttpData<Void>>(null) {

                    override fun onSucceed(result: HttpData<Void>) {
                        super.onSucceed(result)
                        if (result.isRequestSucceed) {
                            // A new comment goes directly after the count header (type 1), or
                            // first while the comments have not loaded. The empty placeholder
                            // (type 3) in that place is removed first.
                            var index = dataList.indexOfFirst { it.itemType == 1 || it.itemType == 3 } + 1
                            // E.g. [material card, placeholder] gives index 2; the placeholder is
                            // removed and the comment goes to position 1. With neither type
                            // present, indexOfFirst returns -1 and the comment goes first.
                            if (index > 0 && dataList[index - 1].itemType == 3) {
                                dataList?.removeAt(--index)
                            }
                            val userInfo = UserService.getInstance().userInfo
                            // The local item has an empty id, the current time and the signed-in
                            // user's avatar, nickname and uid; item type 2 matches the rows loaded
                            // from the server.
                            dataList.add(index, CommentListApi.CommentItemBean("", content, TimeUtil.getCurrentTime(), CommentListApi.User(userInfo!!.avatar, userInfo!!.nickname, UserService.getInstance().uid), 0, false, 2))
                            mAdapter?.notifyDataSetChanged()
                        } else {
                            // On a non-success reply the server's message is shown and the list is
                            // left unchanged.
                            ToastUtil.showShortToast(activity, result.message)
                        }
                    }
                })
    }

    /**
     * Full display sizes in pixels from resources; the layout and both animation paths compute
     * their sizes from these.
     */
    private fun getScreenHeight(): Int {
        return resources.displayMetrics.heightPixels
    }

    private fun getScreenWidth(): Int {
        return resources.displayMetrics.widthPixels
    }

    override fun onStop() {
        super.onStop()
        // From Android 9 on, the dialog window's animation value is replaced with -1 each time the
        // sheet stops.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            if (dialog != null) {
                val window = dialog!!.window
                if (window != null) {
                    window.setWindowAnimations(-1)
                }
            }
        }
    }


}
