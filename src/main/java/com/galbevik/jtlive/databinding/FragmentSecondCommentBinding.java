/*
 * Binds the reply-thread layout fragment_second_comment to typed fields: a title bar with a back
 * image, the parent comment shown through an included layout, a RecyclerView, and an editor area.
 * inflate produces the tree and delegates to bind. bind resolves seven required child views, wraps
 * main_comment in an ItemCommentLayoutBinding, and reuses the root as dialogCommentsLayout.
 */
package com.galbevik.jtlive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevik.jtlive.R;

public final class FragmentSecondCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView allCommentTv;

  @NonNull
  public final ImageView backImg;

  @NonNull
  public final FrameLayout commentEditorLayout;

  @NonNull
  public final LinearLayout commentLayout;

  @NonNull
  public final LinearLayout dialogCommentsLayout;

  /**
   * Holds a nested binding for the included comment layout rather than a plain view, so the parent
   * comment's inner views are reached through it.
   */
  @NonNull
  public final ItemCommentLayoutBinding mainComment;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView titleTv;

  private FragmentSecondCommentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView allCommentTv, @NonNull ImageView backImg,
      @NonNull FrameLayout commentEditorLayout, @NonNull LinearLayout commentLayout,
      @NonNull LinearLayout dialogCommentsLayout, @NonNull ItemCommentLayoutBinding mainComment,
      @NonNull RecyclerView rv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.allCommentTv = allCommentTv;
    this.backImg = backImg;
    this.commentEditorLayout = commentEditorLayout;
    this.commentLayout = commentLayout;
    this.dialogCommentsLayout = dialogCommentsLayout;
    this.mainComment = mainComment;
    this.rv = rv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSecondCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot stays false so bind receives the layout's own root. parent must be non-null when
   * attachToParent is true.
   */
  @NonNull
  public static FragmentSecondCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_second_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSecondCommentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // On any failed lookup, the break leaves id holding that lookup's resource id. The exception
    // message below relies on this, so each id assignment must come before its lookup.
    missingId: {
      id = R.id.all_comment_tv;
      TextView allCommentTv = ViewBindings.findChildViewById(rootView, id);
      if (allCommentTv == null) {
        break missingId;
      }

      id = R.id.back_img;
      ImageView backImg = ViewBindings.findChildViewById(rootView, id);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.comment_editor_layout;
      FrameLayout commentEditorLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentEditorLayout == null) {
        break missingId;
      }

      id = R.id.comment_layout;
      LinearLayout commentLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentLayout == null) {
        break missingId;
      }

      // The root LinearLayout doubles as dialogCommentsLayout. It is taken without a lookup and
      // without touching id, so the field and getRoot return the same object.
      LinearLayout dialogCommentsLayout = (LinearLayout) rootView;

      id = R.id.main_comment;
      View mainComment = ViewBindings.findChildViewById(rootView, id);
      if (mainComment == null) {
        break missingId;
      }
      // Runs only once main_comment is known to exist. Errors from the nested bind propagate
      // directly rather than through the missingId exit.
      ItemCommentLayoutBinding binding_mainComment = ItemCommentLayoutBinding.bind(mainComment);

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The root must be a LinearLayout, both here and at the dialogCommentsLayout cast above; any
      // other root type throws ClassCastException.
      return new FragmentSecondCommentBinding((LinearLayout) rootView, allCommentTv, backImg,
          commentEditorLayout, commentLayout, dialogCommentsLayout, binding_mainComment, rv,
          titleTv);
    }
    // getResourceName converts the stored numeric id into its resource name, so the message reads,
    // for example, as ending in id/title_tv rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
