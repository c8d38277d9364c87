/*
 * Wraps a footer whose whole layout is a single Space, so there are no children to look up. bind
 * only checks for null and casts the root; the inflate overloads lead to it in the same way as in
 * the other bindings.
 */
package ru.talvira.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import ru.talvira.app.R;

/**
 * Root-only binding: the space below the last medicine.
 */
public final class ItemPrescriptionDetailsFooterBinding implements ViewBinding {
  @NonNull
  private final Space rootView;

  private ItemPrescriptionDetailsFooterBinding(@NonNull Space rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public Space getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPrescriptionDetailsFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPrescriptionDetailsFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with parent for layout params and added to it only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_prescription_details_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPrescriptionDetailsFooterBinding bind(@NonNull View rootView) {
    // The @NonNull annotation does not stop a null at run time. Without this check the cast would
    // pass a null through, and the binding would hold a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ItemPrescriptionDetailsFooterBinding((Space) rootView);
  }
}
