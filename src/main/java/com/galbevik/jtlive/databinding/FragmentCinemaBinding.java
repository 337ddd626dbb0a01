/*
 * Inflates fragment_cinema and exposes its FrameLayout root with two required children, the
 * RecyclerView frgCinemaRecyclerView and the SmartRefreshLayout frgCinemaStl. Both inflate
 * overloads finish in bind, which either returns a fully populated binding or throws an error that
 * names the first absent view.
 */
package com.galbevik.jtlive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevik.jtlive.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentCinemaBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView frgCinemaRecyclerView;

  @NonNull
  public final SmartRefreshLayout frgCinemaStl;

  private FragmentCinemaBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView frgCinemaRecyclerView, @NonNull SmartRefreshLayout frgCinemaStl) {
    this.rootView = rootView;
    this.frgCinemaRecyclerView = frgCinemaRecyclerView;
    this.frgCinemaStl = frgCinemaStl;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCinemaBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout parameters and stays detached for the caller
    // to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCinemaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_cinema, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCinemaBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, used for the error message.
    int id;
    missingId: {
      id = R.id.frg_cinema_recycler_view;
      RecyclerView frgCinemaRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (frgCinemaRecyclerView == null) {
        break missingId;
      }

      id = R.id.frg_cinema_stl;
      SmartRefreshLayout frgCinemaStl = ViewBindings.findChildViewById(rootView, id);
      if (frgCinemaStl == null) {
        break missingId;
      }

      return new FragmentCinemaBinding((FrameLayout) rootView, frgCinemaRecyclerView, frgCinemaStl);
    }
    // This is reached only by a break, so id holds the id whose lookup failed. For example, if the
    // RecyclerView is found but frg_cinema_stl is not, id equals R.id.frg_cinema_stl and the
    // message ends in a resource name of the form package:id/frg_cinema_stl.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
