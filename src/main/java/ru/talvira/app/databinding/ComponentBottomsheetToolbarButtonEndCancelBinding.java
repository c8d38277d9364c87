/*
 * Binds component_bottomsheet_toolbar_button_end_cancel, a layout made of one TextView, to a
 * ViewBinding whose getRoot returns that TextView; inflate creates the view and routes it through
 * bind, the one place an instance is made.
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
 * The cancel button at the end of a bottom sheet's toolbar; the sheets include it and bind it
 * from the included view.
 */
public final class ComponentBottomsheetToolbarButtonEndCancelBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ComponentBottomsheetToolbarButtonEndCancelBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentBottomsheetToolbarButtonEndCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.component_bottomsheet_toolbar_button_end_cancel, parent, false);
    if (attachToParent) {
      // Attaching needs a non-null parent; with attachToParent true and a null parent, this call
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentBottomsheetToolbarButtonEndCancelBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root that is not a TextView fails this cast with ClassCastException.
    return new ComponentBottomsheetToolbarButtonEndCancelBinding((TextView) rootView);
  }
}
