/*
 * One dialog both turns teenager mode on and turns it off, chosen by the stored "teenager_is_open"
 * flag. When the code-entry field reports a complete input and the mode is off, the input is
 * stored as the password, a TeenagerEvent is posted, the flag is set true and the dialog closes.
 * When the mode is on, the input is compared with the stored password. A match posts
 * TeenagerCloseEvent, clears the flag and password, and closes the dialog. A mismatch only shows a
 * toast and leaves the dialog open.
 */
package com.galbevik.jtlive.view.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.galbevik.base.bean.TeenagerCloseEvent;
import com.galbevik.base.bean.TeenagerEvent;
import com.galbevik.base.ui.dialog.BaseDialog;
import com.galbevik.base.ui.dialog.DialogView;
import com.galbevik.base.util.ResolutionUtil;
import com.galbevik.jtlive.R;
import com.galbevik.jtlive.util.SpUtils;
import com.galbevik.jtlive.util.ToastUtil;
import com.galbevik.jtlive.view.VerifyEditText;

import org.greenrobot.eventbus.EventBus;

public class TeenagerPasswordDialog extends BaseDialog{


    public TeenagerPasswordDialog(Context context) {
        super(context);
    }

    @Override
    protected void initView(View view) {
        // The flag is read once, when the view is built, and captured by the listener. A change to
        // the stored value while the dialog is open is not seen.
        boolean teenager_is_open = (boolean) SpUtils.get(mContext, "teenager_is_open", false);
        VerifyEditText vet = view.findViewById(R.id.vet);
        vet.addInputCompleteListener((inputStr) -> {
            if (teenager_is_open){
                // The input is compared with whatever SpUtils returns, with "" as the default. For
                // example, with "1234" stored, input "1234" turns the mode off, while "1235" shows
                // the error toast and keeps the dialog up for another try.
                if (inputStr.equals(SpUtils.get(mContext, "teenager_password", ""))){
                    ToastUtil.showShortToast("已关闭青少年模式");
                    // The event is posted before the flag and password are cleared, so a
                    // subscriber that runs during the post and reads these keys still sees the old
                    // values.
                    EventBus.getDefault().post(new TeenagerCloseEvent());
                    SpUtils.put(mContext, "teenager_is_open", false);
                    SpUtils.put(mContext, "teenager_password", "");
                    dismissDialog();
                }else {
                    ToastUtil.showShortToast("密码不正确");
                }
            }else {
                //设置密码
                SpUtils.put(mContext, "teenager_password", inputStr);
                // The password is saved before the event is posted, but the flag is set to true
                // only after the post.
                ToastUtil.showShortToast("已开启青少年模式");
                //发出已开启通知
                EventBus.getDefault().post(new TeenagerEvent());
                SpUtils.put(mContext, "teenager_is_open", true);
                dismissDialog();
            }
        });
    }

    @Override

    protected void initDialogAttribute(DialogView dialogView) {
        super.initDialogAttribute(dialogView);
        dialogView.setCanceledOnTouchOutside(false);
        // Centered, with the screen width minus 80dp. Outside taps are ignored, and the dim is
        // heavier than on the bottom sheets.
        dialogView.setWidth(ResolutionUtil.getScreenWidth(mContext) - ResolutionUtil.dip2px(mContext, 80));
        dialogView.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        dialogView.setGravity(Gravity.CENTER);
        dialogView.setDimAmount(0.5f);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_teenager_password;
    }
}
