/*
 * Wraps the widget_loading_v2 layout, exposing only its FrameLayout root. inflate creates the tree
 * and hands it to bind, which validates and casts the root without looking up any children.
 */
package ru.talvira.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.talvira.app.R;

public final class WidgetLoadingV2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private WidgetLoadingV2Binding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetLoadingV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetLoadingV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent for layout params but not attached. A true attachToParent then
    // requires a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.widget_loading_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetLoadingV2Binding bind(@NonNull View rootView) {
    // Explicit check, because casting null would succeed and store a null root; the exception
    // message is rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than FrameLayout throws ClassCastException here.
    return new WidgetLoadingV2Binding((FrameLayout) rootView);
  }
}
