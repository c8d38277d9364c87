/*
 * Wraps the inflated component_banner_advert_label layout, whose root is itself a TextView, as a
 * ViewBinding: inflate builds the view and hands it to bind, which checks that it is non-null,
 * casts it and stores it as the root.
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
 * The "advert" label over a banner image; banner pages include it and bind it from the included
 * view.
 */
public final class ComponentBannerAdvertLabelBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ComponentBannerAdvertLabelBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentBannerAdvertLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater size the view with the
    // parent's layout params while still returning the label itself rather than the parent.
    View root = inflater.inflate(R.layout.component_banner_advert_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentBannerAdvertLabelBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ComponentBannerAdvertLabelBinding((TextView) rootView);
  }
}
