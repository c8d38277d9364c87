/*
 * Holds typed references to the views of R.layout.screen_notifications_settings. inflate builds
 * the layout and hands its root to bind. bind looks up twenty-six views by id in field order: an
 * app bar, a toolbar, a hint, two all buttons and ten container and switch pairs, then a loading
 * view. Two of these views, the toolbar and the loading view, are wrapped in their own binding
 * classes. If any lookup fails, bind throws, naming that id; otherwise it passes everything to the
 * private constructor. The instance only stores these references.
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
 * Binding for screen_notifications_settings: the push and e-mail subscription switches.
 */
public final class NotificationSettingsBinding implements ViewBinding {
  /**
   * The root is private here and is reached only through getRoot; bind casts the view it is given
   * to FrameLayout.
   */
  @NonNull
  private final android.widget.FrameLayout rootView;
  @NonNull
  public final android.widget.LinearLayout appBar;
  /**
   * This is a nested binding built from the view with id notifications_back, not a plain view.
   */
  @NonNull
  public final ru.talvira.app.databinding.ComponentToolbarButtonStartArrowBackBinding toolbar;
  @NonNull
  public final android.widget.TextView hintView;
  @NonNull
  public final android.widget.Button pushAllButton;
  @NonNull
  public final android.widget.Button emailAllButton;
  /**
   * Each topic has a LinearLayout container paired with a SwitchCompat. Push covers five topics:
   * orders, reviews, reminders, marketing and promotions.
   */
  @NonNull
  public final android.widget.LinearLayout pushOrdersContainer;
  @NonNull
  public final androidx.appcompat.widget.SwitchCompat pushOrdersSwitch;
  @NonNull
  public final android.widget.LinearLayout pushReviewsContainer;
  @NonNull
  public final androidx.appcompat.widget.SwitchCompat pushReviewsSwitch;
  @NonNull
  public final android.widget.LinearLayout pushRemindersContainer;
  @NonNull
  public final androidx.appcompat.widget.SwitchCompat pushRemindersSwitch;
  @NonNull
  public final android.widget.LinearLayout pushMarketingContainer;
  @NonNull
  public final androidx.appcompat.widget.SwitchCompat pushMarketingSwitch;
  @NonNull
  public final android.widget.LinearLayout pushPromotionsContainer;
  @NonNull
  public final androidx.appcompat.widget.SwitchCompat pushPromotionsSwitch;
  /**
   * Email also covers five topics: orders, reviews, marketing, promotions and articles. Reminders
   * exist only for push, and articles only for email.
   */
  @NonNull
  public final android.widget.LinearLayout emailOrdersContainer;
  @NonNull
  public final androidx.appcompat.widget.SwitchCompat emailOrdersSwitch;
  @NonNull
  public final android.widget.LinearLayout emailReviewsContainer;
  @NonNull
  public final androidx.appcompat.widget.SwitchCompat emailReviewsSwitch;
  @NonNull
  public final android.widget.LinearLayout emailMarketingContainer;
  @NonNull
  public final androidx.appcompat.widget.SwitchCompat emailMarketingSwitch;
  @NonNull
  public final android.widget.LinearLayout emailPromotionsContainer;
  @NonNull
  public final androidx.appcompat.widget.SwitchCompat emailPromotionsSwitch;
  @NonNull
  public final android.widget.LinearLayout emailArticlesContainer;
  @NonNull
  public final androidx.appcompat.widget.SwitchCompat emailArticlesSwitch;
  /**
   * This is a nested binding built from the view with id notifications_loading.
   */
  @NonNull
  public final ru.talvira.app.databinding.WidgetLoadingBinding loadingView;

