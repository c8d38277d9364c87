/*
 * Holds typed references to every required view of a layout whose root is a ConstraintLayout,
 * including a MapKit MapView, a RecyclerView, two Flow helpers, a Group and two nested toolbar
 * bindings. Callers use an inflate overload or call bind on an existing root, and inflate always
 * ends in bind. bind runs 32 lookups in a fixed order. It either returns a binding whose looked-up
 * views are all non-null, or throws a NullPointerException naming the first id it could not find.
 */
package ru.talvira.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yandex.mapkit.mapview.MapView;

import ru.talvira.app.R$id;
import ru.talvira.app.R$layout;

public final class ScreenPharmMapBinding implements ViewBinding {
  /**
   * The exact view given to bind, cast to ConstraintLayout; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Flow and Group are ConstraintLayout helpers, but they are Views in the tree, so they are found
   * and required like any other child.
   */
  @NonNull
  public final Flow filterFlow;

  /**
   * The two toolbar fields are nested bindings of different classes, each built from one child
   * view by that class's bind.
   */
  @NonNull
  public final ComponentToolbarButtonStartArrowBackBinding toolbar;

  @NonNull
  public final ComponentToolbarButtonStartChevronBackMapBinding mapToolbar;

  @NonNull
  public final TextView cityText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView locateButton;

  @NonNull
  public final ImageView infoIcon;

  @NonNull
  public final ConstraintLayout bottomPanel;

  @NonNull
  public final ConstraintLayout listPanel;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final EditText searchField;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final FrameLayout mapContainer;

