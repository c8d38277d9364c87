/*
 * Binds the ConstraintLayout inflated from R.layout.v4 and resolves ten child views, including two
 * Flow helpers, an EditText, a hint, arrow, pin and logo images, and a nested map toolbar binding.
 * It works like the other bindings: inflate calls bind, bind resolves ids in a fixed order and
 * throws a NullPointerException naming the first missing one, and the constructor stores final
 * references. The toolbar id R.id.t1 is the same as in OnboardingMapTutorialPage1Binding, but here
 * it is bound with ComponentToolbarButtonStartChevronBackMapBinding, so the view tree at that id
 * must match this binding's expectations.
 */
package ru.talvira.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.talvira.app.R;

public final class OnboardingMapTutorialPage2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowLeft;

  @NonNull
  public final ImageView arrowRight;

  @NonNull
  public final Flow flow;

  @NonNull
  public final Flow buttonFlow;

  @NonNull
  public final EditText input;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final ImageView pinIcon;

  @NonNull
  public final ImageView pinShadow;

  @NonNull
  public final TextView hint;

  /**
   * The nested toolbar binding is created during bind from the view at R.id.t1, so its inner views
   * are already resolved when this object exists.
   */
  @NonNull
  public final ComponentToolbarButtonStartChevronBackMapBinding mapToolbar;

  private OnboardingMapTutorialPage2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrowLeft, @NonNull ImageView arrowRight, @NonNull Flow flow,
      @NonNull Flow buttonFlow, @NonNull EditText input, @NonNull ImageView logo,
      @NonNull ImageView pinIcon, @NonNull ImageView pinShadow, @NonNull TextView hint,
      @NonNull ComponentToolbarButtonStartChevronBackMapBinding mapToolbar) {
    this.rootView = rootView;
    this.arrowLeft = arrowLeft;
    this.arrowRight = arrowRight;
    this.flow = flow;
    this.buttonFlow = buttonFlow;
    this.input = input;
    this.logo = logo;
    this.pinIcon = pinIcon;
    this.pinShadow = pinShadow;
    this.hint = hint;
    this.mapToolbar = mapToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardingMapTutorialPage2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardingMapTutorialPage2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; with attachToParent true, addView attaches it and parent must not be
    // null.
    View root = inflater.inflate(R.layout.v4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardingMapTutorialPage2Binding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error below.
    int id;
    // The order runs R.id.l, t1, G1, d2, q7, k8, l8, ce, si, hk, and the first absent id in this
    // order is the one named in the exception.
    missingId: {
      id = R.id.l;
      Flow flow = ViewBindings.findChildViewById(rootView, id);
      if (flow == null) {
        break missingId;
      }

      id = R.id.t1;
      View mapToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mapToolbar == null) {
        break missingId;
      }
      // The toolbar's own bind runs before the remaining lookups, so a fault inside it is reported
      // ahead of any later missing id here.
      ComponentToolbarButtonStartChevronBackMapBinding binding_mapToolbar = ComponentToolbarButtonStartChevronBackMapBinding.bind(mapToolbar);

      id = R.id.G1;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.d2;
      TextView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.q7;
      EditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.k8;
      ImageView arrowLeft = ViewBindings.findChildViewById(rootView, id);
      if (arrowLeft == null) {
        break missingId;
      }

      id = R.id.l8;
      ImageView arrowRight = ViewBindings.findChildViewById(rootView, id);
      if (arrowRight == null) {
        break missingId;
      }

      id = R.id.ce;
      ImageView pinIcon = ViewBindings.findChildViewById(rootView, id);
      if (pinIcon == null) {
        break missingId;
      }

      // R.id.si is bound here as pinShadow, while the page 1 binding binds the same id as pointer,
      // so the field name depends on which layout was inflated.
      id = R.id.si;
      ImageView pinShadow = ViewBindings.findChildViewById(rootView, id);
      if (pinShadow == null) {
        break missingId;
      }

      id = R.id.hk;
      Flow buttonFlow = ViewBindings.findChildViewById(rootView, id);
      if (buttonFlow == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new OnboardingMapTutorialPage2Binding((ConstraintLayout) rootView, arrowLeft, arrowRight,
          flow, buttonFlow, input, logo, pinIcon, pinShadow, hint, binding_mapToolbar);
    }
    // Reached only by break, with id still set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
