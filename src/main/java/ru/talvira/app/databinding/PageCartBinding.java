/*
 * Binds the page_cart layout, a single RecyclerView with no bound children; the binding just keeps
 * that root for getRoot.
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

public final class PageCartBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  private PageCartBinding(@NonNull RecyclerView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static PageCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageCartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // A given parent only supplies layout params here. Attaching happens afterwards, and
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.page_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageCartBinding bind(@NonNull View rootView) {
    // Reports a null root by name; without this check a null root would pass the cast and be
    // stored in the binding.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than RecyclerView throws a ClassCastException at this cast.
    return new PageCartBinding((RecyclerView) rootView);
  }
}
