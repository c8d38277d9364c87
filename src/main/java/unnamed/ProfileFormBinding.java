/*
 * Holds the profile form's views so that screens reach them as fields; for example,
 * ProfileClickListener fills firstInput with the name and secondInput with the e-mail. bind walks
 * the ids in a fixed order, stops at the first one not found and throws with that id's resource
 * name. Otherwise it builds the binding through the private constructor, so every instance has all
 * eighteen child views. The toolbar is itself a nested binding built from the view found under its
 * id.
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
 * Binding for profile_screen: the profile form: name and e-mail inputs, the e-mail row and the account actions.
 */
public final class ProfileFormBinding implements ViewBinding {
  /**
   * The root, which getRoot returns typed as LinearLayout.
   */
  @NonNull
  private final android.widget.LinearLayout rootView;
  @NonNull
  public final android.widget.LinearLayout appBar;
  /**
   * A nested binding whose root is the view with id profile_toolbar.
   */
  @NonNull
  public final ru.talvira.app.databinding.ComponentToolbarButtonStartArrowBackBinding toolbar;
  @NonNull
  public final android.widget.TextView titleView;
  /**
   * The wrapper around firstInput; the wrapper and the input are separate lookups.
   */
  @NonNull
  public final ru.talvira.app.ui.EditTextWrapper firstField;
  /**
   * Holds the name: the restore action sets it from the stored profile's name, and the edit action
   * focuses it.
   */
  @NonNull
  public final com.google.android.material.textfield.TextInputEditText firstInput;
  @NonNull
  public final ru.talvira.app.ui.EditTextWrapper secondField;
  /**
   * Holds the e-mail, which the same restore action sets from the stored profile's email.
   */
  @NonNull
  public final com.google.android.material.textfield.TextInputEditText secondInput;
  @NonNull
  public final android.widget.LinearLayout emailLayout;
  @NonNull
  public final android.widget.TextView emailInput;
  @NonNull
  public final android.widget.Button editEmailButton;
  @NonNull
  public final android.widget.Button forgotPasswordButton;
  @NonNull
  public final android.widget.LinearLayout actionButton;
  @NonNull
  public final android.widget.TextView actionText;
  @NonNull
  public final android.widget.Button saveButton;
  @NonNull
  public final android.widget.Button openButton;
  @NonNull
  public final android.widget.Button moreButton;
  @NonNull
  public final android.widget.TextView policyView;
  @NonNull
  public final android.view.View bottomSpace;

