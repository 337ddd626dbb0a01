/*
 * Binds the account-page layout fragment_my to typed fields, covering both the logged-in views
 * (avatar, nickname, city, logout) and a separate not-logged-in container with a login button.
 * inflate inflates the layout and calls bind. bind resolves nine required views in order and then
 * builds the binding around the RelativeLayout root. A missing view aborts binding with a
 * NullPointerException that names the missing resource.
 */
package com.galbevik.jtlive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.hjq.shape.view.ShapeTextView;
import com.galbevik.jtlive.R;

public final class FragmentMyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShapeableImageView frgMyAvatar;

  @NonNull
  public final ShapeTextView frgMyBtnLogin;

  @NonNull
  public final TextView frgMyCity;

  /**
   * A ConstraintLayout Group is a helper that refers to other views by id, so setting visibility
   * on it applies to every view it references together.
   */
  @NonNull
  public final Group frgMyGpUser;

  @NonNull
  public final ImageView frgMyImgBg;

  @NonNull
  public final TextView frgMyLogout;

  @NonNull
  public final TextView frgMyNickname;

  /**
   * This container is a separate field from frgMyGpUser, so the login and logged-in states are
   * reached through different views.
   */
  @NonNull
  public final ConstraintLayout frgMyNoLoginLayout;

  @NonNull
  public final ImageView settingImg;

  private FragmentMyBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeableImageView frgMyAvatar, @NonNull ShapeTextView frgMyBtnLogin,
      @NonNull TextView frgMyCity, @NonNull Group frgMyGpUser, @NonNull ImageView frgMyImgBg,
      @NonNull TextView frgMyLogout, @NonNull TextView frgMyNickname,
      @NonNull ConstraintLayout frgMyNoLoginLayout, @NonNull ImageView settingImg) {
    this.rootView = rootView;
    this.frgMyAvatar = frgMyAvatar;
    this.frgMyBtnLogin = frgMyBtnLogin;
    this.frgMyCity = frgMyCity;
    this.frgMyGpUser = frgMyGpUser;
    this.frgMyImgBg = frgMyImgBg;
    this.frgMyLogout = frgMyLogout;
    this.frgMyNickname = frgMyNickname;
    this.frgMyNoLoginLayout = frgMyNoLoginLayout;
    this.settingImg = settingImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is fixed to false so the returned view is the layout root that bind requires. A
   * parent is needed when attachToParent is true, because addView is then called on it.
   */
  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_my, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup stores its id before searching, so breaking out leaves id set to the first
    // missing view. For example, if only setting_img were absent, the eight earlier lookups would
    // succeed and the message would name setting_img.
    missingId: {
      id = R.id.frg_my_avatar;
      ShapeableImageView frgMyAvatar = ViewBindings.findChildViewById(rootView, id);
      if (frgMyAvatar == null) {
        break missingId;
      }

      id = R.id.frg_my_btn_login;
      ShapeTextView frgMyBtnLogin = ViewBindings.findChildViewById(rootView, id);
      if (frgMyBtnLogin == null) {
        break missingId;
      }

      id = R.id.frg_my_city;
      TextView frgMyCity = ViewBindings.findChildViewById(rootView, id);
      if (frgMyCity == null) {
        break missingId;
      }

      id = R.id.frg_my_gp_user;
      Group frgMyGpUser = ViewBindings.findChildViewById(rootView, id);
      if (frgMyGpUser == null) {
        break missingId;
      }

      id = R.id.frg_my_img_bg;
      ImageView frgMyImgBg = ViewBindings.findChildViewById(rootView, id);
      if (frgMyImgBg == null) {
        break missingId;
      }

      id = R.id.frg_my_logout;
      TextView frgMyLogout = ViewBindings.findChildViewById(rootView, id);
      if (frgMyLogout == null) {
        break missingId;
      }

      id = R.id.frg_my_nickname;
      TextView frgMyNickname = ViewBindings.findChildViewById(rootView, id);
      if (frgMyNickname == null) {
        break missingId;
      }

      id = R.id.frg_my_no_login_layout;
      ConstraintLayout frgMyNoLoginLayout = ViewBindings.findChildViewById(rootView, id);
      if (frgMyNoLoginLayout == null) {
        break missingId;
      }

      id = R.id.setting_img;
      ImageView settingImg = ViewBindings.findChildViewById(rootView, id);
      if (settingImg == null) {
        break missingId;
      }

      // Constructed only after all nine lookups succeed. The root must be a RelativeLayout or the
      // cast throws ClassCastException.
      return new FragmentMyBinding((RelativeLayout) rootView, frgMyAvatar, frgMyBtnLogin,
          frgMyCity, frgMyGpUser, frgMyImgBg, frgMyLogout, frgMyNickname, frgMyNoLoginLayout,
          settingImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
