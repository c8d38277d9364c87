/*
 * Binds the views of R.layout.screen_product_filters to typed, final fields. The root is a
 * CoordinatorLayout, and the views include title, reset, apply, empty and count texts, a
 * RecyclerView, a Flow helper, two text fields each paired with an EditTextWrapper, a loading
 * block and an app bar. Both inflate methods create the layout and hand its root to bind; bind can
 * also take a root that was inflated elsewhere. The ids used are short codes such as R.id.p1 and
 * R.id.G1. bind is the only place where each id is tied to the field name that says what the view
 * is for.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;

import ru.talvira.app.R;
import ru.talvira.app.ui.EditTextWrapper;

/**
 * Holds typed references to the views of R.layout.screen_product_filters, whose root is a CoordinatorLayout. Every
 * field is non-null once bind returns.
 */
public final class ScreenProductFiltersBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ComponentToolbarMiniButtonEndCancelBinding toolbarMiniEndCancel;

  @NonNull
  public final TextView resetText;

  @NonNull
  public final RecyclerView filtersRecycler;

  /**
   * A ConstraintLayout Flow helper. It arranges the views it references rather than holding them
   * as children.
   */
  @NonNull
  public final Flow chipsFlow;

  @NonNull
  public final TextInputEditText searchField;

  /**
   * If the view found under R.id.P7 is of some other type, assigning it to this EditTextWrapper
   * variable fails with ClassCastException, not with the missing-view exception. The same holds
   * for priceWrapper under R.id.R7.
   */
  @NonNull
  public final EditTextWrapper searchWrapper;

  @NonNull
  public final TextInputEditText priceField;

  @NonNull
  public final EditTextWrapper priceWrapper;

  @NonNull
  public final TextView applyText;

  /**
   * A nested binding built from the view under R.id.n9, not the view itself.
   */
  @NonNull
  public final WidgetLoadingBinding loadingBlock;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final LinearLayout chipsLayout;

  /**
   * The parameter order matches both the field order and the call at the end of bind. titleText,
   * resetText, applyText, emptyText and countText are all TextViews, so swapping two of them would
   * compile and bind the wrong views.
   */
  private ScreenProductFiltersBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView titleText,
      @NonNull ComponentToolbarMiniButtonEndCancelBinding toolbarMiniEndCancel,
      @NonNull TextView resetText, @NonNull RecyclerView filtersRecycler, @NonNull Flow chipsFlow,
      @NonNull TextInputEditText searchField, @NonNull EditTextWrapper searchWrapper,
      @NonNull TextInputEditText priceField, @NonNull EditTextWrapper priceWrapper,
      @NonNull TextView applyText, @NonNull WidgetLoadingBinding loadingBlock,
      @NonNull TextView emptyText, @NonNull TextView countText, @NonNull AppBarLayout appBar,
      @NonNull LinearLayout chipsLayout) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.toolbarMiniEndCancel = toolbarMiniEndCancel;
    this.resetText = resetText;
    this.filtersRecycler = filtersRecycler;
    this.chipsFlow = chipsFlow;
    this.searchField = searchField;
    this.searchWrapper = searchWrapper;
    this.priceField = priceField;
    this.priceWrapper = priceWrapper;
    this.applyText = applyText;
    this.loadingBlock = loadingBlock;
    this.emptyText = emptyText;
    this.countText = countText;
    this.appBar = appBar;
    this.chipsLayout = chipsLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the same root instance that bind received, on every call.
    return rootView;
  }

  @NonNull
  public static ScreenProductFiltersBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout parameters from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenProductFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout's own root, which is what bind needs. With true,
    // inflate would return the parent instead.
    View root = inflater.inflate(R.layout.screen_product_filters, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenProductFiltersBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is then reported in the exception.
    int id;
    missingId: {
      // R.id.p1 is the id for titleText. Lookups run in field order, so when several views are
      // missing, the message names the earliest one in this sequence.
      id = R.id.p1;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.G1;
      View toolbarMiniEndCancel = ViewBindings.findChildViewById(rootView, id);
      if (toolbarMiniEndCancel == null) {
        break missingId;
      }
      // Wrapped as a nested binding straight away. The mini toolbar's inner views are reached
      // through this object.
      ComponentToolbarMiniButtonEndCancelBinding binding_toolbarMiniEndCancel = ComponentToolbarMiniButtonEndCancelBinding.bind(toolbarMiniEndCancel);

      id = R.id.z7;
      TextView resetText = ViewBindings.findChildViewById(rootView, id);
      if (resetText == null) {
        break missingId;
      }

      id = R.id.H7;
      RecyclerView filtersRecycler = ViewBindings.findChildViewById(rootView, id);
      if (filtersRecycler == null) {
        break missingId;
      }

      id = R.id.M7;
      Flow chipsFlow = ViewBindings.findChildViewById(rootView, id);
      if (chipsFlow == null) {
        break missingId;
      }

      id = R.id.O7;
      TextInputEditText searchField = ViewBindings.findChildViewById(rootView, id);
      if (searchField == null) {
        break missingId;
      }

      id = R.id.P7;
      EditTextWrapper searchWrapper = ViewBindings.findChildViewById(rootView, id);
      if (searchWrapper == null) {
        break missingId;
      }

      id = R.id.Q7;
      TextInputEditText priceField = ViewBindings.findChildViewById(rootView, id);
      if (priceField == null) {
        break missingId;
      }

      id = R.id.R7;
      EditTextWrapper priceWrapper = ViewBindings.findChildViewById(rootView, id);
      if (priceWrapper == null) {
        break missingId;
      }

      id = R.id.T7;
      TextView applyText = ViewBindings.findChildViewById(rootView, id);
      if (applyText == null) {
        break missingId;
      }

      id = R.id.n9;
      View loadingBlock = ViewBindings.findChildViewById(rootView, id);
      if (loadingBlock == null) {
        break missingId;
      }
      WidgetLoadingBinding binding_loadingBlock = WidgetLoadingBinding.bind(loadingBlock);

      id = R.id.Mi;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.Yj;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.hk;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.jk;
      LinearLayout chipsLayout = ViewBindings.findChildViewById(rootView, id);
      if (chipsLayout == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups have succeeded. The (CoordinatorLayout) cast comes
      // last, so a wrong root type shows up as ClassCastException.
      return new ScreenProductFiltersBinding((CoordinatorLayout) rootView, titleText,
          binding_toolbarMiniEndCancel, resetText, filtersRecycler, chipsFlow, searchField,
          searchWrapper, priceField, priceWrapper, applyText, binding_loadingBlock, emptyText,
          countText, appBar, chipsLayout);
    }
    // Example: if R.id.Yj is absent, every lookup through R.id.Mi passes, id holds R.id.Yj, and
    // the message ends with the name the resources give that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
