/*
 * Binds the ConstraintLayout inflated from R.layout.u4 and resolves twelve child views, including
 * two Flow helpers, an EditText, several image views, a nested card layout and a nested toolbar
 * binding. inflate builds the tree and passes it to bind. bind looks up each id in a fixed order
 * and, once all of them exist, passes them to the private constructor, which stores them in final
 * fields. Many of its ids, such as R.id.l, t1, G1, d2, q7, k8, si and hk, are also looked up by
 * OnboardingMapTutorialPage2Binding, where some map to differently named fields.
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

public final class OnboardingMapTutorialPage1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrow;

  /**
   * This nested ConstraintLayout is bound as a plain view, not through a binding of its own, so
   * its children are not resolved here.
   */
  @NonNull
  public final ConstraintLayout card;

  @NonNull
  public final TextView caption;

  @NonNull
  public final Flow flow;

  @NonNull
  public final Flow buttonFlow;

  @NonNull
  public final EditText input;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final ImageView markerEnd;

  @NonNull
  public final ImageView markerStart;

  @NonNull
  public final ImageView pointer;

  @NonNull
  public final TextView hint;

  /**
   * This nested binding is built from R.id.t1, and its internal views are checked when it is bound
   * during this class's bind.
   */
  @NonNull
  public final ComponentV2ToolbarButtonStartChevronBackBinding toolbar;

  private OnboardingMapTutorialPage1Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrow, @NonNull ConstraintLayout card, @NonNull TextView caption,
      @NonNull Flow flow, @NonNull Flow buttonFlow, @NonNull EditText input, @NonNull ImageView logo,
      @NonNull ImageView markerEnd, @NonNull ImageView markerStart, @NonNull ImageView pointer,
      @NonNull TextView hint, @NonNull ComponentV2ToolbarButtonStartChevronBackBinding toolbar) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.card = card;
    this.caption = caption;
    this.flow = flow;
    this.buttonFlow = buttonFlow;
    this.input = input;
    this.logo = logo;
    this.markerEnd = markerEnd;
    this.markerStart = markerStart;
    this.pointer = pointer;
    this.hint = hint;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardingMapTutorialPage1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardingMapTutorialPage1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent only shapes layout params; attaching through
    // addView needs a non-null parent.
    View root = inflater.inflate(R.layout.u4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardingMapTutorialPage1Binding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error below.
    int id;
    // Lookups run from R.id.l through R.id.Gl, and the first missing id is the one reported, even
    // if later ids are also absent.
    missingId: {
      id = R.id.l;
      Flow flow = ViewBindings.findChildViewById(rootView, id);
      if (flow == null) {
        break missingId;
      }

      id = R.id.t1;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar's own bind runs here, so a missing view inside the toolbar layout throws
      // before logo and the rest are checked.
      ComponentV2ToolbarButtonStartChevronBackBinding binding_toolbar = ComponentV2ToolbarButtonStartChevronBackBinding.bind(toolbar);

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

      id = R.id.S7;
      TextView caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      id = R.id.k8;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.si;
      ImageView pointer = ViewBindings.findChildViewById(rootView, id);
      if (pointer == null) {
        break missingId;
      }

      id = R.id.hk;
      Flow buttonFlow = ViewBindings.findChildViewById(rootView, id);
      if (buttonFlow == null) {
        break missingId;
      }

      id = R.id.El;
      // findChildViewById is generic, so the cast to ConstraintLayout happens at this assignment;
      // a view of another type at R.id.El throws ClassCastException here rather than the
      // missing-view error.
      ConstraintLayout card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.Fl;
      ImageView markerStart = ViewBindings.findChildViewById(rootView, id);
      if (markerStart == null) {
        break missingId;
      }

      id = R.id.Gl;
      ImageView markerEnd = ViewBindings.findChildViewById(rootView, id);
      if (markerEnd == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; otherwise this cast throws ClassCastException.
      return new OnboardingMapTutorialPage1Binding((ConstraintLayout) rootView, arrow, card, caption,
          flow, buttonFlow, input, logo, markerEnd, markerStart, pointer, hint, binding_toolbar);
    }
    // Reached only through break; id holds the failed lookup, and its resource name forms the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
