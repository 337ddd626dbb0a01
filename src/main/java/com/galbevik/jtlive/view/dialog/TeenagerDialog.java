/*
 * Bottom prompt about teenager mode whose message includes the app's own label. The open button
 * dismisses this dialog and shows a TeenagerPasswordDialog built from the same context. The ok
 * button only dismisses. getAppName() reads the label from the package manager and falls back to
 * an empty string on any error.
 */
package com.galbevik.jtlive.view.dialog;

import android.content.Context;
import android.content.pm.PackageManager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galbevik.base.ui.dialog.BaseDialog;
import com.galbevik.base.ui.dialog.DialogView;
import com.galbevik.jtlive.R;

/**
 * Teenager-mode prompt; the open button hands over to TeenagerPasswordDialog.
 */
public class TeenagerDialog extends BaseDialog {

    public TeenagerDialog(Context context) {
        super(context);
    }

    @Override
    protected void initView(View view) {
        view.findViewById(R.id.open_btn).setOnClickListener((v) -> {
            dismissDialog();
            // This dialog is dismissed before the next one is shown. The password dialog itself
            // decides whether to set or clear a password, based on the stored flag.
            new TeenagerPasswordDialog(mContext).show();
        });
        view.findViewById(R.id.ok_btn).setOnClickListener((v) -> {
            dismissDialog();
        });

        TextView content = view.findViewById(R.id.teenager_tip_tv);
        // If getAppName() fails it returns "", and the text then shows empty brackets 「」.
        content.setText("「" + getAppName() + "」与您共同守护孩子健康成长，\n青少年模式下功能限制使用，请监护人主动设置");

    }

    @Override
    protected void initDialogAttribute(DialogView dialogView) {
        super.initDialogAttribute(dialogView);
        // Outside taps are ignored, so the prompt closes only through its buttons.
        dialogView.setCanceledOnTouchOutside(false);
        dialogView.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        dialogView.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        dialogView.setGravity(Gravity.BOTTOM);
        dialogView.setDimAmount(0.3f);
    }

    /**
     * Looks up the ApplicationInfo of this app's own package, then loads its label. Appending to
     * "" turns the returned CharSequence into a String. Any exception is printed and "" is
     * returned.
     */
    public String getAppName(){
        String appName = "";
        try{
            appName  += mContext.getApplicationContext().getPackageManager()
                    .getApplicationInfo(mContext.getApplicationContext().getPackageName(), PackageManager.GET_META_DATA)
                    .loadLabel(mContext.getApplicationContext().getPackageManager());
        }catch (Exception e){
            e.printStackTrace();
        }
        return appName;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_teenager;
    }
}
