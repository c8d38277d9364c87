/*
 * Binds the bottom menu's five tab buttons so BottomMenuController can mark the selected one and
 * relabel the cart button. inflate builds bottom_menu and passes its root to bind. bind looks up
 * home, catalog, cart, favorites and profile in that order and returns a binding only when all
 * five are found. A layout lacking one of them fails at bind time with a NullPointerException, not
 * later when the button is used.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.talvira.app.R;

/**
 * Binding for the bottom menu: one button per tab.
 */
public final class BottomMenuBinding implements ViewBinding {
  /**
   * Unlike the row bindings, the root here is a public field as well as being returned by getRoot.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView homeButton;

  @NonNull
  public final TextView catalogButton;

  @NonNull
  public final TextView cartButton;

  @NonNull
  public final TextView favoritesButton;

  @NonNull
  public final TextView profileButton;

  /**
   * The constructor is private, so instances come only from bind, after every lookup has
   * succeeded.
   */
  private BottomMenuBinding(@NonNull LinearLayout rootView, @NonNull TextView homeButton, @NonNull TextView catalogButton, @NonNull TextView cartButton, @NonNull TextView favoritesButton, @NonNull TextView profileButton) {
    this.rootView = rootView;
    this.homeButton = homeButton;
    this.catalogButton = catalogButton;
    this.cartButton = cartButton;
    this.favoritesButton = favoritesButton;
    this.profileButton = profileButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout params; attaching is done by addView, so
    // attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.bottom_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomMenuBinding bind(@NonNull View rootView) {
    // id holds the last id tried, so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.homeButton;
      TextView homeButton = ViewBindings.findChildViewById(rootView, id);
      if (homeButton == null) {
        break missingId;
      }

      id = R.id.catalogButton;
      TextView catalogButton = ViewBindings.findChildViewById(rootView, id);
      if (catalogButton == null) {
        break missingId;
      }

      id = R.id.cartButton;
      TextView cartButton = ViewBindings.findChildViewById(rootView, id);
      if (cartButton == null) {
        break missingId;
      }

      id = R.id.favoritesButton;
      TextView favoritesButton = ViewBindings.findChildViewById(rootView, id);
      if (favoritesButton == null) {
        break missingId;
      }

      id = R.id.profileButton;
      TextView profileButton = ViewBindings.findChildViewById(rootView, id);
      if (profileButton == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or the cast throws ClassCastException.
      return new BottomMenuBinding((LinearLayout) rootView, homeButton, catalogButton, cartButton, favoritesButton, profileButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
