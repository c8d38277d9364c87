/*
 * Inflates item_product_horisontal_stub and wraps its root, the only view this binding holds. Both
 * inflate forms end in bind, which looks nothing up, so binding this layout cannot fail for a
 * missing child.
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
 * Binding for item_product_horisontal_stub, a placeholder card. The layout root is the only view.
 */
public final class ItemProductHorisontalStubBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ItemProductHorisontalStubBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductHorisontalStubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductHorisontalStubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached, with parent used only for its layout parameters. It
    // is added by addView only when attachToParent is set, so a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.item_product_horisontal_stub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductHorisontalStubBinding bind(@NonNull View rootView) {
    return new ItemProductHorisontalStubBinding(rootView);
  }
}
