/*
 * Binds a layout that combines a ConstraintLayout Flow helper, two images, two text views and two
 * sign-in button types imported from other packages into final fields. inflate builds the layout
 * and passes it to bind. bind looks up each child and throws on the first missing one; otherwise
 * it returns a binding with every field set. This class only finds the sign-in controls and does
 * nothing else with them.
 */
package ru.talvira.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vk.id.onetap.xml.OneTap;

import ru.evmebex.core.tid.ui.TidSignInButton;
import ru.talvira.app.R;

public final class WidgetAuthBlockBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Flow helper is itself a view in the hierarchy, so it is looked up and required like the
   * others.
   */
  @NonNull
  public final Flow buttonFlow;

  @NonNull
  public final ImageView firstIcon;

  @NonNull
  public final TidSignInButton tidButton;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final OneTap oneTap;

  @NonNull
  public final ImageView secondIcon;

  @NonNull
  public final TextView footerText;

  private WidgetAuthBlockBinding(@NonNull ConstraintLayout rootView, @NonNull Flow buttonFlow,
      @NonNull ImageView firstIcon, @NonNull TidSignInButton tidButton,
      @NonNull TextView primaryText, @NonNull OneTap oneTap, @NonNull ImageView secondIcon,
      @NonNull TextView footerText) {
    this.rootView = rootView;
    this.buttonFlow = buttonFlow;
    this.firstIcon = firstIcon;
    this.tidButton = tidButton;
    this.primaryText = primaryText;
    this.oneTap = oneTap;
    this.secondIcon = secondIcon;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root exactly as bind received it.
    return rootView;
  }

  @NonNull
  public static WidgetAuthBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetAuthBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; attachment happens only through addView below, so a true
    // attachToParent requires a parent.
    View root = inflater.inflate(R.layout.p6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetAuthBlockBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error below.
    int id;
    // A failed lookup breaks out of this block, and because id was set just before, the exception
    // below names that view. The order only decides which missing view is reported first.
    missingId: {
      id = R.id.Z;
      Flow buttonFlow = ViewBindings.findChildViewById(rootView, id);
      if (buttonFlow == null) {
        break missingId;
      }

      id = R.id.d0;
      ImageView firstIcon = ViewBindings.findChildViewById(rootView, id);
      if (firstIcon == null) {
        break missingId;
      }

      id = R.id.e0;
      TidSignInButton tidButton = ViewBindings.findChildViewById(rootView, id);
      if (tidButton == null) {
        break missingId;
      }

      id = R.id.f0;
      TextView primaryText = ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) {
        break missingId;
      }

      id = R.id.h0;
      // findChildViewById is generic, so a view with this id but of another class fails the
      // implicit cast with a ClassCastException instead of returning null.
      OneTap oneTap = ViewBindings.findChildViewById(rootView, id);
      if (oneTap == null) {
        break missingId;
      }

      id = R.id.i0;
      ImageView secondIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondIcon == null) {
        break missingId;
      }

      id = R.id.Y8;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // The root has to be a ConstraintLayout for this cast to succeed.
      return new WidgetAuthBlockBinding((ConstraintLayout) rootView, buttonFlow, firstIcon,
          tidButton, primaryText, oneTap, secondIcon, footerText);
    }
    // The thrown exception is a NullPointerException whose message holds the resource name of the
    // missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
