/*
 * Wraps a separator whose layout is one bare View with no children. bind accepts any non-null view
 * as the root, and both inflate overloads funnel into it.
 */
package ru.talvira.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import ru.talvira.app.R;

/**
 * Root-only binding: a line between two prescribed medicines.
 */
public final class ItemPrescriptionDetailsSeparatorBinding implements ViewBinding {
  /**
   * Typed as plain View, so getRoot exposes no layout-specific methods.
   */
  @NonNull
  private final View rootView;

  private ItemPrescriptionDetailsSeparatorBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPrescriptionDetailsSeparatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPrescriptionDetailsSeparatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. The separator is attached to it only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_prescription_details_separator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPrescriptionDetailsSeparatorBinding bind(@NonNull View rootView) {
    // The annotation is not enforced at run time. This check makes a null root throw with the
    // message rootView instead of producing a binding with a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The cast to View changes nothing, since the parameter already is a View. Any root type is
    // accepted.
    return new ItemPrescriptionDetailsSeparatorBinding((View) rootView);
  }
}
