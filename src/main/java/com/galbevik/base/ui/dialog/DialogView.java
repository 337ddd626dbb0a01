/*
 * Window settings for a Dialog. Each size, gravity or dim setter reads the window's current
 * LayoutParams, changes one field and writes them back, so earlier changes are kept. Every setter
 * except setCanceledOnTouchOutside does nothing when the dialog has no window.
 */
package com.galbevik.base.ui.dialog;

import android.app.Dialog;
import android.view.Window;
import android.view.WindowManager;

/**
 * The window settings of a {@link BaseDialog}: size, gravity, dim and outside touch.
 */
public class DialogView {

    private final Dialog dialog;

    /**
     * Package-private, so only code in this package, such as BaseDialog, creates it.
     */
    DialogView(Dialog dialog) {
        this.dialog = dialog;
    }

    private void update(LayoutChange change) {
        Window window = dialog.getWindow();
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams params = window.getAttributes();
        change.apply(params);
        // The changed params only take effect once they are set back on the window.
        window.setAttributes(params);
    }

    public void setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
    }

    public void setWidth(int width) {
        // Takes pixels or a constant such as ViewGroup.LayoutParams.MATCH_PARENT.
        update(params -> params.width = width);
    }

    public void setHeight(int height) {
        update(params -> params.height = height);
    }

    public void setGravity(int gravity) {
        update(params -> params.gravity = gravity);
    }

    public void setDimAmount(float amount) {
        update(params -> {
            params.dimAmount = amount;
            // dimAmount only darkens what is behind the dialog while FLAG_DIM_BEHIND is set, so
            // the flag is added too.
            params.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        });
    }

    private interface LayoutChange {
        void apply(WindowManager.LayoutParams params);
    }
}
