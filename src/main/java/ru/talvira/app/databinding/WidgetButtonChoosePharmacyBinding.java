/*
 * Binds a FrameLayout-rooted layout holding two text views to final fields. inflate builds the
 * layout and calls bind, which throws, naming the first missing text view, instead of returning a
 * partial binding.
 */
package ru.talvira.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.talvira.app.R;

public final class WidgetButtonChoosePharmacyBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, typed as the FrameLayout that bind cast it to.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView addressText;

  private WidgetButtonChoosePharmacyBinding(@NonNull FrameLayout rootView,
      @NonNull TextView titleText, @NonNull TextView addressText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.addressText = addressText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetButtonChoosePharmacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetButtonChoosePharmacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses the parent only for the root's layout params. addView attaches the root when
    // asked, so a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.r6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetButtonChoosePharmacyBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error below.
    int id;
    // id is updated before each lookup, so a break leaves the id of the view that was missing.
    missingId: {
      id = R.id.D3;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.ia;
      TextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      // Unlike the ConstraintLayout-rooted bindings, this cast requires a FrameLayout root.
      return new WidgetButtonChoosePharmacyBinding((FrameLayout) rootView, titleText, addressText);
    }
    // Converts the id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
