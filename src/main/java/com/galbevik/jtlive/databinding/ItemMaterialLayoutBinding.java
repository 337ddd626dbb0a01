/*
 * Keeps typed references to the ten required child views of item_material_layout, whose root is a
 * RelativeLayout: one ShapeTextView, one RoundImageView and eight TextViews. A caller can either
 * create the layout with inflate or wrap an existing tree with bind; both paths end in the same id
 * lookups. bind checks each id in turn, stops at the first absent view and reports it by resource
 * name. A binding object therefore exists only when every field refers to a real view.
 */
package com.galbevik.jtlive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.galbevik.jtlive.R;
import com.galbevik.jtlive.view.RoundImageView;

public final class ItemMaterialLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as ShapeTextView, unlike the other text fields, so the layout must declare that class
   * for actor_tv. A plain TextView there would make the typed result of the lookup in bind throw
   * ClassCastException.
   */
  @NonNull
  public final ShapeTextView actorTv;

  @NonNull
  public final RoundImageView coverImg;

  @NonNull
  public final TextView desTv;

  @NonNull
  public final TextView directorTv;

  @NonNull
  public final TextView expandTv;

  @NonNull
  public final TextView scoreTv;

  @NonNull
  public final TextView summaryTv;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView writerTv;

  /**
   * bind is the only caller, and it passes nothing until all ten lookups have succeeded.
   */
  private ItemMaterialLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeTextView actorTv, @NonNull RoundImageView coverImg, @NonNull TextView desTv,
      @NonNull TextView directorTv, @NonNull TextView expandTv, @NonNull TextView scoreTv,
      @NonNull TextView summaryTv, @NonNull TextView timeTv, @NonNull TextView titleTv,
      @NonNull TextView writerTv) {
    this.rootView = rootView;
    this.actorTv = actorTv;
    this.coverImg = coverImg;
    this.desTv = desTv;
    this.directorTv = directorTv;
    this.expandTv = expandTv;
    this.scoreTv = scoreTv;
    this.summaryTv = summaryTv;
    this.timeTv = timeTv;
    this.titleTv = titleTv;
    this.writerTv = writerTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the root's layout_ attributes are not turned into LayoutParams during
   * inflation.
   */
  @NonNull
  public static ItemMaterialLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMaterialLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so the returned view is the RelativeLayout root, not parent, and bind
    // searches the right tree.
    View root = inflater.inflate(R.layout.item_material_layout, parent, false);
    // Attaching by hand requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMaterialLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Example: with cover_img and writer_tv both missing, the break happens at the second lookup
    // with id equal to R.id.cover_img. The exception names cover_img, and the lookups after it
    // never run.
    missingId: {
      id = R.id.actor_tv;
      ShapeTextView actorTv = ViewBindings.findChildViewById(rootView, id);
      if (actorTv == null) {
        break missingId;
      }

      id = R.id.cover_img;
      RoundImageView coverImg = ViewBindings.findChildViewById(rootView, id);
      if (coverImg == null) {
        break missingId;
      }

      id = R.id.des_tv;
      TextView desTv = ViewBindings.findChildViewById(rootView, id);
      if (desTv == null) {
        break missingId;
      }

      id = R.id.director_tv;
      TextView directorTv = ViewBindings.findChildViewById(rootView, id);
      if (directorTv == null) {
        break missingId;
      }

      id = R.id.expand_tv;
      TextView expandTv = ViewBindings.findChildViewById(rootView, id);
      if (expandTv == null) {
        break missingId;
      }

      id = R.id.score_tv;
      TextView scoreTv = ViewBindings.findChildViewById(rootView, id);
      if (scoreTv == null) {
        break missingId;
      }

      id = R.id.summary_tv;
      TextView summaryTv = ViewBindings.findChildViewById(rootView, id);
      if (summaryTv == null) {
        break missingId;
      }

      id = R.id.time_tv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.writer_tv;
      TextView writerTv = ViewBindings.findChildViewById(rootView, id);
      if (writerTv == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a RelativeLayout, even when all ten
      // children were found.
      return new ItemMaterialLayoutBinding((RelativeLayout) rootView, actorTv, coverImg, desTv,
          directorTv, expandTv, scoreTv, summaryTv, timeTv, titleTv, writerTv);
    }
    // Converts the numeric id left by the break into a name such as one ending in id/cover_img, so
    // the message points at the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
