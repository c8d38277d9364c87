/*
 * Wraps the inflated item_favorites_page layout, a FrameLayout with one RecyclerView, as a
 * ViewBinding. Both inflate overloads go through the three-argument one, which inflates and passes
 * the root to bind. bind finds the list by id or throws a NullPointerException naming it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.talvira.app.R;

/**
 * Binding for item_favorites_page: one page of the Favorites tab.
 */
public final class ItemFavoritesPageBinding implements ViewBinding {
  @NonNull
  private final android.widget.FrameLayout rootView;
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView list;

  private ItemFavoritesPageBinding(@NonNull android.widget.FrameLayout rootView, @NonNull androidx.recyclerview.widget.RecyclerView list) {
    this.rootView = rootView;
    this.list = list;
  }

  @Override
  @NonNull
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFavoritesPageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is not attached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFavoritesPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_favorites_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFavoritesPageBinding bind(@NonNull View rootView) {
    int id;
    // Leaving the labelled block by break skips the return and reaches the throw with id still set
    // to the lookup that failed.
    missingId: {
      id = R.id.item_favorites_page_list;
      androidx.recyclerview.widget.RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }
      // The cast throws if the layout root is not a FrameLayout.
      return new ItemFavoritesPageBinding((android.widget.FrameLayout) rootView, list);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
