/*
 * Inflates fragment_collection and binds its LinearLayout root to five children: allSelectTv,
 * deleteLayout, deleteTv, frgPersonalVideoListEmpty and frgRvCollection. Callers can use either
 * inflate overload, both of which end in bind, or call bind on a view they inflated themselves.
 * The same checks run on every path, so a returned binding has all six references set.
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

public final class FragmentCollectionBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, whose return type is narrowed to LinearLayout so
   * callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView allSelectTv;

  @NonNull
  public final LinearLayout deleteLayout;

  @NonNull
  public final TextView deleteTv;

  @NonNull
  public final LinearLayout frgPersonalVideoListEmpty;

  @NonNull
  public final RecyclerView frgRvCollection;

  private FragmentCollectionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView allSelectTv, @NonNull LinearLayout deleteLayout,
      @NonNull TextView deleteTv, @NonNull LinearLayout frgPersonalVideoListEmpty,
      @NonNull RecyclerView frgRvCollection) {
    this.rootView = rootView;
    this.allSelectTv = allSelectTv;
    this.deleteLayout = deleteLayout;
    this.deleteTv = deleteTv;
    this.frgPersonalVideoListEmpty = frgPersonalVideoListEmpty;
    this.frgRvCollection = frgRvCollection;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false still lets the inflater read the parent's layout parameters for
    // the root; the addView below does the attaching and requires a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCollectionBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, used for the error message.
    int id;
    missingId: {
      id = R.id.all_select_tv;
      // findChildViewById takes its return type from the variable, so a view with this id but a
      // different class fails with ClassCastException at this assignment instead of returning
      // null.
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

      id = R.id.frg_personal_video_list_empty;
      LinearLayout frgPersonalVideoListEmpty = ViewBindings.findChildViewById(rootView, id);
      if (frgPersonalVideoListEmpty == null) {
        break missingId;
      }

      id = R.id.frg_rv_collection;
      RecyclerView frgRvCollection = ViewBindings.findChildViewById(rootView, id);
      if (frgRvCollection == null) {
        break missingId;
      }

      // This is reached only when all five lookups returned non-null, which is why the private
      // constructor can take every argument as @NonNull without checking.
      return new FragmentCollectionBinding((LinearLayout) rootView, allSelectTv, deleteLayout,
          deleteTv, frgPersonalVideoListEmpty, frgRvCollection);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
