/*
 * Collects a 4-digit numeric password and hands it to every registered listener once the fourth
 * digit arrives. The length filter keeps the text from growing past codeLength, and the watcher
 * acts when the length reaches exactly that value: it copies the text, clears the box and then
 * calls the listeners in the order they were added.
 */
package com.galbevik.jtlive.view

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatEditText

/**
 * A password box of 4 digits: each listener gets the digits once all are entered, and
 * the box is then emptied for the next entry.
 */
class VerifyEditText : AppCompatEditText {
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    fun interface InputCompleteListener {
        fun inputComplete(input: String)
    }

    /**
     * Drives the length filter, the hint and the completion check alike, so changing it changes
     * all three.
     */
    private val codeLength = 4
    private val listeners = ArrayList<InputCompleteListener>()

    init {
        inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
        filters = arrayOf(InputFilter.LengthFilter(codeLength))
        gravity = Gravity.CENTER
        hint = "请输入${codeLength}位数字密码"
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {
                if (s.length == codeLength) {
                    val input = s.toString()
                    // The text is copied first because clear empties this same Editable; clearing
                    // calls afterTextChanged again with length 0, which does nothing.
                    s.clear()
                    // Listeners run after the clear, so one that reads the box finds it empty.
                    listeners.forEach { it.inputComplete(input) }
                }
            }
        })
    }

    fun addInputCompleteListener(listener: InputCompleteListener) {
        listeners.add(listener)
    }
}
