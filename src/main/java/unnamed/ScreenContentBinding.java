/*
 * Binds the loyalty card type list layout under its FrameLayout root: a back button, two search
 * EditTexts with a TextInputLayout wrapper and an icon, the RecyclerView, content and footer
 * layouts, and two buttons. inflate builds the tree from loyalty_card_type_list_screen and passes
 * it to bind. bind looks up each of the eleven children by ID in a fixed order. It either returns
 * a binding holding all of them or throws, naming the first missing ID. Fields are final and set
 * once, in the private constructor.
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
 * Binding for loyalty_card_type_list_screen: the loyalty card type list (LoyaltyCardTypeListScreen).
 */
public final class ScreenContentBinding implements ViewBinding {
  /**
   * Root of the layout. bind casts the passed view to FrameLayout, so a root of another type fails
   * there.
   */
  @NonNull
  private final android.widget.FrameLayout rootView;
  /**
   * Each field's type must match the view declared in the layout. findChildViewById is generic, so
   * a mismatch shows up as a ClassCastException at the assignment in bind.
   */
  @NonNull
  public final android.widget.ImageView backButton;
  @NonNull
  public final android.widget.EditText searchField;
  @NonNull
  public final android.widget.LinearLayout coordinatorLayout;
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;
  @NonNull
  public final android.widget.LinearLayout contentLayout;
  /**
   * searchField and searchInput come from separate IDs, so they are two different EditText views.
   */
  @NonNull
  public final android.widget.EditText searchInput;
  @NonNull
  public final com.google.android.material.textfield.TextInputLayout searchWrapper;
  @NonNull
  public final android.widget.Button primaryButton;
  @NonNull
  public final android.widget.Button secondaryButton;
  @NonNull
  public final android.widget.LinearLayout footerLayout;
  @NonNull
  public final android.widget.ImageView searchIcon;

  /**
   * Private, so instances come only from bind, which passes a constructor argument only after
   * checking it for null.
   */
  private ScreenContentBinding(@NonNull android.widget.FrameLayout rootView, @NonNull android.widget.ImageView backButton, @NonNull android.widget.EditText searchField, @NonNull android.widget.LinearLayout coordinatorLayout, @NonNull androidx.recyclerview.widget.RecyclerView recyclerView, @NonNull android.widget.LinearLayout contentLayout, @NonNull android.widget.EditText searchInput, @NonNull com.google.android.material.textfield.TextInputLayout searchWrapper, @NonNull android.widget.Button primaryButton, @NonNull android.widget.Button secondaryButton, @NonNull android.widget.LinearLayout footerLayout, @NonNull android.widget.ImageView searchIcon) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.searchField = searchField;
    this.coordinatorLayout = coordinatorLayout;
    this.recyclerView = recyclerView;
    this.contentLayout = contentLayout;
    this.searchInput = searchInput;
    this.searchWrapper = searchWrapper;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.footerLayout = footerLayout;
    this.searchIcon = searchIcon;
  }

  @Override
  @NonNull
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a detached tree: with no parent, nothing is attached and no parent layout params apply
   * to the root.
   */
  @NonNull
  public static ScreenContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false to keep the return value the layout's root. With true, the inflater
    // would return parent and bind would be handed the wrong view.
    View root = inflater.inflate(R.layout.loyalty_card_type_list_screen, parent, false);
    // parent must not be null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenContentBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress, so the exception after the block reports exactly the ID
    // that was not found.
    int id;
    // In this labelled block, a null lookup breaks out and skips the remaining lookups and the
    // return.
    missingId: {
      id = R.id.loyalty_card_type_list_screen_back_button;
      android.widget.ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }
      id = R.id.loyalty_card_type_list_screen_search_field;
      android.widget.EditText searchField = ViewBindings.findChildViewById(rootView, id);
      if (searchField == null) {
        break missingId;
      }
      id = R.id.loyalty_card_type_list_screen_coordinator_layout;
      android.widget.LinearLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }
      id = R.id.loyalty_card_type_list_screen_recycler_view;
      androidx.recyclerview.widget.RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      id = R.id.loyalty_card_type_list_screen_content_layout;
      android.widget.LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }
      id = R.id.loyalty_card_type_list_screen_search_input;
      android.widget.EditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }
      id = R.id.loyalty_card_type_list_screen_search_wrapper;
      com.google.android.material.textfield.TextInputLayout searchWrapper = ViewBindings.findChildViewById(rootView, id);
      if (searchWrapper == null) {
        break missingId;
      }
      id = R.id.loyalty_card_type_list_screen_primary_button;
      android.widget.Button primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }
      id = R.id.loyalty_card_type_list_screen_secondary_button;
      android.widget.Button secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }
      id = R.id.loyalty_card_type_list_screen_footer_layout;
      android.widget.LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }
      id = R.id.loyalty_card_type_list_screen_search_icon;
      android.widget.ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }
      // Reached only when all eleven lookups succeeded.
      return new ScreenContentBinding((android.widget.FrameLayout) rootView, backButton, searchField, coordinatorLayout, recyclerView, contentLayout, searchInput, searchWrapper, primaryButton, secondaryButton, footerLayout, searchIcon);
    }
    // getResourceName gives the full name. For a missing footer, for example, the message ends
    // with package:id/loyalty_card_type_list_screen_footer_layout. It is thrown as a
    // NullPointerException, matching the null lookup that caused it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