  /**
   * bind is the only caller, and it passes all twenty-seven non-null references by position. Many
   * parameters share a type, such as the ten SwitchCompat switches, so reordering parameters here
   * without changing the call in bind would silently swap views without any compile error.
   */
  private NotificationSettingsBinding(@NonNull android.widget.FrameLayout rootView, @NonNull android.widget.LinearLayout appBar, @NonNull ru.talvira.app.databinding.ComponentToolbarButtonStartArrowBackBinding toolbar, @NonNull android.widget.TextView hintView, @NonNull android.widget.Button pushAllButton, @NonNull android.widget.Button emailAllButton, @NonNull android.widget.LinearLayout pushOrdersContainer, @NonNull androidx.appcompat.widget.SwitchCompat pushOrdersSwitch, @NonNull android.widget.LinearLayout pushReviewsContainer, @NonNull androidx.appcompat.widget.SwitchCompat pushReviewsSwitch, @NonNull android.widget.LinearLayout pushRemindersContainer, @NonNull androidx.appcompat.widget.SwitchCompat pushRemindersSwitch, @NonNull android.widget.LinearLayout pushMarketingContainer, @NonNull androidx.appcompat.widget.SwitchCompat pushMarketingSwitch, @NonNull android.widget.LinearLayout pushPromotionsContainer, @NonNull androidx.appcompat.widget.SwitchCompat pushPromotionsSwitch, @NonNull android.widget.LinearLayout emailOrdersContainer, @NonNull androidx.appcompat.widget.SwitchCompat emailOrdersSwitch, @NonNull android.widget.LinearLayout emailReviewsContainer, @NonNull androidx.appcompat.widget.SwitchCompat emailReviewsSwitch, @NonNull android.widget.LinearLayout emailMarketingContainer, @NonNull androidx.appcompat.widget.SwitchCompat emailMarketingSwitch, @NonNull android.widget.LinearLayout emailPromotionsContainer, @NonNull androidx.appcompat.widget.SwitchCompat emailPromotionsSwitch, @NonNull android.widget.LinearLayout emailArticlesContainer, @NonNull androidx.appcompat.widget.SwitchCompat emailArticlesSwitch, @NonNull ru.talvira.app.databinding.WidgetLoadingBinding loadingView) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.toolbar = toolbar;
    this.hintView = hintView;
    this.pushAllButton = pushAllButton;
    this.emailAllButton = emailAllButton;
    this.pushOrdersContainer = pushOrdersContainer;
    this.pushOrdersSwitch = pushOrdersSwitch;
    this.pushReviewsContainer = pushReviewsContainer;
    this.pushReviewsSwitch = pushReviewsSwitch;
    this.pushRemindersContainer = pushRemindersContainer;
    this.pushRemindersSwitch = pushRemindersSwitch;
    this.pushMarketingContainer = pushMarketingContainer;
    this.pushMarketingSwitch = pushMarketingSwitch;
    this.pushPromotionsContainer = pushPromotionsContainer;
    this.pushPromotionsSwitch = pushPromotionsSwitch;
    this.emailOrdersContainer = emailOrdersContainer;
    this.emailOrdersSwitch = emailOrdersSwitch;
    this.emailReviewsContainer = emailReviewsContainer;
    this.emailReviewsSwitch = emailReviewsSwitch;
    this.emailMarketingContainer = emailMarketingContainer;
    this.emailMarketingSwitch = emailMarketingSwitch;
    this.emailPromotionsContainer = emailPromotionsContainer;
    this.emailPromotionsSwitch = emailPromotionsSwitch;
    this.emailArticlesContainer = emailArticlesContainer;
    this.emailArticlesSwitch = emailArticlesSwitch;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public android.widget.FrameLayout getRoot() {
    // Because the rootView field is private, this is the only way for callers to reach the
    // FrameLayout root.
    return rootView;
  }

  @NonNull
  public static NotificationSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params and stays unattached; the caller has to place
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params. Adding the root explicitly on the next
    // line keeps the inflater's return value the root itself rather than the parent.
    View root = inflater.inflate(R.layout.screen_notifications_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Every lookup happens in bind, so a layout that is missing a view makes inflate throw as
    // well.
    return bind(root);
  }

