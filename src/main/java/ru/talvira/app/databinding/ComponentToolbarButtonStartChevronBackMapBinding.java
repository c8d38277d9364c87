/*
 * Binds component_toolbar_button_start_chevron_back_map, whose root is an ImageView, to a
 * ViewBinding; inflate produces the view and hands it to bind, which validates it, casts it and
 * keeps it as getRoot's result.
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
 * The back chevron at the start of the map's toolbar (the map tutorial's second page includes it).
 */
public final class ComponentToolbarButtonStartChevronBackMapBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  private ComponentToolbarButtonStartChevronBackMapBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentToolbarButtonStartChevronBackMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned view is the ImageView itself and any layout
    // params come from the given parent, if one was passed.
    View root = inflater.inflate(R.layout.component_toolbar_button_start_chevron_back_map, parent, false);
    if (attachToParent) {
      // A null parent here throws NullPointerException, so attaching requires a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentToolbarButtonStartChevronBackMapBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ComponentToolbarButtonStartChevronBackMapBinding((ImageView) rootView);
  }
}
