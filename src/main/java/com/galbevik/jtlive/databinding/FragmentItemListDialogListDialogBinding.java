/*
 * Inflates fragment_item_list_dialog_list_dialog and binds its ConstraintLayout root to
 * commentEditorLayout, dialogCommentIvClose, dialogCommentTvCount, dialogCommentsLayout and the
 * RecyclerView list. Unlike the other children, dialogCommentsLayout is not looked up: bind reuses
 * the root for it, so it always refers to the same object that getRoot returns. The lookups that
 * do run stop at the first missing id and throw with its resource name.
 */
package com.galbevik.jtlive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevik.jtlive.R;

public final class FragmentItemListDialogListDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout commentEditorLayout;

  @NonNull
  public final ImageView dialogCommentIvClose;

  @NonNull
  public final TextView dialogCommentTvCount;

  /**
   * Always the same instance as rootView, so a change made through one, such as padding or
   * visibility, shows through the other.
   */
  @NonNull
  public final ConstraintLayout dialogCommentsLayout;

  @NonNull
  public final RecyclerView list;

  private FragmentItemListDialogListDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout commentEditorLayout, @NonNull ImageView dialogCommentIvClose,
      @NonNull TextView dialogCommentTvCount, @NonNull ConstraintLayout dialogCommentsLayout,
      @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.commentEditorLayout = commentEditorLayout;
    this.dialogCommentIvClose = dialogCommentIvClose;
    this.dialogCommentTvCount = dialogCommentTvCount;
    this.dialogCommentsLayout = dialogCommentsLayout;
    this.list = list;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentItemListDialogListDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentItemListDialogListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. When attachToParent is true, the code calls parent.addView
    // itself, which fails with NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.fragment_item_list_dialog_list_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentItemListDialogListDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, used for the error message.
    int id;
    missingId: {
      id = R.id.comment_editor_layout;
      FrameLayout commentEditorLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentEditorLayout == null) {
        break missingId;
      }

      id = R.id.dialog_comment_iv_close;
      ImageView dialogCommentIvClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogCommentIvClose == null) {
        break missingId;
      }

      id = R.id.dialog_comment_tv_count;
      TextView dialogCommentTvCount = ViewBindings.findChildViewById(rootView, id);
      if (dialogCommentTvCount == null) {
        break missingId;
      }

      // findChildViewById only searches below rootView, so the root is assigned directly. No
      // lookup or missing-view check applies to this field, and the cast throws ClassCastException
      // if the root is not a ConstraintLayout.
      ConstraintLayout dialogCommentsLayout = (ConstraintLayout) rootView;

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      return new FragmentItemListDialogListDialogBinding((ConstraintLayout) rootView,
          commentEditorLayout, dialogCommentIvClose, dialogCommentTvCount, dialogCommentsLayout,
          list);
    }
    // The step above sets no id, so id still holds whichever lookup failed last. For example, if
    // only list is missing, id is R.id.list and the message names list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
