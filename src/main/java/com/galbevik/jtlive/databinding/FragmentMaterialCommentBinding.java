/*
 * Binds the comment-panel layout fragment_material_comment, a LinearLayout root holding a
 * RecyclerView, an editor container and related views, to typed fields. inflate produces the tree
 * and delegates to bind, which checks four required children and then builds the instance. The
 * root LinearLayout is stored twice: privately as rootView, and publicly as dialogCommentsLayout.
 */
package com.galbevik.jtlive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevik.jtlive.R;

public final class FragmentMaterialCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout commentEditorLayout;

  @NonNull
  public final LinearLayout commentLayout;

  @NonNull
  public final LinearLayout dialogCommentsLayout;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final View topView;

  private FragmentMaterialCommentBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout commentEditorLayout, @NonNull LinearLayout commentLayout,
      @NonNull LinearLayout dialogCommentsLayout, @NonNull RecyclerView rv, @NonNull View topView) {
    this.rootView = rootView;
    this.commentEditorLayout = commentEditorLayout;
    this.commentLayout = commentLayout;
    this.dialogCommentsLayout = dialogCommentsLayout;
    this.rv = rv;
    this.topView = topView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMaterialCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot stays false so the returned view is the layout root that bind casts. parent must
   * be non-null when attachToParent is true, because addView is called on it.
   */
  @NonNull
  public static FragmentMaterialCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_material_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMaterialCommentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first stores its id, so when a lookup fails and breaks out, the message below
    // names that view. The lookups run in order: editor layout, comment layout, rv, then top view.
    missingId: {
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

      // The root view itself is dialogCommentsLayout, so it is taken directly with no lookup and
      // no update to id. The field and getRoot therefore return the same object.
      LinearLayout dialogCommentsLayout = (LinearLayout) rootView;

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.top_view;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; a different root type fails with
      // ClassCastException.
      return new FragmentMaterialCommentBinding((LinearLayout) rootView, commentEditorLayout,
          commentLayout, dialogCommentsLayout, rv, topView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
