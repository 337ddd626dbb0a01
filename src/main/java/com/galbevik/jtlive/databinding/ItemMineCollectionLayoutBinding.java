/*
 * Binds the item_mine_collection_layout layout to typed references for its ConstraintLayout root
 * and six child views. inflate builds the view tree and hands it to bind, and bind can also be
 * called on a tree that already exists. bind looks up each child by id in a fixed order and throws
 * on the first one that is absent, so every public field is non-null once an instance exists.
 */
package com.galbevik.jtlive.databinding;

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

import com.google.android.material.imageview.ShapeableImageView;
import com.galbevik.jtlive.R;

public final class ItemMineCollectionLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group: changing its visibility changes the visibility of each view it
   * references.
   */
  @NonNull
  public final Group gpCountUis;

  @NonNull
  public final ShapeableImageView itemCollectIvCover;

  @NonNull
  public final ImageView itemCollectionIvPlayCnt;

  @NonNull
  public final TextView itemCollectionTvPlayCnt;

  @NonNull
  public final ImageView selectImg;

  @NonNull
  public final TextView title;

  /**
   * Private, so instances come only from bind after all six lookups pass.
   */
  private ItemMineCollectionLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group gpCountUis, @NonNull ShapeableImageView itemCollectIvCover,
      @NonNull ImageView itemCollectionIvPlayCnt, @NonNull TextView itemCollectionTvPlayCnt,
      @NonNull ImageView selectImg, @NonNull TextView title) {
    this.rootView = rootView;
    this.gpCountUis = gpCountUis;
    this.itemCollectIvCover = itemCollectIvCover;
    this.itemCollectionIvPlayCnt = itemCollectionIvPlayCnt;
    this.itemCollectionTvPlayCnt = itemCollectionTvPlayCnt;
    this.selectImg = selectImg;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMineCollectionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, then adds the root to parent itself if asked; attachToParent true
   * with a null parent throws NullPointerException at addView.
   */
  @NonNull
  public static ItemMineCollectionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_mine_collection_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMineCollectionLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching, so after a break id names the missing view; if
    // item_collection_iv_play_cnt is absent, the break comes at the third lookup and the last
    // three are never tried.
    missingId: {
      id = R.id.gp_count_uis;
      Group gpCountUis = ViewBindings.findChildViewById(rootView, id);
      if (gpCountUis == null) {
        break missingId;
      }

      id = R.id.item_collect_iv_cover;
      ShapeableImageView itemCollectIvCover = ViewBindings.findChildViewById(rootView, id);
      if (itemCollectIvCover == null) {
        break missingId;
      }

      id = R.id.item_collection_iv_play_cnt;
      ImageView itemCollectionIvPlayCnt = ViewBindings.findChildViewById(rootView, id);
      if (itemCollectionIvPlayCnt == null) {
        break missingId;
      }

      id = R.id.item_collection_tv_play_cnt;
      TextView itemCollectionTvPlayCnt = ViewBindings.findChildViewById(rootView, id);
      if (itemCollectionTvPlayCnt == null) {
        break missingId;
      }

      id = R.id.select_img;
      ImageView selectImg = ViewBindings.findChildViewById(rootView, id);
      if (selectImg == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout.
      return new ItemMineCollectionLayoutBinding((ConstraintLayout) rootView, gpCountUis,
          itemCollectIvCover, itemCollectionIvPlayCnt, itemCollectionTvPlayCnt, selectImg, title);
    }
    // Turns the int id into its full resource name, such as com.galbevik.jtlive:id/title, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
