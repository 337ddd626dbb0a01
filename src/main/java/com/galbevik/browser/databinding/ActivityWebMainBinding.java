/*
 * Looks up the twelve child views of the activity_web_main layout once and keeps them in final
 * fields, so callers can reach them without repeated lookups. Callers either inflate the layout
 * through inflate, which hands the new root to bind, or pass an already inflated root straight to
 * bind. bind checks each id in turn and throws on the first view it cannot find. A binding object
 * therefore exists only when every listed view is present, and its root is cast to WebViewParent.
 */
package com.galbevik.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevik.browser.R;
import com.galbevik.browser.views.WebViewParent;

/**
 * Holds the views of activity_web_main. The root is the WebViewParent that also hosts the player.
 */
public final class ActivityWebMainBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it with the narrower WebViewParent
   * type rather than plain View.
   */
  @NonNull
  private final WebViewParent rootView;

  @NonNull
  public final LinearLayout actMainBottomControlDefault;

  @NonNull
  public final LinearLayout actMainBottomPanel;

  @NonNull
  public final LinearLayout actMainEditorParent;

  @NonNull
  public final TextView actWebControlEditor;

  @NonNull
  public final ImageView actWebControlHome;

  @NonNull
  public final FragmentContainerView fragmentContainerViewTag;

  @NonNull
  public final ProgressBar mainBrowserLoadingProgress;

  @NonNull
  public final ImageView mainImgWebBack;

  @NonNull
  public final ImageView mainImgWebDelete;

  @NonNull
  public final ImageView mainImgWebForward;

  @NonNull
  public final ImageView mainImgWebMenu;

  @NonNull
  public final TextView mainTvWebTitle;

  private ActivityWebMainBinding(@NonNull WebViewParent rootView,
      @NonNull LinearLayout actMainBottomControlDefault, @NonNull LinearLayout actMainBottomPanel,
      @NonNull LinearLayout actMainEditorParent, @NonNull TextView actWebControlEditor,
      @NonNull ImageView actWebControlHome, @NonNull FragmentContainerView fragmentContainerViewTag,
      @NonNull ProgressBar mainBrowserLoadingProgress, @NonNull ImageView mainImgWebBack,
      @NonNull ImageView mainImgWebDelete, @NonNull ImageView mainImgWebForward,
      @NonNull ImageView mainImgWebMenu, @NonNull TextView mainTvWebTitle) {
    this.rootView = rootView;
    this.actMainBottomControlDefault = actMainBottomControlDefault;
    this.actMainBottomPanel = actMainBottomPanel;
    this.actMainEditorParent = actMainEditorParent;
    this.actWebControlEditor = actWebControlEditor;
    this.actWebControlHome = actWebControlHome;
    this.fragmentContainerViewTag = fragmentContainerViewTag;
    this.mainBrowserLoadingProgress = mainBrowserLoadingProgress;
    this.mainImgWebBack = mainImgWebBack;
    this.mainImgWebDelete = mainImgWebDelete;
    this.mainImgWebForward = mainImgWebForward;
    this.mainImgWebMenu = mainImgWebMenu;
    this.mainTvWebTitle = mainTvWebTitle;
  }

  @Override
  @NonNull
  public WebViewParent getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attachToParent false, so the inflater returns the layout's
   * own root rather than parent. bind therefore always gets the root it expects, and adding to
   * parent happens by hand afterward.
   */
  @NonNull
  public static ActivityWebMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_web_main, parent, false);
    // parent is used only when attachToParent is true; the one-argument overload passes null with
    // false, so that path never touches parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebMainBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that, after a break, it still holds the id of the
    // view that was not found, for the error message.
    int id;
    // Each lookup below breaks out of this block on null. The block's last statement returns, so
    // the code after the block runs only after a break.
    missingId: {
      id = R.id.act_main_bottom_control_default;
      // findChildViewById searches the children of rootView for the id. The order of these checks
      // decides which id is reported when several views are absent.
      LinearLayout actMainBottomControlDefault = ViewBindings.findChildViewById(rootView, id);
      if (actMainBottomControlDefault == null) {
        break missingId;
      }

      id = R.id.act_main_bottom_panel;
      LinearLayout actMainBottomPanel = ViewBindings.findChildViewById(rootView, id);
      if (actMainBottomPanel == null) {
        break missingId;
      }

      id = R.id.act_main_editor_parent;
      LinearLayout actMainEditorParent = ViewBindings.findChildViewById(rootView, id);
      if (actMainEditorParent == null) {
        break missingId;
      }

      id = R.id.act_web_control_editor;
      TextView actWebControlEditor = ViewBindings.findChildViewById(rootView, id);
      if (actWebControlEditor == null) {
        break missingId;
      }

      id = R.id.act_web_control_home;
      ImageView actWebControlHome = ViewBindings.findChildViewById(rootView, id);
      if (actWebControlHome == null) {
        break missingId;
      }

      id = R.id.fragment_container_view_tag;
      FragmentContainerView fragmentContainerViewTag = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerViewTag == null) {
        break missingId;
      }

      id = R.id.main_browser_loading_progress;
      ProgressBar mainBrowserLoadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (mainBrowserLoadingProgress == null) {
        break missingId;
      }

      id = R.id.main_img_web_back;
      ImageView mainImgWebBack = ViewBindings.findChildViewById(rootView, id);
      if (mainImgWebBack == null) {
        break missingId;
      }

      id = R.id.main_img_web_delete;
      ImageView mainImgWebDelete = ViewBindings.findChildViewById(rootView, id);
      if (mainImgWebDelete == null) {
        break missingId;
      }

      id = R.id.main_img_web_forward;
      ImageView mainImgWebForward = ViewBindings.findChildViewById(rootView, id);
      if (mainImgWebForward == null) {
        break missingId;
      }

      id = R.id.main_img_web_menu;
      ImageView mainImgWebMenu = ViewBindings.findChildViewById(rootView, id);
      if (mainImgWebMenu == null) {
        break missingId;
      }

      id = R.id.main_tv_web_title;
      TextView mainTvWebTitle = ViewBindings.findChildViewById(rootView, id);
      if (mainTvWebTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root view is a WebViewParent; a different root type throws
      // ClassCastException here rather than a missing-view error.
      return new ActivityWebMainBinding((WebViewParent) rootView, actMainBottomControlDefault,
          actMainBottomPanel, actMainEditorParent, actWebControlEditor, actWebControlHome,
          fragmentContainerViewTag, mainBrowserLoadingProgress, mainImgWebBack, mainImgWebDelete,
          mainImgWebForward, mainImgWebMenu, mainTvWebTitle);
    }
    // getResourceName turns the saved int id into its full package:id/name form, so the exception
    // names the absent view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
