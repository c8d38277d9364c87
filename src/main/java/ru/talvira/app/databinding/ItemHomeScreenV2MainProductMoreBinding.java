/*
 * Wraps a layout whose ConstraintLayout root exposes no child views, so the binding holds only
 * that root for getRoot. Callers either inflate R.layout.H1 through the inflate overloads or pass
 * an already inflated view to bind, and both paths end in the same cast to ConstraintLayout.
 */
package ru.talvira.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ru.talvira.app.R;

public final class ItemHomeScreenV2MainProductMoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ItemHomeScreenV2MainProductMoreBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeScreenV2MainProductMoreBinding bind(@NonNull View rootView) {
    // With no child IDs to look up, this null check is bind's only validation; a root of any other
    // view type fails at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemHomeScreenV2MainProductMoreBinding((ConstraintLayout) rootView);
  }

  @NonNull
  public static ItemHomeScreenV2MainProductMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeScreenV2MainProductMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.H1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
