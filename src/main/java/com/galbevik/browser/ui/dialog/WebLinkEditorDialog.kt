/*
 * Presents a full-screen dialog where the user edits the current page address or a search query,
 * or picks from suggestion tags. Text can be submitted three ways: through the SearchListener set
 * as key listener, the IME search action, or the search label. Each of these passes the editor
 * text to the confirm lambda and dismisses. Tapping a tag instead hands that SearchSuggestion to
 * the tag lambda. The caller feeds state in through updateWebViewState and updateSuggestions, and
 * show focuses the editor and raises the soft keyboard.
 */
package com.galbevik.browser.ui.dialog

import android.app.Dialog
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.galbevik.base.conf.JTConfig
import com.galbevik.base.util.ResolutionUtil
import com.galbevik.browser.R
import com.galbevik.browser.databinding.DialogWebLinkEditorBinding
import com.galbevik.browser.model.SearchSuggestion
import com.galbevik.browser.model.WebViewState
import com.galbevik.browser.search.SearchListener
import com.galbevik.browser.util.isIndexPageUrl
import com.galbevik.browser.util.isUrl
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter

class WebLinkEditorDialog(
    context: Context,
    confirmAction: (query: String) -> Unit,
    tagClickAction: (query: SearchSuggestion) -> Unit
) :
    Dialog(context, R.style.EditorDialog), View.OnClickListener {

    /**
     * Set only by inputManager, which the mSearchListener initializer calls. This declaration must
     * stay above mSearchListener, or its null initializer would run afterwards and wipe the cached
     * manager.
     */
    private var mInputManager: InputMethodManager? = null
    private var mConfirmAction: ((query: String) -> Unit)? = confirmAction
    private var mTagClickAction: (query: SearchSuggestion) -> Unit = tagClickAction
    private lateinit var mWebLinkRootViewBinding: DialogWebLinkEditorBinding
    private var mFlowAdapter: TagAdapter<SearchSuggestion>? = null

    private val mSearchSuggestionList: MutableList<SearchSuggestion> = mutableListOf()

    /**
     * Built during property initialization, before init inflates the binding. This works because
     * the lambda reads the binding only when it is invoked.
     */
    private val mSearchListener = SearchListener({
        mConfirmAction?.invoke(mWebLinkRootViewBinding.dialogWebLinkEditor.text.toString())
        dismiss()
    }, inputManager())

    init {
        mWebLinkRootViewBinding = DialogWebLinkEditorBinding.inflate(LayoutInflater.from(context))
        setContentView(mWebLinkRootViewBinding.root)

        initSubViews()
    }

    fun updateWebViewState(viewState: WebViewState?) {
        if (viewState == null) return
        val url = viewState.displayUrl
        // An index page shows as an empty field so the user starts from a blank query. selectAll
        // lets the first keystroke replace any URL that is shown.
        mWebLinkRootViewBinding.dialogWebLinkEditor.setText(if (url.isIndexPageUrl()) "" else url)
        mWebLinkRootViewBinding.dialogWebLinkEditor.selectAll()
    }

    private fun initSubViews() {
        mWebLinkRootViewBinding.dialogEditorImgClear.setOnClickListener(this)
        mWebLinkRootViewBinding.dialogEditorImgBack.setOnClickListener(this)
        mWebLinkRootViewBinding.dialogEditorTvSearch.setOnClickListener(this)
        mWebLinkRootViewBinding.dialogWebLinkEditor.setOnKeyListener(mSearchListener)
        mWebLinkRootViewBinding.dialogWebLinkEditor.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Runs after the edit, so the label follows the text as it now reads.
                if (s.toString().isUrl()) {
                    mWebLinkRootViewBinding.dialogEditorTvSearch.text = context.getString(R.string.go)
                } else {
                    mWebLinkRootViewBinding.dialogEditorTvSearch.text =
                        context.getString(R.string.search_hint)
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })

        // Returning false even after handling the search action leaves the event unconsumed for
        // the editor's default handling.
        mWebLinkRootViewBinding.dialogWebLinkEditor.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                mConfirmAction?.invoke(mWebLinkRootViewBinding.dialogWebLinkEditor.text.toString())
                dismiss()
            }
            false
        }

        initRecyclerView()
    }

    private fun initRecyclerView() {
        // The adapter is given mSearchSuggestionList itself, so updateSuggestions changes its data
        // by editing that list in place.
        mFlowAdapter = object : TagAdapter<SearchSuggestion>(mSearchSuggestionList) {
            override fun getView(parent: FlowLayout, position: Int, t: SearchSuggestion): View {
                return TextView(parent.context).apply {
                    text = t.title
                    this.setTextColor(
                        ContextCompat.getColor(
                            JTConfig.getInstance().context,
                            R.color.color_271d4c
                        )
                    )
                    textSize = 13f
                    // Horizontal padding is 12 dp (8 + 4) and vertical padding is 8 dp.
                    setPadding(
                        ResolutionUtil.dp2Px(8f + 4f),
                        ResolutionUtil.dp2Px(8f),
                        ResolutionUtil.dp2Px(8f + 4f),
                        ResolutionUtil.dp2Px(8f)
                    )
                    setBackgroundResource(R.drawable.bg_shape_seach_suggestion_background)
                }
            }
        }
        mWebLinkRootViewBinding.dialogWebLinkTagFlowLayout.adapter = mFlowAdapter!!

        // position indexes the same list the adapter draws from, and returning true marks the tag
        // click as handled.
        mWebLinkRootViewBinding.dialogWebLinkTagFlowLayout.setOnTagClickListener { view, position, parent ->
            val searchSuggestion = mSearchSuggestionList[position]
            mTagClickAction(searchSuggestion)
            dismiss()
            true
        }
    }

    override fun onStart() {
        super.onStart()
        // Full-screen window anchored to the bottom
        val params = window?.attributes
        params?.width = ViewGroup.LayoutParams.MATCH_PARENT
        params?.height = ViewGroup.LayoutParams.MATCH_PARENT
        params?.gravity = Gravity.BOTTOM
        // The attributes are written back so the changed width, height and gravity take effect on
        // the window.
        window?.attributes = params
    }

    override fun show() {
        super.show()

        // The focus and keyboard request run 200 ms after super.show() returns rather than inline.
        // mInputManager is already set by then, because the listener's initializer filled it.
        mWebLinkRootViewBinding.dialogWebBottomControlGroup.postDelayed({
            mWebLinkRootViewBinding.dialogWebLinkEditor.requestFocus()
            mInputManager?.showSoftInput(mWebLinkRootViewBinding.dialogWebLinkEditor, 0)
        }, 200)
    }

    private fun inputManager(): InputMethodManager {
        // Uses the application context and caches the manager in mInputManager for show to reuse.
        mInputManager =
            context.applicationContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        return mInputManager as InputMethodManager
    }

    override fun onClick(v: View) {
        if (v == mWebLinkRootViewBinding.dialogEditorImgClear) {
            mWebLinkRootViewBinding.dialogWebLinkEditor.setText("")
        } else if (v == mWebLinkRootViewBinding.dialogEditorImgBack) {
            dismiss()
        } else if (v == mWebLinkRootViewBinding.dialogEditorTvSearch) {
            mConfirmAction?.invoke(mWebLinkRootViewBinding.dialogWebLinkEditor.text.toString() ?: "")
            dismiss()

        }
    }

    /**
     * A null argument simply empties the list. Either way the tag layout is told to redraw from
     * the new contents.
     */
    fun updateSuggestions(searchSuggestions: List<SearchSuggestion>?) {
        mSearchSuggestionList.clear()
        searchSuggestions?.let { mSearchSuggestionList.addAll(it) }
        mFlowAdapter?.notifyDataChanged()
    }
}
