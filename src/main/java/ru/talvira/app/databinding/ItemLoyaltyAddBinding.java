/*
 * Binds a layout made of a single TextView root, exposed as addText. inflate loads R.layout.Q1,
 * optionally adds it to parent, then hands it to bind, which null-checks and casts the root.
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

public final class ItemLoyaltyAddBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView addText;

  private ItemLoyaltyAddBinding(@NonNull TextView rootView, @NonNull TextView addText) {
    this.rootView = rootView;
    this.addText = addText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLoyaltyAddBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // addText is the root itself rather than a child found by ID, so no missing-view error can
    // arise here; a root that is not a TextView throws ClassCastException instead.
    TextView addText = (TextView) rootView;

    return new ItemLoyaltyAddBinding((TextView) rootView, addText);
  }

  @NonNull
  public static ItemLoyaltyAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLoyaltyAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.Q1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
