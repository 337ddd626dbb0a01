/*
 * Binds the login_activity layout to its LinearLayout root and eleven child views: a SubmitButton,
 * a CountdownView, two edit texts of different types, two ScaleImageViews, two nested
 * LinearLayouts, a CheckBox and two TextViews. inflate builds the tree and hands it to bind, which
 * looks the children up by id one after another and throws a NullPointerException naming the first
 * id it cannot find. Construction comes only after every lookup passes, so each public field of a
 * returned binding is non-null, and the fields stay bound to that one tree.
 */
package com.galbevik.jtlive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.widget.view.ClearEditText;
import com.hjq.widget.view.CountdownView;
import com.hjq.widget.view.RegexEditText;
import com.hjq.widget.view.ScaleImageView;
import com.hjq.widget.view.SubmitButton;
import com.galbevik.jtlive.R;

public final class LoginActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SubmitButton btnLoginCommit;

  @NonNull
  public final CountdownView cvRegisterCountdown;

  /**
   * A ClearEditText, a different type from the RegexEditText held in etRegisterPhone.
   */
  @NonNull
  public final ClearEditText etLoginPhone;

  @NonNull
  public final RegexEditText etRegisterPhone;

  /**
   * Typed as TextView despite the iv prefix that the image fields use, so ImageView methods are
   * not available on it.
   */
  @NonNull
  public final TextView ivLoginLogo;

  @NonNull
  public final ScaleImageView ivLoginQq;

  @NonNull
  public final ScaleImageView ivLoginWechat;

  /**
   * llLoginBody and llLoginOther are LinearLayouts inside the root, distinct from rootView, which
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout llLoginBody;

  @NonNull
  public final LinearLayout llLoginOther;

  @NonNull
  public final CheckBox privateCheck;

  @NonNull
  public final TextView privateTipTv;

  /**
   * Private so that an instance exists only after bind has found all eleven views.
   */
  private LoginActivityBinding(@NonNull LinearLayout rootView,
      @NonNull SubmitButton btnLoginCommit, @NonNull CountdownView cvRegisterCountdown,
      @NonNull ClearEditText etLoginPhone, @NonNull RegexEditText etRegisterPhone,
      @NonNull TextView ivLoginLogo, @NonNull ScaleImageView ivLoginQq,
      @NonNull ScaleImageView ivLoginWechat, @NonNull LinearLayout llLoginBody,
      @NonNull LinearLayout llLoginOther, @NonNull CheckBox privateCheck,
      @NonNull TextView privateTipTv) {
    this.rootView = rootView;
    this.btnLoginCommit = btnLoginCommit;
    this.cvRegisterCountdown = cvRegisterCountdown;
    this.etLoginPhone = etLoginPhone;
    this.etRegisterPhone = etRegisterPhone;
    this.ivLoginLogo = ivLoginLogo;
    this.ivLoginQq = ivLoginQq;
    this.ivLoginWechat = ivLoginWechat;
    this.llLoginBody = llLoginBody;
    this.llLoginOther = llLoginOther;
    this.privateCheck = privateCheck;
    this.privateTipTv = privateTipTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes neither a parent nor attachment, so the root is returned detached.
   */
  @NonNull
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets parent only for layout params; the root is added to parent by hand when
   * attachToParent is true, and a null parent then throws NullPointerException.
   */
  @NonNull
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.login_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order; with et_login_phone absent, the first two succeed, id is left as
    // R.id.et_login_phone, and the eight after it are never tried.
    missingId: {
      id = R.id.btn_login_commit;
      SubmitButton btnLoginCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginCommit == null) {
        break missingId;
      }

      id = R.id.cv_register_countdown;
      CountdownView cvRegisterCountdown = ViewBindings.findChildViewById(rootView, id);
      if (cvRegisterCountdown == null) {
        break missingId;
      }

      id = R.id.et_login_phone;
      ClearEditText etLoginPhone = ViewBindings.findChildViewById(rootView, id);
      if (etLoginPhone == null) {
        break missingId;
      }

      id = R.id.et_register_phone;
      RegexEditText etRegisterPhone = ViewBindings.findChildViewById(rootView, id);
      if (etRegisterPhone == null) {
        break missingId;
      }

      id = R.id.iv_login_logo;
      TextView ivLoginLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLoginLogo == null) {
        break missingId;
      }

      id = R.id.iv_login_qq;
      ScaleImageView ivLoginQq = ViewBindings.findChildViewById(rootView, id);
      if (ivLoginQq == null) {
        break missingId;
      }

      id = R.id.iv_login_wechat;
      ScaleImageView ivLoginWechat = ViewBindings.findChildViewById(rootView, id);
      if (ivLoginWechat == null) {
        break missingId;
      }

      id = R.id.ll_login_body;
      LinearLayout llLoginBody = ViewBindings.findChildViewById(rootView, id);
      if (llLoginBody == null) {
        break missingId;
      }

      id = R.id.ll_login_other;
      LinearLayout llLoginOther = ViewBindings.findChildViewById(rootView, id);
      if (llLoginOther == null) {
        break missingId;
      }

      id = R.id.private_check;
      CheckBox privateCheck = ViewBindings.findChildViewById(rootView, id);
      if (privateCheck == null) {
        break missingId;
      }

      id = R.id.private_tip_tv;
      TextView privateTipTv = ViewBindings.findChildViewById(rootView, id);
      if (privateTipTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout.
      return new LoginActivityBinding((LinearLayout) rootView, btnLoginCommit, cvRegisterCountdown,
          etLoginPhone, etRegisterPhone, ivLoginLogo, ivLoginQq, ivLoginWechat, llLoginBody,
          llLoginOther, privateCheck, privateTipTv);
    }
    // The exception reports the full resource name, for example
    // com.galbevik.jtlive:id/et_login_phone, rather than the raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
