/*
 * Binds the frg_bookmark_layout views under a LinearLayout root: a select-all TextView, a delete
 * row with its own TextView, and a RecyclerView. The inflate overloads inflate the layout and pass
 * the root to bind. bind fetches each child in a fixed order and builds the binding only when all
 * four are present. No state is kept beyond the final view references, which the private
 * constructor sets once.
 */
package com.galbevik.jtlive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevik.jtlive.R;

public final class FrgBookmarkLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView allSelectTv;

  @NonNull
  public final LinearLayout deleteLayout;

  @NonNull
  public final TextView deleteTv;

  @NonNull
  public final RecyclerView recyclerview;

  private FrgBookmarkLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView allSelectTv,
      @NonNull LinearLayout deleteLayout, @NonNull TextView deleteTv,
      @NonNull RecyclerView recyclerview) {
    this.rootView = rootView;
    this.allSelectTv = allSelectTv;
    this.deleteLayout = deleteLayout;
    this.deleteTv = deleteTv;
    this.recyclerview = recyclerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrgBookmarkLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrgBookmarkLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.frg_bookmark_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrgBookmarkLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first stores its ID in id, so a break out of this block leaves id naming the
    // first view that was not found. Lookups after that point are skipped.
    missingId: {
      id = R.id.all_select_tv;
      TextView allSelectTv = ViewBindings.findChildViewById(rootView, id);
      if (allSelectTv == null) {
        break missingId;
      }

      id = R.id.delete_layout;
      LinearLayout deleteLayout = ViewBindings.findChildViewById(rootView, id);
      if (deleteLayout == null) {
        break missingId;
      }

      id = R.id.delete_tv;
      TextView deleteTv = ViewBindings.findChildViewById(rootView, id);
      if (deleteTv == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new FrgBookmarkLayoutBinding((LinearLayout) rootView, allSelectTv, deleteLayout,
          deleteTv, recyclerview);
    }
    // Turns the numeric ID into its resource name, in the form package:id/name such as
    // com.galbevik.jtlive:id/delete_tv, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
