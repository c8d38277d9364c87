/*
 * Binds item_cart_screen_products_list_block, whose ConstraintLayout root holds a RecyclerView, a
 * divider view and a header text. inflate builds the views and defers to bind. bind resolves the
 * list first, then the divider, then the header, stopping at the first id it cannot find.
 */
package ru.talvira.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.talvira.app.R;

public final class ItemCartScreenProductsListBlockBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so it exposes no widget-specific API. It is still required, and bind
   * fails without it.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final RecyclerView productsList;

  private ItemCartScreenProductsListBlockBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView productsList, @NonNull View divider, @NonNull TextView headerText) {
    this.rootView = rootView;
    this.productsList = productsList;
    this.divider = divider;
    this.headerText = headerText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCartScreenProductsListBlockBinding inflate(@NonNull LayoutInflater inflater) {
    // The view comes back unattached, so the caller must add the root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCartScreenProductsListBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_cart_screen_products_list_block, parent, false);
    if (attachToParent) {
      // Needs a non-null parent; a null one with attachToParent true throws NullPointerException
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCartScreenProductsListBlockBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.products_list;
      RecyclerView productsList = ViewBindings.findChildViewById(rootView, id);
      if (productsList == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.header_text;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      return new ItemCartScreenProductsListBlockBinding((ConstraintLayout) rootView, productsList,
          divider, headerText);
    }
    // If the divider is the first id missing, id is R.id.divider and the NullPointerException
    // message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
