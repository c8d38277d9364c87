package ru.talvira.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.talvira.app.R;

/**
 * A view binding whose root is a single {@link TextView}.
 */
public final class ItemSearchPromoterCatalogV2Binding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView name;

  /**
   * The root is the only bound view, so name and rootView always refer to the same object.
   */
  private ItemSearchPromoterCatalogV2Binding(@NonNull TextView rootView) {
    this.rootView = rootView;
    this.name = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout without a parent and binds it.
   *
   * @param inflater The LayoutInflater used to inflate the view
   * @return The binding for the inflated hierarchy
   */
  @NonNull
  public static ItemSearchPromoterCatalogV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout against <code>parent</code> and binds it, optionally attaching the new
   * view to <code>parent</code>.
   *
   * @param inflater The LayoutInflater used to inflate the view
   * @param parent The parent to inflate the hierarchy against.
   * @param attachToParent True if the inflated view should be added to <code>parent</code>,
   *     false otherwise.
   * @return The binding for the inflated hierarchy
   */
  @NonNull
  public static ItemSearchPromoterCatalogV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. With attachToParent true and a null parent,
    // addView fails.
    View root = inflater.inflate(R.layout.item_search_promoter_catalog_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the given root view.
   *
   * @param rootView The root view.
   * @return The binding for <code>rootView</code>.
   */
  @NonNull
  public static ItemSearchPromoterCatalogV2Binding bind(@NonNull View rootView) {
    // NonNull is not checked at runtime, so a null root is caught here and reported by name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root of any other view type fails this cast with a ClassCastException.
    return new ItemSearchPromoterCatalogV2Binding((TextView) rootView);
  }
}
