/*
 * Wraps component_by_receipt_label, a layout whose root is a single TextView; both inflate
 * overloads end in bind, which null-checks and casts the root before storing it.
 */
package ru.talvira.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.talvira.app.R;

/**
 * Holds the views of component_by_receipt_label (the "by prescription" label), a single TextView.
 */
public final class ComponentByReceiptLabelBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ComponentByReceiptLabelBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentByReceiptLabelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the view gets no parent-derived layout params and is left
    // unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentByReceiptLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.component_by_receipt_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentByReceiptLabelBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      // bind uses the root directly instead of looking up a child by id, so a null root is
      // rejected here with the message rootView.
      throw new NullPointerException("rootView");
    }
    return new ComponentByReceiptLabelBinding((TextView) rootView);
  }
}
