/*
 * Holds the views of one item_favorite_pharmacy_row: a LinearLayout root with title, address and
 * hours texts and a remove button. inflate creates the row, adding it to the parent only when
 * asked, and bind resolves the four children by id in order, building the binding only when every
 * one is present. Fields are final, so a binding keeps the same views for its whole life.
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
 * Binding for item_favorite_pharmacy_row: a favourite pharmacy row (FavoritesScreen).
 */
public final class FavoritePharmacyRowViews implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;
  @NonNull
  public final android.widget.TextView title;
  @NonNull
  public final android.widget.TextView address;
  @NonNull
  public final android.widget.TextView hours;
  @NonNull
  public final android.widget.Button removeButton;

  private FavoritePharmacyRowViews(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView title, @NonNull android.widget.TextView address, @NonNull android.widget.TextView hours, @NonNull android.widget.Button removeButton) {
    this.rootView = rootView;
    this.title = title;
    this.address = address;
    this.hours = hours;
    this.removeButton = removeButton;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FavoritePharmacyRowViews inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavoritePharmacyRowViews inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the row gets the parent's layout parameters
    // without being added twice; attaching happens just after, when requested.
    View root = inflater.inflate(R.layout.item_favorite_pharmacy_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavoritePharmacyRowViews bind(@NonNull View rootView) {
    int id;
    // The lookups run title, address, hours, then remove button, and id is updated before each
    // one, so when a view is missing the exception names the first absent view. For example, a
    // layout with no hours view fails with that view's resource name even if the remove button is
    // also missing.
    missingId: {
      id = R.id.item_favorite_pharmacy_row_title;
      android.widget.TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      id = R.id.item_favorite_pharmacy_row_address;
      android.widget.TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }
      id = R.id.item_favorite_pharmacy_row_hours;
      android.widget.TextView hours = ViewBindings.findChildViewById(rootView, id);
      if (hours == null) {
        break missingId;
      }
      id = R.id.item_favorite_pharmacy_row_remove_button;
      android.widget.Button removeButton = ViewBindings.findChildViewById(rootView, id);
      if (removeButton == null) {
        break missingId;
      }
      return new FavoritePharmacyRowViews((android.widget.LinearLayout) rootView, title, address, hours, removeButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