  /**
   * Declared as plain View, so bind accepts whatever widget class carries that id.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final FrameLayout sheetContainer;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final View overlay;

  /**
   * MapKit map view held only as a reference; bind makes no lifecycle or map calls on it.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final Group group;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView menuButton;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final LinearLayout buttonBar;

  @NonNull
  public final Flow chipFlow;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView rightIcon;

  /**
   * Private, so every instance comes from bind after all 32 lookups succeed; the argument order
   * must match the call at the end of bind.
   */
  private ScreenPharmMapBinding(@NonNull ConstraintLayout rootView, @NonNull Flow filterFlow,
      @NonNull ComponentToolbarButtonStartArrowBackBinding toolbar,
      @NonNull ComponentToolbarButtonStartChevronBackMapBinding mapToolbar,
      @NonNull TextView cityText, @NonNull TextView hintText, @NonNull ImageView closeButton,
      @NonNull ImageView locateButton, @NonNull ImageView infoIcon,
      @NonNull ConstraintLayout bottomPanel, @NonNull ConstraintLayout listPanel,
      @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView priceText,
      @NonNull EditText searchField, @NonNull TextView emptyText,
      @NonNull FrameLayout mapContainer, @NonNull View divider,
      @NonNull FrameLayout sheetContainer, @NonNull CoordinatorLayout coordinator,
      @NonNull View overlay, @NonNull MapView mapView, @NonNull Group group,
      @NonNull TextView statusText, @NonNull RecyclerView listView, @NonNull ImageView backButton,
      @NonNull ImageView menuButton, @NonNull TextView footerText,
      @NonNull ConstraintLayout headerLayout, @NonNull LinearLayout buttonBar,
      @NonNull Flow chipFlow, @NonNull ImageView leftIcon, @NonNull ImageView rightIcon) {
    this.rootView = rootView;
    this.filterFlow = filterFlow;
    this.toolbar = toolbar;
    this.mapToolbar = mapToolbar;
    this.cityText = cityText;
    this.hintText = hintText;
    this.closeButton = closeButton;
    this.locateButton = locateButton;
    this.infoIcon = infoIcon;
    this.bottomPanel = bottomPanel;
    this.listPanel = listPanel;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.priceText = priceText;
    this.searchField = searchField;
    this.emptyText = emptyText;
    this.mapContainer = mapContainer;
    this.divider = divider;
    this.sheetContainer = sheetContainer;
    this.coordinator = coordinator;
    this.overlay = overlay;
    this.mapView = mapView;
    this.group = group;
    this.statusText = statusText;
    this.listView = listView;
    this.backButton = backButton;
    this.menuButton = menuButton;
    this.footerText = footerText;
    this.headerLayout = headerLayout;
    this.buttonBar = buttonBar;
    this.chipFlow = chipFlow;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenPharmMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, LayoutInflater ignores the root element's layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenPharmMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so the returned root is the layout's own view, which
    // bind needs. Passing attachToParent true with a null parent fails at parent.addView.
    View root = inflater.inflate(R$layout.z5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenPharmMapBinding bind(@NonNull View rootView) {
    int id;
    // break missingId skips the return and lands on the throw. id is always reassigned before its
    // lookup, so it holds the failing id.
    missingId: {
      id = R$id.l;
      // findChildViewById is generic, so the result is cast to Flow on assignment. A view of
      // another class under this id throws ClassCastException, not the missing-view error.
      Flow filterFlow = ViewBindings.findChildViewById(rootView, id);
      if (filterFlow == null) {
        break missingId;
      }

      View toolbar;
      // The child is fetched as a plain View and checked for null before the nested binding is
      // built from it.
      id = R$id.y0;
      toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ComponentToolbarButtonStartArrowBackBinding binding_toolbar = ComponentToolbarButtonStartArrowBackBinding.bind(toolbar);

      View mapToolbar;
      // The same R$id.t1 value is bound in the other screen bindings to the arrow-back toolbar
      // class; here that id must hold a view the chevron-map binding's bind accepts.
      id = R$id.t1;
      mapToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mapToolbar == null) {
        break missingId;
      }
      ComponentToolbarButtonStartChevronBackMapBinding binding_mapToolbar = ComponentToolbarButtonStartChevronBackMapBinding.bind(mapToolbar);

      id = R$id.g2;
      TextView cityText = ViewBindings.findChildViewById(rootView, id);
      if (cityText == null) {
        break missingId;
      }

      id = R$id.v3;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      // The order of these checks decides which id is reported when several are absent: only the
      // first one reached is named.
      id = R$id.J3;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R$id.U3;
      ImageView locateButton = ViewBindings.findChildViewById(rootView, id);
      if (locateButton == null) {
        break missingId;
      }

      id = R$id.p6;
      ImageView infoIcon = ViewBindings.findChildViewById(rootView, id);
      if (infoIcon == null) {
        break missingId;
      }

      id = R$id.r6;
      ConstraintLayout bottomPanel = ViewBindings.findChildViewById(rootView, id);
      if (bottomPanel == null) {
        break missingId;
      }

      id = R$id.s6;
      ConstraintLayout listPanel = ViewBindings.findChildViewById(rootView, id);
      if (listPanel == null) {
        break missingId;
      }

      // titleText, subtitleText and priceText are plain TextViews; bind sets no text on them.
      id = R$id.w6;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R$id.x6;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R$id.S6;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R$id.q7;
      EditText searchField = ViewBindings.findChildViewById(rootView, id);
      if (searchField == null) {
        break missingId;
      }

      id = R$id.z7;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R$id.p9;
      FrameLayout mapContainer = ViewBindings.findChildViewById(rootView, id);
      if (mapContainer == null) {
        break missingId;
      }

      // Held as View, so this lookup can fail only by being absent, never by a cast.
      View divider;
      id = R$id.q9;
      divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R$id.V9;
      FrameLayout sheetContainer = ViewBindings.findChildViewById(rootView, id);
      if (sheetContainer == null) {
        break missingId;
      }

      // A CoordinatorLayout nested below the root is still found, because the search covers the
      // whole subtree under rootView.
      id = R$id.W9;
      CoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, id);
      if (coordinator == null) {
        break missingId;
      }

      View overlay;
      id = R$id.X9;
      overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      // The MapView lookup only checks presence; no map state is touched during bind.
      id = R$id.U9;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      Group group;
      id = R$id.pa;
      group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      TextView statusText;
      id = R$id.ra;
      statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      RecyclerView listView;
      // The RecyclerView is found without any adapter or layout manager setup; that stays with the
      // caller.
      id = R$id.Zd;
      listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      ImageView backButton;
      id = R$id.ce;
      backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      ImageView menuButton;
      id = R$id.si;
      menuButton = ViewBindings.findChildViewById(rootView, id);
      if (menuButton == null) {
        break missingId;
      }

      TextView footerText;
      // R$id.Yj and R$id.hk are also used by the other screen bindings with different view types;
      // the declared type here applies only to this layout.
      id = R$id.Yj;
      footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      ConstraintLayout headerLayout;
      id = R$id.hk;
      headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      LinearLayout buttonBar;
      id = R$id.kk;
      buttonBar = ViewBindings.findChildViewById(rootView, id);
      if (buttonBar == null) {
        break missingId;
      }

      Flow chipFlow;
      // The second Flow helper, located and required the same way as filterFlow.
      id = R$id.Ll;
      chipFlow = ViewBindings.findChildViewById(rootView, id);
      if (chipFlow == null) {
        break missingId;
      }

      ImageView leftIcon;
      id = R$id.Ml;
      leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      ImageView rightIcon;
      // Last lookup: when all the others succeed and only R$id.Nl is absent, the error names Nl.
      id = R$id.Nl;
      rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      // Arguments follow the constructor's order. The cast of rootView assumes the layout's root
      // element is a ConstraintLayout; otherwise it throws ClassCastException.
      return new ScreenPharmMapBinding((ConstraintLayout) rootView, filterFlow, binding_toolbar,
          binding_mapToolbar, cityText, hintText, closeButton, locateButton, infoIcon, bottomPanel,
          listPanel, titleText, subtitleText, priceText, searchField, emptyText, mapContainer,
          divider, sheetContainer, coordinator, overlay, mapView, group, statusText, listView,
          backButton, menuButton, footerText, headerLayout, buttonBar, chipFlow, leftIcon,
          rightIcon);
    }
    // Reached only through break; getResourceName turns the int id into its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