  @NonNull
  public static NotificationSettingsBinding bind(@NonNull View rootView) {
    // id is reassigned before every lookup, so when the block is left early, id names the view
    // that failed.
    int id;
    // A failed lookup breaks out of this labelled block to the error code after it. The success
    // path returns from inside the block, so that code runs only when a view is missing.
    missingId: {
      id = R.id.notifications_app_bar;
      android.widget.LinearLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // The toolbar is looked up as a plain View, and only its presence is checked here. It is
      // then handed to its own binding class's bind.
      id = R.id.notifications_back;
      View toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }
      ru.talvira.app.databinding.ComponentToolbarButtonStartArrowBackBinding toolbar = ru.talvira.app.databinding.ComponentToolbarButtonStartArrowBackBinding.bind(toolbarView);
      // For example, if notifications_hint is absent, the block breaks after the app bar and
      // toolbar were found. id still holds R.id.notifications_hint, and that is the name the error
      // reports.
      id = R.id.notifications_hint;
      android.widget.TextView hintView = ViewBindings.findChildViewById(rootView, id);
      if (hintView == null) {
        break missingId;
      }
      id = R.id.notifications_push_all;
      android.widget.Button pushAllButton = ViewBindings.findChildViewById(rootView, id);
      if (pushAllButton == null) {
        break missingId;
      }
      id = R.id.notifications_email_all;
      android.widget.Button emailAllButton = ViewBindings.findChildViewById(rootView, id);
      if (emailAllButton == null) {
        break missingId;
      }
      // Containers and switches are looked up alternately, topic by topic, in the same order as
      // the fields and the constructor parameters.
      id = R.id.notifications_push_orders_container;
      android.widget.LinearLayout pushOrdersContainer = ViewBindings.findChildViewById(rootView, id);
      if (pushOrdersContainer == null) {
        break missingId;
      }
      id = R.id.notifications_push_orders_switch;
      androidx.appcompat.widget.SwitchCompat pushOrdersSwitch = ViewBindings.findChildViewById(rootView, id);
      if (pushOrdersSwitch == null) {
        break missingId;
      }
      id = R.id.notifications_push_reviews_container;
      android.widget.LinearLayout pushReviewsContainer = ViewBindings.findChildViewById(rootView, id);
      if (pushReviewsContainer == null) {
        break missingId;
      }
      id = R.id.notifications_push_reviews_switch;
      androidx.appcompat.widget.SwitchCompat pushReviewsSwitch = ViewBindings.findChildViewById(rootView, id);
      if (pushReviewsSwitch == null) {
        break missingId;
      }
      id = R.id.notifications_push_reminders_container;
      android.widget.LinearLayout pushRemindersContainer = ViewBindings.findChildViewById(rootView, id);
      if (pushRemindersContainer == null) {
        break missingId;
      }
      id = R.id.notifications_push_reminders_switch;
      androidx.appcompat.widget.SwitchCompat pushRemindersSwitch = ViewBindings.findChildViewById(rootView, id);
      if (pushRemindersSwitch == null) {
        break missingId;
      }
      id = R.id.notifications_push_marketing_container;
      android.widget.LinearLayout pushMarketingContainer = ViewBindings.findChildViewById(rootView, id);
      if (pushMarketingContainer == null) {
        break missingId;
      }
      id = R.id.notifications_push_marketing_switch;
      androidx.appcompat.widget.SwitchCompat pushMarketingSwitch = ViewBindings.findChildViewById(rootView, id);
      if (pushMarketingSwitch == null) {
        break missingId;
      }
      id = R.id.notifications_push_promotions_container;
      android.widget.LinearLayout pushPromotionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (pushPromotionsContainer == null) {
        break missingId;
      }
      id = R.id.notifications_push_promotions_switch;
      androidx.appcompat.widget.SwitchCompat pushPromotionsSwitch = ViewBindings.findChildViewById(rootView, id);
      if (pushPromotionsSwitch == null) {
        break missingId;
      }
      // The email rows are checked after all push rows. A missing email row is reported only once
      // every push view has been found.
      id = R.id.notifications_email_orders_container;
      android.widget.LinearLayout emailOrdersContainer = ViewBindings.findChildViewById(rootView, id);
      if (emailOrdersContainer == null) {
        break missingId;
      }
      id = R.id.notifications_email_orders_switch;
      androidx.appcompat.widget.SwitchCompat emailOrdersSwitch = ViewBindings.findChildViewById(rootView, id);
      if (emailOrdersSwitch == null) {
        break missingId;
      }
      id = R.id.notifications_email_reviews_container;
      android.widget.LinearLayout emailReviewsContainer = ViewBindings.findChildViewById(rootView, id);
      if (emailReviewsContainer == null) {
        break missingId;
      }
      id = R.id.notifications_email_reviews_switch;
      androidx.appcompat.widget.SwitchCompat emailReviewsSwitch = ViewBindings.findChildViewById(rootView, id);
      if (emailReviewsSwitch == null) {
        break missingId;
      }
      id = R.id.notifications_email_marketing_container;
      android.widget.LinearLayout emailMarketingContainer = ViewBindings.findChildViewById(rootView, id);
      if (emailMarketingContainer == null) {
        break missingId;
      }
      id = R.id.notifications_email_marketing_switch;
      androidx.appcompat.widget.SwitchCompat emailMarketingSwitch = ViewBindings.findChildViewById(rootView, id);
      if (emailMarketingSwitch == null) {
        break missingId;
      }
      id = R.id.notifications_email_promotions_container;
      android.widget.LinearLayout emailPromotionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (emailPromotionsContainer == null) {
        break missingId;
      }
      id = R.id.notifications_email_promotions_switch;
      androidx.appcompat.widget.SwitchCompat emailPromotionsSwitch = ViewBindings.findChildViewById(rootView, id);
      if (emailPromotionsSwitch == null) {
        break missingId;
      }
      id = R.id.notifications_email_articles_container;
      android.widget.LinearLayout emailArticlesContainer = ViewBindings.findChildViewById(rootView, id);
      if (emailArticlesContainer == null) {
        break missingId;
      }
      // If this switch is absent, all twenty-four earlier lookups have already succeeded, and the
      // message names notifications_email_articles_switch.
      id = R.id.notifications_email_articles_switch;
      androidx.appcompat.widget.SwitchCompat emailArticlesSwitch = ViewBindings.findChildViewById(rootView, id);
      if (emailArticlesSwitch == null) {
        break missingId;
      }
      // The loading view is looked up as a plain View and then wrapped by
      // WidgetLoadingBinding.bind, just as the toolbar was.
      id = R.id.notifications_loading;
      View loadingViewView = ViewBindings.findChildViewById(rootView, id);
      if (loadingViewView == null) {
        break missingId;
      }
      ru.talvira.app.databinding.WidgetLoadingBinding loadingView = ru.talvira.app.databinding.WidgetLoadingBinding.bind(loadingViewView);
      // The root must be a FrameLayout, or this cast throws ClassCastException. The arguments
      // follow the constructor's parameter order exactly.
      return new NotificationSettingsBinding((android.widget.FrameLayout) rootView, appBar, toolbar, hintView, pushAllButton, emailAllButton, pushOrdersContainer, pushOrdersSwitch, pushReviewsContainer, pushReviewsSwitch, pushRemindersContainer, pushRemindersSwitch, pushMarketingContainer, pushMarketingSwitch, pushPromotionsContainer, pushPromotionsSwitch, emailOrdersContainer, emailOrdersSwitch, emailReviewsContainer, emailReviewsSwitch, emailMarketingContainer, emailMarketingSwitch, emailPromotionsContainer, emailPromotionsSwitch, emailArticlesContainer, emailArticlesSwitch, loadingView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // This NullPointerException propagates out of bind and out of both inflate overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
