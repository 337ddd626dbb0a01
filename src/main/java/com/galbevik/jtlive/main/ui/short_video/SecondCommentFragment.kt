/*
 * Shows one comment and its replies in a bottom sheet and lets the user post a reply to it.
 * Constructor values go into the arguments bundle; onCreate reads them back into commentBean,
 * subjectId and subjectType. onCreateView inflates the layout, and initView draws the main comment
 * and starts the reply request. Fetched replies and newly posted ones both go into dataList, the
 * list the adapter renders, and each change is followed by notifyDataSetChanged. Tapping the
 * comment bar opens an InputTextMsgDialog whose text is sent through comment(), and a keyboard
 * listener disposes of that dialog when the keyboard hides.
 */
package com.galbevik.jtlive.main.ui.short_video

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallback
import com.galbevik.base.http.model.HttpData
import com.galbevik.base.ui.dialog.BottomSheetDialog
import com.galbevik.base.util.TimeUtil
import com.galbevik.jtlive.R
import com.galbevik.jtlive.databinding.FragmentSecondCommentBinding
import com.galbevik.jtlive.service.UserService
import com.galbevik.jtlive.service.api.CommentApi
import com.galbevik.jtlive.service.api.CommentListApi
import com.galbevik.jtlive.service.api.SecondCommentApi
import com.galbevik.base.util.ResolutionUtil
import com.galbevik.jtlive.util.ToastUtil
import com.galbevik.jtlive.view.callback.SoftKeyBoardListener

class SecondCommentFragment() : BottomSheetDialog() {
    private var _binding: FragmentSecondCommentBinding? = null
    private val binding get() = _binding!!

    /**
     * Empty until onCreate fills it from the arguments; comment() passes it unchanged to
     * CommentApi, as it does subjectType.
     */
    private var subjectId: String = ""
    private var subjectType: String = ""

    private var inputTextMsgDialog: InputTextMsgDialog? = null
    private var mKeyBoardListener: SoftKeyBoardListener? = null

    /**
     * The comment whose replies are shown; initView and both requests dereference it with !!, so
     * it must be set before onCreateView.
     */
    var commentBean: CommentListApi.CommentItemBean? = null

    /**
     * Constructor values are written to the arguments bundle, so a sheet that the system re-creates
     * with the no-argument constructor gets them back in onCreate.
     */
    constructor(
        _commentBean: CommentListApi.CommentItemBean,
        _subjectId: String,
        _subjectType: String
    ) : this() {
        arguments = Bundle().apply {
            putSerializable("commentBean", _commentBean)
            putString("subjectId", _subjectId)
            putString("subjectType", _subjectType)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // as? yields null instead of throwing when the stored value is missing or of another
            // type.
            commentBean = it.getSerializable("commentBean") as? CommentListApi.CommentItemBean
            subjectId = it.getString("subjectId", "")
            subjectType = it.getString("subjectType", "")
        }
    }

