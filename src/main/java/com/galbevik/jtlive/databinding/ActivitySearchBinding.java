/*
 * Binds the views of the activity_search layout into one object. It has a final, typed field for
 * each of thirteen child views under a LinearLayout root. Both inflate overloads build the view
 * tree and pass its root to bind, while bind alone can wrap a tree that already exists. Either
 * way, every field is found by resource ID, and the whole bind fails if any one view is absent.
 * Once built, the object only hands back the views it was given.
 */
package com.galbevik.jtlive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevik.jtlive.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backImg;

  @NonNull
  public final ImageView cancelButton;

  @NonNull
  public final TagFlowLayout hisTag;

  @NonNull
  public final RelativeLayout hisTopLayout;

  @NonNull
  public final TextView hotSearchTextTv;

  @NonNull
  public final TagFlowLayout hotTab;

  @NonNull
  public final RelativeLayout searchBackView;

  @NonNull
  public final EditText searchEt;

  @NonNull
  public final ImageView searchHistoryDelete;

  @NonNull
  public final ImageView searchImg;

  @NonNull
  public final TextView searchTv;

  @NonNull
  public final View statusBar;

  @NonNull
  public final RelativeLayout titleLayout;

  private ActivitySearchBinding(@NonNull LinearLayout rootView, @NonNull ImageView backImg,
      @NonNull ImageView cancelButton, @NonNull TagFlowLayout hisTag,
      @NonNull RelativeLayout hisTopLayout, @NonNull TextView hotSearchTextTv,
      @NonNull TagFlowLayout hotTab, @NonNull RelativeLayout searchBackView,
      @NonNull EditText searchEt, @NonNull ImageView searchHistoryDelete,
      @NonNull ImageView searchImg, @NonNull TextView searchTv, @NonNull View statusBar,
      @NonNull RelativeLayout titleLayout) {
    this.rootView = rootView;
    this.backImg = backImg;
    this.cancelButton = cancelButton;
    this.hisTag = hisTag;
    this.hisTopLayout = hisTopLayout;
    this.hotSearchTextTv = hotSearchTextTv;
    this.hotTab = hotTab;
    this.searchBackView = searchBackView;
    this.searchEt = searchEt;
    this.searchHistoryDelete = searchHistoryDelete;
    this.searchImg = searchImg;
    this.searchTv = searchTv;
    this.statusBar = statusBar;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller gets a detached root and must
    // add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater uses parent only to make the root's
    // layout parameters and returns the layout's own root; attaching is done below instead.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before each lookup so that after a break it still holds the ID of the view that
      // failed. For example, if back_img and cancel_button are found but his_tag is not, the block
      // exits with id equal to R.id.his_tag, and the message reports that name.
      id = R.id.back_img;
      // The lookup searches the children of rootView, not rootView itself. Its result type is
      // inferred from the variable, so a view with this ID but a different type fails with
      // ClassCastException instead of reaching the null check.
      ImageView backImg = ViewBindings.findChildViewById(rootView, id);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      ImageView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.his_tag;
      TagFlowLayout hisTag = ViewBindings.findChildViewById(rootView, id);
      if (hisTag == null) {
        break missingId;
      }

      id = R.id.his_top_layout;
      RelativeLayout hisTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (hisTopLayout == null) {
        break missingId;
      }

      id = R.id.hot_search_text_tv;
      TextView hotSearchTextTv = ViewBindings.findChildViewById(rootView, id);
      if (hotSearchTextTv == null) {
        break missingId;
      }

      id = R.id.hot_tab;
      TagFlowLayout hotTab = ViewBindings.findChildViewById(rootView, id);
      if (hotTab == null) {
        break missingId;
      }

      id = R.id.search_back_view;
      RelativeLayout searchBackView = ViewBindings.findChildViewById(rootView, id);
      if (searchBackView == null) {
        break missingId;
      }

      id = R.id.search_et;
      EditText searchEt = ViewBindings.findChildViewById(rootView, id);
      if (searchEt == null) {
        break missingId;
      }

      id = R.id.search_history_delete;
      ImageView searchHistoryDelete = ViewBindings.findChildViewById(rootView, id);
      if (searchHistoryDelete == null) {
        break missingId;
      }

      id = R.id.search_img;
      ImageView searchImg = ViewBindings.findChildViewById(rootView, id);
      if (searchImg == null) {
        break missingId;
      }

      id = R.id.search_tv;
      TextView searchTv = ViewBindings.findChildViewById(rootView, id);
      if (searchTv == null) {
        break missingId;
      }

      id = R.id.status_bar;
      View statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.title_layout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the cast throws ClassCastException if
      // the layout's root is not a LinearLayout.
      return new ActivitySearchBinding((LinearLayout) rootView, backImg, cancelButton, hisTag,
          hisTopLayout, hotSearchTextTv, hotTab, searchBackView, searchEt, searchHistoryDelete,
          searchImg, searchTv, statusBar, titleLayout);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
