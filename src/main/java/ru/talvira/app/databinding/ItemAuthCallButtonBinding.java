/*
 * Wraps the item_auth_call_button layout, whose root is itself the TextView exposed as callButton.
 * Since there is no child to find, bind checks the root for null and casts it, and the binding
 * holds the same view in both fields.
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

public final class ItemAuthCallButtonBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * The same object as rootView, so getRoot and callButton return one TextView.
   */
  @NonNull
  public final TextView callButton;

  private ItemAuthCallButtonBinding(@NonNull TextView rootView, @NonNull TextView callButton) {
    this.rootView = rootView;
    this.callButton = callButton;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAuthCallButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAuthCallButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root rather than parent. attachToParent true
    // requires a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.item_auth_call_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAuthCallButtonBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws ClassCastException here, and the following cast repeats
    // it on the same object.
    TextView callButton = (TextView) rootView;
    return new ItemAuthCallButtonBinding((TextView) rootView, callButton);
  }
}
