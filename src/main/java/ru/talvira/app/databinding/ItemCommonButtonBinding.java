/*
 * Binds the common button item layout, whose root is itself the button. bind casts the root view
 * to TextView and stores that one object twice, as rootView and as the public button field, so
 * both refer to the same view. The inflate overloads create the view and then route through bind.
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

public final class ItemCommonButtonBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView button;

  private ItemCommonButtonBinding(@NonNull TextView rootView, @NonNull TextView button) {
    this.rootView = rootView;
    this.button = button;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommonButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommonButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the view is added afterwards when attachToParent is
    // true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.P0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommonButtonBinding bind(@NonNull View rootView) {
    // Casting null to TextView would succeed silently, so this check is what stops a binding from
    // being built around a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView button = (TextView) rootView;

    return new ItemCommonButtonBinding((TextView) rootView, button);
  }
}
