/*
 * Binds a layout consisting only of a TextView root, exposed as descriptionText. Either inflate
 * overload loads R.layout.item_kit_description and calls bind, which needs no ID lookup because
 * the root is the only view.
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

public final class ItemKitDescriptionBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView descriptionText;

  private ItemKitDescriptionBinding(@NonNull TextView rootView,
      @NonNull TextView descriptionText) {
    this.rootView = rootView;
    this.descriptionText = descriptionText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKitDescriptionBinding bind(@NonNull View rootView) {
    // A null root fails here with a NullPointerException whose message is rootView, before any
    // cast is attempted.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This is the same reference as the root, so descriptionText and getRoot return one view; a
    // root that is not a TextView throws ClassCastException here.
    TextView descriptionText = (TextView) rootView;

    return new ItemKitDescriptionBinding((TextView) rootView, descriptionText);
  }

  @NonNull
  public static ItemKitDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKitDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_kit_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
