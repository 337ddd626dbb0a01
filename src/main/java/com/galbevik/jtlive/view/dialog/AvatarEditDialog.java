/*
 * Bottom sheet offering album or camera as the source for an avatar. Cancel only dismisses. The
 * album and camera rows run the listeners passed to the constructor as they are, and those rows do
 * not dismiss the dialog.
 */
package com.galbevik.jtlive.view.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.galbevik.base.ui.dialog.BaseDialog;
import com.galbevik.base.ui.dialog.DialogView;
import com.galbevik.jtlive.R;

public class AvatarEditDialog extends BaseDialog {
    private View.OnClickListener cameraListener;
    private View.OnClickListener albumListener;

    public AvatarEditDialog(Context context, View.OnClickListener cameraListener, View.OnClickListener albumListener) {
        super(context);
        this.cameraListener = cameraListener;
        this.albumListener = albumListener;
    }

    @Override
    protected void initView(View view) {
        view.findViewById(R.id.btn_cancel).setOnClickListener(v -> {
            dismissDialog();
        });
        // Nothing here dismisses the dialog on these taps, so it stays open unless the caller's
        // listener closes it. A null listener leaves the row without an action.
        view.findViewById(R.id.album_tv).setOnClickListener(albumListener);
        view.findViewById(R.id.camera_tv).setOnClickListener(cameraListener);
    }


    @Override
    protected void initDialogAttribute(DialogView dialogView) {
        super.initDialogAttribute(dialogView);
        // This dialog closes on an outside tap, unlike the agreement, tip and teenager dialogs.
        dialogView.setCanceledOnTouchOutside(true);
        // Full width at the bottom with content height, so it sits as a sheet along the screen's
        // lower edge.
        dialogView.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        dialogView.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        dialogView.setGravity(Gravity.BOTTOM);
        dialogView.setDimAmount(0.3f);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_avatar_edit;
    }
}