  /**
   * Private: instances come only from bind, after every lookup has returned a view.
   */
  private ProfileFormBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.LinearLayout appBar, @NonNull ru.talvira.app.databinding.ComponentToolbarButtonStartArrowBackBinding toolbar, @NonNull android.widget.TextView titleView, @NonNull ru.talvira.app.ui.EditTextWrapper firstField, @NonNull com.google.android.material.textfield.TextInputEditText firstInput, @NonNull ru.talvira.app.ui.EditTextWrapper secondField, @NonNull com.google.android.material.textfield.TextInputEditText secondInput, @NonNull android.widget.LinearLayout emailLayout, @NonNull android.widget.TextView emailInput, @NonNull android.widget.Button editEmailButton, @NonNull android.widget.Button forgotPasswordButton, @NonNull android.widget.LinearLayout actionButton, @NonNull android.widget.TextView actionText, @NonNull android.widget.Button saveButton, @NonNull android.widget.Button openButton, @NonNull android.widget.Button moreButton, @NonNull android.widget.TextView policyView, @NonNull android.view.View bottomSpace) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.toolbar = toolbar;
    this.titleView = titleView;
    this.firstField = firstField;
    this.firstInput = firstInput;
    this.secondField = secondField;
    this.secondInput = secondInput;
    this.emailLayout = emailLayout;
    this.emailInput = emailInput;
    this.editEmailButton = editEmailButton;
    this.forgotPasswordButton = forgotPasswordButton;
    this.actionButton = actionButton;
    this.actionText = actionText;
    this.saveButton = saveButton;
    this.openButton = openButton;
    this.moreButton = moreButton;
    this.policyView = policyView;
    this.bottomSpace = bottomSpace;
  }

  /**
   * Narrows the View return type of ViewBinding to LinearLayout.
   */
  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent; the caller adds the root itself.
   */
  @NonNull
  public static ProfileFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached, so bind receives the layout's own root rather than the parent that
    // an attached inflate would return.
    View root = inflater.inflate(R.layout.profile_screen, parent, false);
    // attachToParent true needs a non-null parent here. Unlike the Kotlin bindings in this
    // package, there is no null check, so a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileFormBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it names the id that failed.
    int id;
    // Every failed lookup breaks out of this labeled block to the throw below; only a full pass
    // reaches the return.
    missingId: {
      id = R.id.profile_app_bar;
      // findChildViewById returns null for a missing id instead of throwing, and each check turns
      // that null into a break.
      android.widget.LinearLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      id = R.id.profile_toolbar;
      // Found as a plain View because the toolbar is wrapped in its own binding.
      View toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }
      // The nested binding takes the found view as its root.
      ru.talvira.app.databinding.ComponentToolbarButtonStartArrowBackBinding toolbar = ru.talvira.app.databinding.ComponentToolbarButtonStartArrowBackBinding.bind(toolbarView);
      id = R.id.profile_title_view;
      android.widget.TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      id = R.id.profile_first_field;
      // The field wrapper and the input inside it are looked up one after the other from the same
      // root.
      ru.talvira.app.ui.EditTextWrapper firstField = ViewBindings.findChildViewById(rootView, id);
      if (firstField == null) {
        break missingId;
      }
      id = R.id.profile_first_input;
      com.google.android.material.textfield.TextInputEditText firstInput = ViewBindings.findChildViewById(rootView, id);
      if (firstInput == null) {
        break missingId;
      }
      id = R.id.profile_second_field;
      ru.talvira.app.ui.EditTextWrapper secondField = ViewBindings.findChildViewById(rootView, id);
      if (secondField == null) {
        break missingId;
      }
      id = R.id.profile_second_input;
      com.google.android.material.textfield.TextInputEditText secondInput = ViewBindings.findChildViewById(rootView, id);
      if (secondInput == null) {
        break missingId;
      }
      id = R.id.profile_email_layout;
      android.widget.LinearLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
        break missingId;
      }
      id = R.id.profile_email_input;
      android.widget.TextView emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }
      id = R.id.profile_edit_email_button;
      android.widget.Button editEmailButton = ViewBindings.findChildViewById(rootView, id);
      if (editEmailButton == null) {
        break missingId;
      }
      id = R.id.profile_forgot_password_button;
      android.widget.Button forgotPasswordButton = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordButton == null) {
        break missingId;
      }
      // actionButton is typed LinearLayout, not Button; its text is a separate TextView lookup.
      id = R.id.profile_action_button;
      android.widget.LinearLayout actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }
      id = R.id.profile_action_text;
      android.widget.TextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }
      id = R.id.profile_save_button;
      android.widget.Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }
      id = R.id.profile_open_button;
      android.widget.Button openButton = ViewBindings.findChildViewById(rootView, id);
      if (openButton == null) {
        break missingId;
      }
      id = R.id.profile_more_button;
      android.widget.Button moreButton = ViewBindings.findChildViewById(rootView, id);
      if (moreButton == null) {
        break missingId;
      }
      id = R.id.profile_policy_view;
      android.widget.TextView policyView = ViewBindings.findChildViewById(rootView, id);
      if (policyView == null) {
        break missingId;
      }
      id = R.id.profile_bottom_space;
      // Typed as a plain View, so any view class under this id satisfies the binding.
      android.view.View bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }
      // Reached only when all eighteen lookups succeeded. The cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new ProfileFormBinding((android.widget.LinearLayout) rootView, appBar, toolbar, titleView, firstField, firstInput, secondField, secondInput, emailLayout, emailInput, editEmailButton, forgotPasswordButton, actionButton, actionText, saveButton, openButton, moreButton, policyView, bottomSpace);
    }
    // Converts the failed id to its resource name for the message. getResourceName throws if the
    // id has no resource.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException carrying that name, so a layout lacking
    // any of these ids fails when it is bound, not when the view is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
