/*
 * Wraps component_v2_toolbar_button_start_chevron_back, a layout whose root is an ImageView, as a
 * ViewBinding; inflate creates that view and routes it through bind, which null-checks it and
 * casts it before storing it.
 */
package ru.talvira.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.talvira.app.R;

/**
 * The back chevron at the start of a toolbar; toolbars include it and bind it from the
 * included view.
 */
public final class ComponentV2ToolbarButtonStartChevronBackBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  private ComponentV2ToolbarButtonStartChevronBackBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentV2ToolbarButtonStartChevronBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so the returned view is the layout's ImageView rather than the parent; the
    // parent only shapes its layout params.
    View root = inflater.inflate(R.layout.component_v2_toolbar_button_start_chevron_back, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must not be null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentV2ToolbarButtonStartChevronBackBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ComponentV2ToolbarButtonStartChevronBackBinding((ImageView) rootView);
  }
}
