/*
 * A plain Dialog wrapper that builds its window lazily. The first show inflates getLayoutId, sets
 * a transparent background, and then calls initView and initDialogAttribute, in that order,
 * exactly once. Later calls show the same dialog again without rebuilding it. dismissDialog hides
 * it but keeps it for reuse.
 */
package com.galbevik.base.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

/**
 * A dialog built from {@link #getLayoutId()}: subclasses bind the view in {@link #initView(View)}
 * and set the window in {@link #initDialogAttribute(DialogView)}.
 */
public abstract class BaseDialog {

    protected Context mContext;

    private Dialog mDialog;

    public BaseDialog(Context context) {
        mContext = context;
    }

    protected abstract void initView(View view);

    protected abstract int getLayoutId();

    /**
     * Optional hook; by default the window keeps its standard size and gravity.
     */
    protected void initDialogAttribute(DialogView dialogView) {
    }

    public void show() {
        if (mDialog == null) {
            mDialog = new Dialog(mContext);
            mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Inflating with a null root drops the layout_ attributes of the XML root, so size and
            // gravity belong in initDialogAttribute.
            View view = LayoutInflater.from(mContext).inflate(getLayoutId(), null);
            mDialog.setContentView(view);
            Window window = mDialog.getWindow();
            if (window != null) {
                // A transparent window background lets the layout's own background give the dialog
                // its shape.
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            initView(view);
            // Runs after setContentView, so the window attributes it sets are not overridden by
            // the content being attached.
            initDialogAttribute(new DialogView(mDialog));
        }
        mDialog.show();
    }

    public void dismissDialog() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }
}
