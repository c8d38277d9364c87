/*
 * Binds the L4 layout under a CoordinatorLayout root. bind resolves twenty views by ID in a fixed
 * sequence: an AppBarLayout, an ImageView, fourteen standalone TextViews and ten section texts
 * among them, plus two included views that are wrapped as nested bindings. The nested bindings are
 * ComponentToolbarButtonStartArrowBackBinding for t1 and WidgetLoadingBinding for n9. inflate
 * builds the tree and defers to bind. The first absent ID stops the sequence and is reported by
 * resource name in a NullPointerException, so a ScreenAboutBinding exists only when every view is
 * present.
 */
package ru.talvira.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import ru.talvira.app.R$id;
import ru.talvira.app.R$layout;

public final class ScreenAboutBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TextView copyrightText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final TextView linkText;

  /**
   * Built from the view at n9, the same ID the review list pages use for their loading view.
   */
  @NonNull
  public final WidgetLoadingBinding loading;

  @NonNull
  public final TextView sectionEightText;

  @NonNull
  public final TextView sectionFiveText;

  @NonNull
  public final TextView sectionFourText;

  @NonNull
  public final TextView sectionNineText;

  @NonNull
  public final TextView sectionOneText;

  @NonNull
  public final TextView sectionSevenText;

  @NonNull
  public final TextView sectionSixText;

  @NonNull
  public final TextView sectionTenText;

  @NonNull
  public final TextView sectionThreeText;

  @NonNull
  public final TextView sectionTwoText;

  @NonNull
  public final TextView subtitleText;

  /**
   * Nested binding for the included view at t1; its inner views are reached through this object,
   * not as fields of this class.
   */
  @NonNull
  public final ComponentToolbarButtonStartArrowBackBinding toolbar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView versionText;

  /**
   * Parameters are ordered mostly by field name, not by lookup order, and many share the TextView
   * type, so a misordered argument in bind compiles yet binds the wrong text.
   */
  private ScreenAboutBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull TextView copyrightText, @NonNull TextView descriptionText,
      @NonNull ImageView logoImage, @NonNull TextView linkText, @NonNull WidgetLoadingBinding loading,
      @NonNull TextView sectionEightText, @NonNull TextView sectionFiveText,
      @NonNull TextView sectionFourText, @NonNull TextView sectionNineText,
      @NonNull TextView sectionOneText, @NonNull TextView sectionSevenText,
      @NonNull TextView sectionSixText, @NonNull TextView sectionTenText,
      @NonNull TextView sectionThreeText, @NonNull TextView sectionTwoText,
      @NonNull TextView subtitleText, @NonNull ComponentToolbarButtonStartArrowBackBinding toolbar,
      @NonNull TextView titleText, @NonNull TextView versionText) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.copyrightText = copyrightText;
    this.descriptionText = descriptionText;
    this.logoImage = logoImage;
    this.linkText = linkText;
    this.loading = loading;
    this.sectionEightText = sectionEightText;
    this.sectionFiveText = sectionFiveText;
    this.sectionFourText = sectionFourText;
    this.sectionNineText = sectionNineText;
    this.sectionOneText = sectionOneText;
    this.sectionSevenText = sectionSevenText;
    this.sectionSixText = sectionSixText;
    this.sectionTenText = sectionTenText;
    this.sectionThreeText = sectionThreeText;
    this.sectionTwoText = sectionTwoText;
    this.subtitleText = subtitleText;
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.versionText = versionText;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the CoordinatorLayout root is returned instead of parent; addView
    // then needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R$layout.L4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenAboutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is reassigned before each of the twenty searches, so the failure path always names the
      // first ID in this sequence that was not found; with Xg and kl both absent, it reports Xg.
      id = R$id.E;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R$id.t1;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar binding is built as soon as t1 resolves, before the later lookups; if one of
      // them fails, this object is dropped along with the exception.
      ComponentToolbarButtonStartArrowBackBinding binding_toolbar = ComponentToolbarButtonStartArrowBackBinding.bind(toolbar);

      id = R$id.V3;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R$id.b9;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R$id.n9;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      // Made only after n9 was found, so WidgetLoadingBinding.bind never gets null from this
      // method.
      WidgetLoadingBinding binding_loading = WidgetLoadingBinding.bind(loading);

      id = R$id.w9;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R$id.Xg;
      TextView versionText = ViewBindings.findChildViewById(rootView, id);
      if (versionText == null) {
        break missingId;
      }

      id = R$id.Eh;
      TextView copyrightText = ViewBindings.findChildViewById(rootView, id);
      if (copyrightText == null) {
        break missingId;
      }

      id = R$id.Yj;
      TextView linkText = ViewBindings.findChildViewById(rootView, id);
      if (linkText == null) {
        break missingId;
      }

      id = R$id.hk;
      // The AppBarLayout is looked up like any child view; it is not the root.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // The ten section texts run kl through rl, then yl and Kl; each is required, and one missing
      // ID ends bind at that point.
      id = R$id.kl;
      TextView sectionOneText = ViewBindings.findChildViewById(rootView, id);
      if (sectionOneText == null) {
        break missingId;
      }

      id = R$id.ll;
      TextView sectionTwoText = ViewBindings.findChildViewById(rootView, id);
      if (sectionTwoText == null) {
        break missingId;
      }

      id = R$id.ml;
      TextView sectionThreeText = ViewBindings.findChildViewById(rootView, id);
      if (sectionThreeText == null) {
        break missingId;
      }

      id = R$id.nl;
      TextView sectionFourText = ViewBindings.findChildViewById(rootView, id);
      if (sectionFourText == null) {
        break missingId;
      }

      id = R$id.ol;
      TextView sectionFiveText = ViewBindings.findChildViewById(rootView, id);
      if (sectionFiveText == null) {
        break missingId;
      }

      id = R$id.pl;
      TextView sectionSixText = ViewBindings.findChildViewById(rootView, id);
      if (sectionSixText == null) {
        break missingId;
      }

      id = R$id.ql;
      TextView sectionSevenText = ViewBindings.findChildViewById(rootView, id);
      if (sectionSevenText == null) {
        break missingId;
      }

      id = R$id.rl;
      TextView sectionEightText = ViewBindings.findChildViewById(rootView, id);
      if (sectionEightText == null) {
        break missingId;
      }

      id = R$id.yl;
      TextView sectionNineText = ViewBindings.findChildViewById(rootView, id);
      if (sectionNineText == null) {
        break missingId;
      }

      id = R$id.Kl;
      TextView sectionTenText = ViewBindings.findChildViewById(rootView, id);
      if (sectionTenText == null) {
        break missingId;
      }

      // Arguments follow the constructor's order, not the lookup order above; the
      // CoordinatorLayout cast fails with ClassCastException if L4 has a different root type.
      return new ScreenAboutBinding((CoordinatorLayout) rootView, appBar, copyrightText,
          descriptionText, logoImage, linkText, binding_loading, sectionEightText, sectionFiveText,
          sectionFourText, sectionNineText, sectionOneText, sectionSevenText, sectionSixText,
          sectionTenText, sectionThreeText, sectionTwoText, subtitleText, binding_toolbar, titleText,
          versionText);
    }
    // Reached only through a break, so id holds the last ID assigned, the one whose lookup
    // returned null, and getResourceName turns it into readable package:type/name text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
