/*
 * Binds layout R.layout.s, whose ConstraintLayout root holds a toolbar binding, a Material Slider,
 * two Flow helpers, a LinearLayout and six TextViews. contentLayout is not a separate child but
 * the root itself, so it and getRoot() are one object. The inflate methods build the tree and
 * delegate to bind. bind resolves eleven ids in a fixed order, wraps the toolbar as a nested
 * binding and throws on the first id it cannot find. A returned instance therefore has all
 * thirteen fields set.
 */
package ru.talvira.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.slider.Slider;

import ru.talvira.app.R;

public final class BottomSheetMapFilterPriceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ComponentBottomsheetToolbarButtonEndCancelBinding toolbar;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final Flow firstFlow;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final Flow secondFlow;

  @NonNull
  public final Slider priceSlider;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final LinearLayout buttonsLayout;

  /**
   * The parameters follow the lookup order in bind, with contentLayout placed where the root is
   * reused between the two Flow lookups. Reordering either side without the other would hand views
   * to the wrong fields.
   */
  private BottomSheetMapFilterPriceBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView titleText, @NonNull ComponentBottomsheetToolbarButtonEndCancelBinding toolbar,
      @NonNull TextView primaryText, @NonNull Flow firstFlow, @NonNull ConstraintLayout contentLayout,
      @NonNull Flow secondFlow, @NonNull Slider priceSlider, @NonNull TextView labelText,
      @NonNull TextView valueText, @NonNull TextView hintText, @NonNull TextView footerText,
      @NonNull LinearLayout buttonsLayout) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.toolbar = toolbar;
    this.primaryText = primaryText;
    this.firstFlow = firstFlow;
    this.contentLayout = contentLayout;
    this.secondFlow = secondFlow;
    this.priceSlider = priceSlider;
    this.labelText = labelText;
    this.valueText = valueText;
    this.hintText = hintText;
    this.footerText = footerText;
    this.buttonsLayout = buttonsLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetMapFilterPriceBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree; the root's own layout_* attributes are not resolved against any
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetMapFilterPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the view passed to bind is this layout's root. The parent
    // only supplies layout params, and addView below does the attaching when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.s, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetMapFilterPriceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The check order is p1, G1, q2, H2, N7, me, oe, pe, qe, Yj, hk, and each id is stored before
    // its search. If, say, pe and hk are both absent, the search stops at pe, and only pe appears
    // in the message.
    missingId: {
      id = R.id.p1;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.G1;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar subtree becomes its own binding object before any of the later views are
      // checked.
      ComponentBottomsheetToolbarButtonEndCancelBinding binding_toolbar = ComponentBottomsheetToolbarButtonEndCancelBinding.bind(toolbar);

      id = R.id.q2;
      TextView primaryText = ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) {
        break missingId;
      }

      id = R.id.H2;
      // A Flow helper is located like any other child view; the generic lookup casts the result to
      // Flow.
      Flow firstFlow = ViewBindings.findChildViewById(rootView, id);
      if (firstFlow == null) {
        break missingId;
      }

      // The root is reused here without a search, so this step cannot trigger the missing-id path.
      // It does throw ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.N7;
      Flow secondFlow = ViewBindings.findChildViewById(rootView, id);
      if (secondFlow == null) {
        break missingId;
      }

      id = R.id.me;
      // The Slider is looked up like the TextViews, with the generic return typed to the Material
      // Slider.
      Slider priceSlider = ViewBindings.findChildViewById(rootView, id);
      if (priceSlider == null) {
        break missingId;
      }

      id = R.id.oe;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.pe;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.qe;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.Yj;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.hk;
      // The view under hk must be a LinearLayout; a different view type there fails the implicit
      // cast with ClassCastException rather than reaching the missing-id path.
      LinearLayout buttonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonsLayout == null) {
        break missingId;
      }

      // The root appears twice in this call, as rootView and as contentLayout.
      return new BottomSheetMapFilterPriceBinding((ConstraintLayout) rootView, titleText,
          binding_toolbar, primaryText, firstFlow, contentLayout, secondFlow, priceSlider,
          labelText, valueText, hintText, footerText, buttonsLayout);
    }
    // Converts the failed id into its resource name so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
