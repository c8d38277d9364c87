/*
 * Wraps an already-inflated layout so its root LinearLayout and four children can be reached as
 * typed final fields. Both inflate overloads end in bind, which looks up each child by id in a
 * fixed order and passes them to the private constructor. A missing child stops bind with a
 * NullPointerException that names its resource.
 */
package ru.talvira.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.talvira.app.R;

/**
 * The order's product list that opens and closes on a tap on its header (block_order_product_list_collapsible).
 */
public final class BlockOrderProductListCollapsibleBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same view bind received, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView orderProductsCount;

  @NonNull
  public final ImageView expandArrow;

  @NonNull
  public final LinearLayout productListExpandable;

  @NonNull
  public final RecyclerView productsList;

  private BlockOrderProductListCollapsibleBinding(@NonNull LinearLayout rootView, @NonNull TextView orderProductsCount, @NonNull ImageView expandArrow, @NonNull LinearLayout productListExpandable, @NonNull RecyclerView productsList) {
    this.rootView = rootView;
    this.orderProductsCount = orderProductsCount;
    this.expandArrow = expandArrow;
    this.productListExpandable = productListExpandable;
    this.productsList = productsList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlockOrderProductListCollapsibleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the returned root is detached and the caller must
    // add it to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlockOrderProductListCollapsibleBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches; the view is added afterwards only when asked, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.block_order_product_list_collapsible, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlockOrderProductListCollapsibleBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before searching, so a break leaves id holding the first missing
    // child. For example, if order_products_count is found but expand_arrow is not, the message
    // names expand_arrow and the later views are never looked up.
    missingId: {
      id = R.id.order_products_count;
      TextView orderProductsCount = ViewBindings.findChildViewById(rootView, id);
      if (orderProductsCount == null) {
        break missingId;
      }

      id = R.id.expand_arrow;
      ImageView expandArrow = ViewBindings.findChildViewById(rootView, id);
      if (expandArrow == null) {
        break missingId;
      }

      id = R.id.product_list_expandable;
      LinearLayout productListExpandable = ViewBindings.findChildViewById(rootView, id);
      if (productListExpandable == null) {
        break missingId;
      }

      id = R.id.products_list;
      RecyclerView productsList = ViewBindings.findChildViewById(rootView, id);
      if (productsList == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null; the cast requires the layout's root
      // to be a LinearLayout.
      return new BlockOrderProductListCollapsibleBinding((LinearLayout) rootView, orderProductsCount, expandArrow, productListExpandable, productsList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
