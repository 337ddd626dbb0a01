/*
 * Wraps the dialog_web_link_editor layout, whose ConstraintLayout root contains back and clear
 * ImageViews, a search TextView, a constraint Group, a bottom control ConstraintLayout, a custom
 * SearchView and a TagFlowLayout. Callers obtain an instance through inflate or bind; inflate
 * delegates to bind after inflating, and bind checks all seven children before constructing, so
 * every public field is non-null once an instance exists. The holder keeps no other state and does
 * no event wiring.
 */
package com.galbevik.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevik.browser.R;
import com.galbevik.browser.search.SearchView;
import com.zhy.view.flowlayout.TagFlowLayout;

public final class DialogWebLinkEditorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView dialogEditorImgBack;

  @NonNull
  public final ImageView dialogEditorImgClear;

  @NonNull
  public final TextView dialogEditorTvSearch;

  /**
   * A ConstraintLayout Group is a helper view, looked up by ID like the others and equally
   * required.
   */
  @NonNull
  public final Group dialogWebBottomControlGroup;

  @NonNull
  public final ConstraintLayout dialogWebLinkBottomControlContainer;

  @NonNull
  public final SearchView dialogWebLinkEditor;

  @NonNull
  public final TagFlowLayout dialogWebLinkTagFlowLayout;

  private DialogWebLinkEditorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView dialogEditorImgBack, @NonNull ImageView dialogEditorImgClear,
      @NonNull TextView dialogEditorTvSearch, @NonNull Group dialogWebBottomControlGroup,
      @NonNull ConstraintLayout dialogWebLinkBottomControlContainer,
      @NonNull SearchView dialogWebLinkEditor,
      @NonNull TagFlowLayout dialogWebLinkTagFlowLayout) {
    this.rootView = rootView;
    this.dialogEditorImgBack = dialogEditorImgBack;
    this.dialogEditorImgClear = dialogEditorImgClear;
    this.dialogEditorTvSearch = dialogEditorTvSearch;
    this.dialogWebBottomControlGroup = dialogWebBottomControlGroup;
    this.dialogWebLinkBottomControlContainer = dialogWebLinkBottomControlContainer;
    this.dialogWebLinkEditor = dialogWebLinkEditor;
    this.dialogWebLinkTagFlowLayout = dialogWebLinkTagFlowLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWebLinkEditorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent; the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWebLinkEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed to the inflater even when attaching is wanted; the addView below does the
    // attaching, and the returned root is the inflated layout rather than parent.
    View root = inflater.inflate(R.layout.dialog_web_link_editor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWebLinkEditorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Seven lookups in declaration order; the first that returns null jumps past the constructor,
    // leaving id at that view's ID, so a layout lacking only the tag flow layout fails on the
    // seventh lookup with that ID.
    missingId: {
      id = R.id.dialog_editor_img_back;
      ImageView dialogEditorImgBack = ViewBindings.findChildViewById(rootView, id);
      if (dialogEditorImgBack == null) {
        break missingId;
      }

      id = R.id.dialog_editor_img_clear;
      ImageView dialogEditorImgClear = ViewBindings.findChildViewById(rootView, id);
      if (dialogEditorImgClear == null) {
        break missingId;
      }

      id = R.id.dialog_editor_tv_search;
      TextView dialogEditorTvSearch = ViewBindings.findChildViewById(rootView, id);
      if (dialogEditorTvSearch == null) {
        break missingId;
      }

      id = R.id.dialog_web_bottom_control_group;
      Group dialogWebBottomControlGroup = ViewBindings.findChildViewById(rootView, id);
      if (dialogWebBottomControlGroup == null) {
        break missingId;
      }

      id = R.id.dialog_web_link_bottom_control_container;
      ConstraintLayout dialogWebLinkBottomControlContainer = ViewBindings.findChildViewById(rootView, id);
      if (dialogWebLinkBottomControlContainer == null) {
        break missingId;
      }

      id = R.id.dialog_web_link_editor;
      // The type parameter of findChildViewById is inferred from the target, so an ID bound to a
      // different view class fails with ClassCastException here, not with the missing-view error.
      SearchView dialogWebLinkEditor = ViewBindings.findChildViewById(rootView, id);
      if (dialogWebLinkEditor == null) {
        break missingId;
      }

      id = R.id.dialog_web_link_tag_flow_layout;
      TagFlowLayout dialogWebLinkTagFlowLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogWebLinkTagFlowLayout == null) {
        break missingId;
      }

      return new DialogWebLinkEditorBinding((ConstraintLayout) rootView, dialogEditorImgBack,
          dialogEditorImgClear, dialogEditorTvSearch, dialogWebBottomControlGroup,
          dialogWebLinkBottomControlContainer, dialogWebLinkEditor, dialogWebLinkTagFlowLayout);
    }
    // Only the break path reaches here, so id is always the first missing child's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
