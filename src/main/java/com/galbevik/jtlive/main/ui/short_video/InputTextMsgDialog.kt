/*
 * Bottom-anchored dialog that opens with the keyboard up and collects one comment. Text can be
 * sent from the confirm icon or the keyboard's send action. Both go through send(), which ignores
 * blank input, hands the trimmed text to the listener, clears the field and dismisses. dismiss()
 * hides the keyboard and then tells the listener, however the dialog was closed.
 */
package com.galbevik.jtlive.main.ui.short_video

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import com.galbevik.jtlive.databinding.DialogInputTextMsgBinding
import com.galbevik.jtlive.util.ToastUtil

/**
 * The comment input above the keyboard: the text typed is handed to the OnTextSendListener by the
 * send button (or the keyboard's send key), then the dialog closes.
 */
class InputTextMsgDialog(context: Context, themeResId: Int) : Dialog(context, themeResId) {

    /**
     * Callback from the dialog. onTextSend gets the trimmed, non-empty text. dismiss is called
     * after every close of the dialog, not only after a send.
     */
    interface OnTextSendListener {
        fun onTextSend(msg: String?)
        fun dismiss()
    }

    private val binding = DialogInputTextMsgBinding.inflate(layoutInflater)
    private var mOnTextSendListener: OnTextSendListener? = null

    fun setOnTextSendListener(onTextSendListener: OnTextSendListener) {
        mOnTextSendListener = onTextSendListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        window?.run {
            setGravity(Gravity.BOTTOM)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // Keeps the keyboard shown while the dialog is open and resizes the window, so the
            // input row stays above the keyboard.
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }
        binding.ivConfirm.setOnClickListener { send() }
        // Only the send action is consumed. Returning false for other actions leaves them to the
        // default handling.
        binding.etInputMessage.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                send()
                true
            } else {
                false
            }
        }
        binding.etInputMessage.requestFocus()
    }

    private fun send() {
        // Whitespace-only input trims to empty, so a comment of only spaces is refused with a
        // toast and the dialog stays open.
        val msg = binding.etInputMessage.text.toString().trim()
        if (msg.isEmpty()) {
            ToastUtil.showShortToast("请输入评论内容")
            return
        }
        mOnTextSendListener?.onTextSend(msg)
        // The field is cleared before closing, so a reused dialog opens empty.
        binding.etInputMessage.setText("")
        dismiss()
    }

    /**
     * Dialog's cancel path also ends here, so back presses and outside taps hide the keyboard and
     * notify the listener too. The listener hears of the dismissal only after super.dismiss().
     */
    override fun dismiss() {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(binding.etInputMessage.windowToken, 0)
        super.dismiss()
        mOnTextSendListener?.dismiss()
    }
}
