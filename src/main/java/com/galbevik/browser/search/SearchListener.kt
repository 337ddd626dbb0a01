/*
 * Turns an Enter key or an IME action in a text field into the confirm callback, then clears the
 * field's focus and hides the soft keyboard. The class is both a key listener and an editor action
 * listener, so one instance can serve either hook.
 */
package com.galbevik.browser.search

import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView

class SearchListener(
    private val onConfirm: () -> Unit,
    private val inputMethodManager: InputMethodManager,
) : View.OnKeyListener, TextView.OnEditorActionListener {

    override fun onKey(view: View, keyCode: Int, keyEvent: KeyEvent): Boolean {
        // Only key-up is handled; other actions return false so the event is passed on.
        if (keyEvent.action != KeyEvent.ACTION_UP) return false

        if (keyCode == KeyEvent.KEYCODE_ENTER) {
            Log.d("kovix"," keyCodeEnter >> ")
            onConfirm()
            view.clearFocus()
            inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
            return true
        }
        return false
    }

    override fun onEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
        Log.d("kovix"," action = $actionId >> event = $event")
        if (
            actionId == EditorInfo.IME_ACTION_GO ||
            actionId == EditorInfo.IME_ACTION_SEARCH ||
            actionId == EditorInfo.IME_ACTION_SEND ||
            actionId == EditorInfo.IME_ACTION_NEXT ||
            actionId == EditorInfo.IME_ACTION_DONE ||
            (event?.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN)
        ) {
            onConfirm()
            view.clearFocus()
            inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
            // Returning true consumes the action so the field does not handle it further.
            return true
        }
        return false
    }
}
