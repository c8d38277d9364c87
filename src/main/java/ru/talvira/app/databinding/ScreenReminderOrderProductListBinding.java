/*
 * Binds the screen_reminder_order_product_list layout: a back-button include, a header text, a
 * loading include, a product list, a products LinearLayout and the toolbar container. bind
 * resolves the six ids in order and wraps the two includes in their own bindings. Here that is
 * WidgetLoadingBinding, not the loader binding the other screens use. The first null lookup ends
 * in a NullPointerException naming that id.
 */
package ru.talvira.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.talvira.app.R;

public final class ScreenReminderOrderProductListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComponentToolbarButtonStartArrowBackBinding buttonBack;

  @NonNull
  public final TextView headerText;

  /**
   * A nested binding made from the view under loading, not the view itself.
   */
  @NonNull
  public final WidgetLoadingBinding loading;

  @NonNull
  public final RecyclerView productList;

  @NonNull
  public final LinearLayout productsLayout;

  @NonNull
  public final FrameLayout toolbarContainer;

  /**
   * Private; bind is the only caller and checks each argument for null first.
   */
  private ScreenReminderOrderProductListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComponentToolbarButtonStartArrowBackBinding buttonBack, @NonNull TextView headerText,
      @NonNull WidgetLoadingBinding loading, @NonNull RecyclerView productList, @NonNull LinearLayout productsLayout,
      @NonNull FrameLayout toolbarContainer) {
    this.rootView = rootView;
    this.buttonBack = buttonBack;
    this.headerText = headerText;
    this.loading = loading;
    this.productList = productList;
    this.productsLayout = productsLayout;
    this.toolbarContainer = toolbarContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenReminderOrderProductListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenReminderOrderProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is this layout's own root, which is what bind must
    // receive.
    View root = inflater.inflate(R.layout.screen_reminder_order_product_list, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenReminderOrderProductListBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id pointing at the missing view; a full pass reaches the return.
    missingId: {
      id = R.id.button_back;
      View buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }
      ComponentToolbarButtonStartArrowBackBinding binding_buttonBack = ComponentToolbarButtonStartArrowBackBinding.bind(buttonBack);
      id = R.id.header_text;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }
      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      // Binds the loading include before the remaining lookups.
      WidgetLoadingBinding binding_loading = WidgetLoadingBinding.bind(loading);
      id = R.id.product_list;
      RecyclerView productList = ViewBindings.findChildViewById(rootView, id);
      if (productList == null) {
        break missingId;
      }
      id = R.id.products_layout;
      LinearLayout productsLayout = ViewBindings.findChildViewById(rootView, id);
      if (productsLayout == null) {
        break missingId;
      }
      id = R.id.toolbar_container;
      FrameLayout toolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }
      // The cast assumes a ConstraintLayout root, the type getRoot returns.
      return new ScreenReminderOrderProductListBinding((ConstraintLayout) rootView, binding_buttonBack, headerText,
          binding_loading, productList, productsLayout, toolbarContainer);
    }
    // Turns the id into a readable resource name so the exception identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
