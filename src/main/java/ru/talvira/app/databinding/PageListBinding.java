/*
 * Binds the page_list layout, whose root is a RecyclerView. That one view is exposed both through
 * getRoot and as the public list field.
 */
package ru.talvira.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ru.talvira.app.R;

public final class PageListBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView list;

  private PageListBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.list = list;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static PageListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.page_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageListBinding bind(@NonNull View rootView) {
    // This explicit check names rootView; without it, a null root would pass both casts and end up
    // stored in the binding.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no child lookup: list is the root itself, so list and getRoot return the same
    // object. A root of any other type throws a ClassCastException here.
    RecyclerView list = (RecyclerView) rootView;

    return new PageListBinding((RecyclerView) rootView, list);
  }
}
