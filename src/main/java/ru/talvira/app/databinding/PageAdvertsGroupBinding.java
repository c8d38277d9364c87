/*
 * Binds the page_adverts_group layout, whose root is itself a RecyclerView, so the binding holds
 * only that root and exposes it through getRoot. inflate builds the view with the parent's layout
 * params and hands it to bind, which checks for null and then casts.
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

public final class PageAdvertsGroupBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  private PageAdvertsGroupBinding(@NonNull RecyclerView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static PageAdvertsGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageAdvertsGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.page_adverts_group, parent, false);
    if (attachToParent) {
      // Attachment is separate from inflation; a true flag with a null parent throws at addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageAdvertsGroupBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookups happen here. A root that is not a RecyclerView fails with a
    // ClassCastException.
    return new PageAdvertsGroupBinding((RecyclerView) rootView);
  }
}
