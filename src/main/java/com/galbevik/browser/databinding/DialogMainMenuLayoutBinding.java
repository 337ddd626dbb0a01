/*
 * Gives typed access to the dialog_main_menu_layout tree: a FrameLayout root holding a
 * ConstraintLayout container, a RecyclerView, a RoundImageView and a TextView. The two inflate
 * overloads build the tree and pass its root to bind; bind resolves the four children by ID and
 * either returns a holder with all of them or throws. Fields are final and set only in the private
 * constructor, so a binding never changes its views.
 */
package com.galbevik.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevik.jtlive.view.RoundImageView;
import com.galbevik.browser.R;

public final class DialogMainMenuLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout dialogMainContainer;

  @NonNull
  public final RecyclerView dialogMenuRecyclerView;

  @NonNull
  public final RoundImageView dialogMenuUserAvatar;

  @NonNull
  public final TextView dialogMenuUserNickName;

  /**
   * Private so instances come only from bind, which guarantees every argument is non-null.
   */
  private DialogMainMenuLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout dialogMainContainer, @NonNull RecyclerView dialogMenuRecyclerView,
      @NonNull RoundImageView dialogMenuUserAvatar, @NonNull TextView dialogMenuUserNickName) {
    this.rootView = rootView;
    this.dialogMainContainer = dialogMainContainer;
    this.dialogMenuRecyclerView = dialogMenuRecyclerView;
    this.dialogMenuUserAvatar = dialogMenuUserAvatar;
    this.dialogMenuUserNickName = dialogMenuUserNickName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMainMenuLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflated root gets no layout params from a parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMainMenuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_main_menu_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMainMenuLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Four lookups in fixed order: container, recycler view, avatar, nickname; id is reassigned
    // before each so that after a break it names the view that failed.
    missingId: {
      id = R.id.dialog_main_container;
      ConstraintLayout dialogMainContainer = ViewBindings.findChildViewById(rootView, id);
      if (dialogMainContainer == null) {
        break missingId;
      }

      id = R.id.dialog_menu_recycler_view;
      RecyclerView dialogMenuRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (dialogMenuRecyclerView == null) {
        break missingId;
      }

      id = R.id.dialog_menu_user_avatar;
      RoundImageView dialogMenuUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (dialogMenuUserAvatar == null) {
        break missingId;
      }

      id = R.id.dialog_menu_user_nick_name;
      TextView dialogMenuUserNickName = ViewBindings.findChildViewById(rootView, id);
      if (dialogMenuUserNickName == null) {
        break missingId;
      }

      return new DialogMainMenuLayoutBinding((FrameLayout) rootView, dialogMainContainer,
          dialogMenuRecyclerView, dialogMenuUserAvatar, dialogMenuUserNickName);
    }
    // Reached only after a break; the exception is a NullPointerException carrying the resource
    // name, so a missing avatar yields a message ending in dialog_menu_user_avatar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