    /**
     * The adapter is given this same list instance, so adding to it and calling
     * notifyDataSetChanged updates the rows.
     */
    private val dataList: MutableList<MultiItemEntity> = ArrayList()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentSecondCommentBinding.inflate(inflater, container, false)
        // initView must run after the binding is inflated, because it reads binding and
        // commentBean right away.
        initView()
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Replaces the sheet container's background each time the dialog starts.
        bottomSheet.setBackgroundResource(R.drawable.material_ccomment_fragment_bg)
    }

    fun initView() {
        // The comment area is three quarters of the screen height; a 2400 px screen gives 1800 px.
        binding?.dialogCommentsLayout?.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ResolutionUtil.getScreenHeight(activity) * 3 / 4
        )

        binding?.commentLayout?.setOnClickListener {
            // A new input dialog is built on every tap; the keyboard listener below disposes of it
            // later.
            inputTextMsgDialog = InputTextMsgDialog(context!!, R.style.dialog)
            inputTextMsgDialog?.setOnTextSendListener(object :
                InputTextMsgDialog.OnTextSendListener {
                override fun onTextSend(msg: String?) {
                    // The reply is posted with the main comment's id as its parent id.
                    comment(commentBean!!.id, msg!!)
                }

                override fun dismiss() {

                }
            })
            inputTextMsgDialog?.show()
        }

        // 监听键盘关闭
        mKeyBoardListener = SoftKeyBoardListener(
            activity,
            object : SoftKeyBoardListener.OnSoftKeyBoardChangeListener {
                override fun keyBoardShow(height: Int) {

                }

                // On keyboard hide, the input dialog is dismissed if showing, canceled and
                // dropped, so the next tap starts fresh.
                override fun keyBoardHide(height: Int) {
                    if (inputTextMsgDialog != null) {
                        if (inputTextMsgDialog!!.isShowing) {
                            inputTextMsgDialog?.dismiss()
                        }
                        inputTextMsgDialog?.cancel()
                        inputTextMsgDialog = null
                    }
                }

            })

        binding.backImg.setOnClickListener { dismiss() }

        // Fills the header from the main comment; mainTv is shown and replayTv hidden for this
        // header.
        Glide.with(context!!).load(commentBean!!.user.avatar).into(binding.mainComment.headImg)
        binding.mainComment.mainTv.visibility = View.VISIBLE
        binding.mainComment.nameTv.text = commentBean!!.user.nickname
        binding.mainComment.locationTv.text = TimeUtil.getCommentDateTime(commentBean!!.createdAt)
        binding.mainComment.contentTv.text = commentBean!!.content
        binding.mainComment.replayTv.visibility = View.GONE


        binding.rv.layoutManager = LinearLayoutManager(activity)
        binding.rv.adapter = MaterialCommentAdapter(dataList)

        getSecondComment()
    }

    /**
     * A failed request or null data leaves dataList untouched; only a success with data appends
     * the rows.
     */
    private fun getSecondComment() {
        EasyHttp.get(this).api(SecondCommentApi(commentBean!!.id)).request(object :
            HttpCallback<HttpData<SecondCommentApi.CommentListBean>>(null) {
            override fun onSucceed(result: HttpData<SecondCommentApi.CommentListBean>) {
                super.onSucceed(result)
                if (result.isRequestSucceed) {
                    val data = result.data
                    if (data != null) {
                        binding.allCommentTv.visibility = View.VISIBLE
                        // A total of 5 sets the title to "5条回复".
                        binding.titleTv.text = "${data.total}条回复"
                        // Fetched rows get the same isReply and itemType values as comments posted
                        // locally, so the adapter treats both alike.
                        data.rows.forEach { it.isReply = false; it.itemType = 2 }
                        dataList.addAll(data.rows)
                        binding.rv.adapter?.notifyDataSetChanged()
                    }
                }
            }
        })
    }

    /**
     * Posts a reply for the current user; on success a local copy goes to the top of the list
     * without refetching, and on failure the server message is shown as a toast.
     */
    fun comment(parentId: String, content: String) {
        EasyHttp.post(this).api(
            CommentApi(
                parentId,
                UserService.getInstance().uid,
                content,
                subjectId,
                subjectType
            )
        ).request(object : HttpCallback<HttpData<Void>>(null) {
            override fun onSucceed(result: HttpData<Void>) {
                super.onSucceed(result)
                if (result.isRequestSucceed) {
                    val user = UserService.getInstance().userInfo
                    // Inserting at index 0 puts the new reply above the fetched ones; it is built
                    // with the current user's avatar, nickname and uid and the current time.
                    dataList.add(
                        0,
                        CommentListApi.CommentItemBean(
                            "",
                            content,
                            TimeUtil.getCurrentTime(),
                            CommentListApi.User(
                                user!!.avatar,
                                user.nickname,
                                UserService.getInstance().uid
                            ),
                            0,
                            false, 2
                        )
                    )
                    binding.rv.adapter?.notifyDataSetChanged()
                } else {
                    ToastUtil.showShortToast(result.message)
                }
            }
        })
    }


}
