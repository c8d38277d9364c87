/*
 * Binds a layout that is a single TextView root, exposed as labelText. inflate loads R.layout.S1,
 * optionally attaches it to parent, and passes it to bind, which null-checks and casts the root.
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

public final class ItemMapFilterElementBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView labelText;

  private ItemMapFilterElementBinding(@NonNull TextView rootView, @NonNull TextView labelText) {
    this.rootView = rootView;
    this.labelText = labelText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMapFilterElementBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // labelText and the root are the same view, so getRoot and labelText return one TextView.
    TextView labelText = (TextView) rootView;

    return new ItemMapFilterElementBinding((TextView) rootView, labelText);
  }

  @NonNull
  public static ItemMapFilterElementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMapFilterElementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params even when the view is not attached; without a parent, the
    // inflated root gets no parent-derived params.
    View root = inflater.inflate(R.layout.S1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
