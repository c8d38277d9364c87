/*
 * Binds the main activity layout and exposes its containers, overlays, loaders, payment buttons,
 * notifications list and bottom menu as typed fields. inflate builds the tree from activity_main
 * and passes the root to bind. bind resolves seventeen ids in a fixed order and builds the binding
 * only when every one is found. The bottom menu is an exception: it is found as a plain view and
 * wrapped in its own BottomMenuBinding, so that field holds a nested binding rather than a view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.talvira.app.R;

/**
 * Binding for the main activity layout: screen container, bottom menu, notifications list and the overlays drawn over the screens.
 */
public final class MainBinding implements ViewBinding {
  /**
   * Public here, unlike the private roots of the loyalty card bindings, yet it is the same object
   * getRoot returns.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout attentionContainer;

  @NonNull
  public final ImageView backButton;

  /**
   * A nested binding, not a view. Callers reach the menu's own children through this object.
   */
  @NonNull
  public final BottomMenuBinding bottomMenu;

  @NonNull
  public final FrameLayout captchaContainer;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final Button deliveryPaymentButton;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final FrameLayout loadingOverlay;

  @NonNull
  public final FrameLayout notificationsContainer;

  @NonNull
  public final RecyclerView notificationsList;

  @NonNull
  public final TextView offlineBanner;

  @NonNull
  public final FrameLayout onboardingContainer;

  @NonNull
  public final Button onlinePaymentButton;

  @NonNull
  public final FrameLayout paymentTypesLoader;

  @NonNull
  public final LinearLayout popupContainer;

  @NonNull
  public final Button sberPaymentButton;

  @NonNull
  public final FrameLayout totalOrdersLoader;

  private MainBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout attentionContainer, @NonNull ImageView backButton, @NonNull BottomMenuBinding bottomMenu, @NonNull FrameLayout captchaContainer, @NonNull FrameLayout contentContainer, @NonNull Button deliveryPaymentButton, @NonNull FrameLayout fragmentContainer, @NonNull FrameLayout loadingOverlay, @NonNull FrameLayout notificationsContainer, @NonNull RecyclerView notificationsList, @NonNull TextView offlineBanner, @NonNull FrameLayout onboardingContainer, @NonNull Button onlinePaymentButton, @NonNull FrameLayout paymentTypesLoader, @NonNull LinearLayout popupContainer, @NonNull Button sberPaymentButton, @NonNull FrameLayout totalOrdersLoader) {
    this.rootView = rootView;
    this.attentionContainer = attentionContainer;
    this.backButton = backButton;
    this.bottomMenu = bottomMenu;
    this.captchaContainer = captchaContainer;
    this.contentContainer = contentContainer;
    this.deliveryPaymentButton = deliveryPaymentButton;
    this.fragmentContainer = fragmentContainer;
    this.loadingOverlay = loadingOverlay;
    this.notificationsContainer = notificationsContainer;
    this.notificationsList = notificationsList;
    this.offlineBanner = offlineBanner;
    this.onboardingContainer = onboardingContainer;
    this.onlinePaymentButton = onlinePaymentButton;
    this.paymentTypesLoader = paymentTypesLoader;
    this.popupContainer = popupContainer;
    this.sberPaymentButton = sberPaymentButton;
    this.totalOrdersLoader = totalOrdersLoader;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the inflated root carries no parent-derived layout params until
    // it is attached somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params. The addView below requires a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainBinding bind(@NonNull View rootView) {
    // id holds the last id tried, so the error names the first missing view.
    int id;
    // Any null lookup breaks past the return to the throw. With seventeen lookups in sequence, the
    // order below decides which single id is reported when several are missing.
    missingId: {
      id = R.id.attentionContainer;
      FrameLayout attentionContainer = ViewBindings.findChildViewById(rootView, id);
      if (attentionContainer == null) {
        break missingId;
      }

      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      // The bottom menu is looked up as a plain View, because it is not stored as one; it becomes
      // a BottomMenuBinding in the next step.
      id = R.id.bottomMenu;
      View bottomMenuView = ViewBindings.findChildViewById(rootView, id);
      if (bottomMenuView == null) {
        break missingId;
      }
      // Runs only after the outer lookup succeeded. Any check of the menu's own children happens
      // inside BottomMenuBinding.bind, not in this method.
      BottomMenuBinding bottomMenu = BottomMenuBinding.bind(bottomMenuView);

      id = R.id.captchaContainer;
      FrameLayout captchaContainer = ViewBindings.findChildViewById(rootView, id);
      if (captchaContainer == null) {
        break missingId;
      }

      id = R.id.contentContainer;
      FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.deliveryPaymentButton;
      Button deliveryPaymentButton = ViewBindings.findChildViewById(rootView, id);
      if (deliveryPaymentButton == null) {
        break missingId;
      }

      id = R.id.fragmentContainer;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.loadingOverlay;
      FrameLayout loadingOverlay = ViewBindings.findChildViewById(rootView, id);
      if (loadingOverlay == null) {
        break missingId;
      }

      id = R.id.notificationsContainer;
      FrameLayout notificationsContainer = ViewBindings.findChildViewById(rootView, id);
      if (notificationsContainer == null) {
        break missingId;
      }

      // findChildViewById is generic, so the cast to RecyclerView happens on assignment. A
      // different view type under this id would throw ClassCastException rather than reach the
      // missing-id path.
      id = R.id.notificationsList;
      RecyclerView notificationsList = ViewBindings.findChildViewById(rootView, id);
      if (notificationsList == null) {
        break missingId;
      }

      id = R.id.offlineBanner;
      TextView offlineBanner = ViewBindings.findChildViewById(rootView, id);
      if (offlineBanner == null) {
        break missingId;
      }

      id = R.id.onboardingContainer;
      FrameLayout onboardingContainer = ViewBindings.findChildViewById(rootView, id);
      if (onboardingContainer == null) {
        break missingId;
      }

      id = R.id.onlinePaymentButton;
      Button onlinePaymentButton = ViewBindings.findChildViewById(rootView, id);
      if (onlinePaymentButton == null) {
        break missingId;
      }

      id = R.id.paymentTypesLoader;
      FrameLayout paymentTypesLoader = ViewBindings.findChildViewById(rootView, id);
      if (paymentTypesLoader == null) {
        break missingId;
      }

      id = R.id.popupContainer;
      LinearLayout popupContainer = ViewBindings.findChildViewById(rootView, id);
      if (popupContainer == null) {
        break missingId;
      }

      id = R.id.sberPaymentButton;
      Button sberPaymentButton = ViewBindings.findChildViewById(rootView, id);
      if (sberPaymentButton == null) {
        break missingId;
      }

      id = R.id.totalOrdersLoader;
      FrameLayout totalOrdersLoader = ViewBindings.findChildViewById(rootView, id);
      if (totalOrdersLoader == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded and the menu binding was built. The root cast
      // requires activity_main's root to be a FrameLayout.
      return new MainBinding((FrameLayout) rootView, attentionContainer, backButton, bottomMenu, captchaContainer, contentContainer, deliveryPaymentButton, fragmentContainer, loadingOverlay, notificationsContainer, notificationsList, offlineBanner, onboardingContainer, onlinePaymentButton, paymentTypesLoader, popupContainer, sberPaymentButton, totalOrdersLoader);
    }
    // id is still the lookup that failed. For example, if loadingOverlay is missing after
    // fragmentContainer was found, the message names loadingOverlay, and the lookups after it
    // never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
