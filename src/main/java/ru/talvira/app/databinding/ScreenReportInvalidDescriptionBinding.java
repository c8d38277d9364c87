/*
 * Binds the screen for reporting an invalid description: a constraint root with a back-toolbar
 * include, a title, a scroll view, a loading container, a hint, three text inputs each paired with
 * a wrapper, a bottom container and an options group. Either inflate overload ends in bind, which
 * resolves thirteen child views in field order. bind returns a binding only when all of them exist
 * and otherwise throws, naming the first missing id.
 */
package ru.talvira.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;

import ru.talvira.app.R;
import ru.talvira.app.ui.EditTextWrapper;

public final class ScreenReportInvalidDescriptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComponentToolbarButtonStartArrowBackBinding toolbarBack;

  @NonNull
  public final TextView title;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Resolved from the id loading and typed as a FrameLayout. Unlike an included widget, it has no
   * nested binding wrapped around it.
   */
  @NonNull
  public final FrameLayout loadingContainer;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextInputEditText descriptionInput;

  @NonNull
  public final EditTextWrapper descriptionWrapper;

  /**
   * Filled from the view with id container, so the field name and the layout id differ.
   */
  @NonNull
  public final FrameLayout bottomContainer;

  /**
   * A ConstraintLayout Group draws nothing itself. Changing its visibility applies to every view
   * it references in the layout, so one call shows or hides that whole set.
   */
  @NonNull
  public final Group optionsGroup;

  /**
   * The reason input and its wrapper come from two independent lookups, like the description and
   * contact pairs. Each input and each wrapper must exist in the layout on its own.
   */
  @NonNull
  public final TextInputEditText reasonInput;

  @NonNull
  public final EditTextWrapper reasonWrapper;

  @NonNull
  public final TextInputEditText contactInput;

  @NonNull
  public final EditTextWrapper contactWrapper;

  private ScreenReportInvalidDescriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComponentToolbarButtonStartArrowBackBinding toolbarBack, @NonNull TextView title,
      @NonNull NestedScrollView scrollView, @NonNull FrameLayout loadingContainer,
      @NonNull TextView hintText, @NonNull TextInputEditText descriptionInput,
      @NonNull EditTextWrapper descriptionWrapper, @NonNull FrameLayout bottomContainer,
      @NonNull Group optionsGroup, @NonNull TextInputEditText reasonInput,
      @NonNull EditTextWrapper reasonWrapper, @NonNull TextInputEditText contactInput,
      @NonNull EditTextWrapper contactWrapper) {
    this.rootView = rootView;
    this.toolbarBack = toolbarBack;
    this.title = title;
    this.scrollView = scrollView;
    this.loadingContainer = loadingContainer;
    this.hintText = hintText;
    this.descriptionInput = descriptionInput;
    this.descriptionWrapper = descriptionWrapper;
    this.bottomContainer = bottomContainer;
    this.optionsGroup = optionsGroup;
    this.reasonInput = reasonInput;
    this.reasonWrapper = reasonWrapper;
    this.contactInput = contactInput;
    this.contactWrapper = contactWrapper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenReportInvalidDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the root has no layout params until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenReportInvalidDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so parent only shapes layout params here. When attachToParent is
    // true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.screen_report_invalid_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenReportInvalidDescriptionBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // id is reassigned before every lookup, so whichever check breaks out leaves id naming that
    // view. For example, a layout lacking options_group ends with id equal to R.id.options_group.
    missingId: {
      id = R.id.toolbar_back;
      View toolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBack == null) {
        break missingId;
      }
      ComponentToolbarButtonStartArrowBackBinding binding_toolbarBack = ComponentToolbarButtonStartArrowBackBinding.bind(toolbarBack);

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The result must be a FrameLayout. Because findChildViewById is generic, a view of another
      // type under this id fails at the assignment with ClassCastException rather than with the
      // missing-view error.
      id = R.id.loading;
      FrameLayout loadingContainer = ViewBindings.findChildViewById(rootView, id);
      if (loadingContainer == null) {
        break missingId;
      }

      id = R.id.hint_text;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.description_input;
      TextInputEditText descriptionInput = ViewBindings.findChildViewById(rootView, id);
      if (descriptionInput == null) {
        break missingId;
      }

      id = R.id.description_wrapper;
      EditTextWrapper descriptionWrapper = ViewBindings.findChildViewById(rootView, id);
      if (descriptionWrapper == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.options_group;
      // Group is a View subclass, so it is found by id the same way as any visible child.
      Group optionsGroup = ViewBindings.findChildViewById(rootView, id);
      if (optionsGroup == null) {
        break missingId;
      }

      id = R.id.reason_input;
      TextInputEditText reasonInput = ViewBindings.findChildViewById(rootView, id);
      if (reasonInput == null) {
        break missingId;
      }

      id = R.id.reason_wrapper;
      EditTextWrapper reasonWrapper = ViewBindings.findChildViewById(rootView, id);
      if (reasonWrapper == null) {
        break missingId;
      }

      id = R.id.contact_input;
      TextInputEditText contactInput = ViewBindings.findChildViewById(rootView, id);
      if (contactInput == null) {
        break missingId;
      }

      id = R.id.contact_wrapper;
      EditTextWrapper contactWrapper = ViewBindings.findChildViewById(rootView, id);
      if (contactWrapper == null) {
        break missingId;
      }

      // The root is cast without a check, so a layout whose root is not a ConstraintLayout fails
      // here after all thirteen children were found.
      return new ScreenReportInvalidDescriptionBinding((ConstraintLayout) rootView,
          binding_toolbarBack, title, scrollView, loadingContainer, hintText, descriptionInput,
          descriptionWrapper, bottomContainer, optionsGroup, reasonInput, reasonWrapper,
          contactInput, contactWrapper);
    }
    // Runs only after a break. getResourceName turns the numeric id into its package:type/entry
    // form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
