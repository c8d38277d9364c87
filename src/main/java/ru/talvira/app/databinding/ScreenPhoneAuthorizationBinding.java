/*
 * Binds a layout holding a PhoneEditBox and an EditTextWrapper, with a ConstraintLayout root, to
 * eleven typed fields, two of which are nested bindings for a toolbar and a loading widget. The
 * inflate overloads inflate the layout and call bind. bind looks up each id in turn and returns
 * only when all are present; otherwise it throws a NullPointerException naming the first missing
 * id.
 */
package ru.talvira.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import ru.talvira.app.R$id;
import ru.talvira.app.R$layout;
import ru.talvira.app.ui.EditTextWrapper;
import ru.talvira.app.ui.PhoneEditBox;

public final class ScreenPhoneAuthorizationBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to ConstraintLayout and exposed through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComponentToolbarButtonStartArrowBackBinding toolbar;

  @NonNull
  public final TextView titleText;

  /**
   * Nested binding for the loading widget, built from the child under R$id.n9 by
   * WidgetLoadingBinding.bind.
   */
  @NonNull
  public final WidgetLoadingBinding loadingIndicator;

  @NonNull
  public final TextView phoneLabel;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final LinearLayout formLayout;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * PhoneEditBox and EditTextWrapper are app classes; bind only finds and casts them and leaves
   * their setup to callers.
   */
  @NonNull
  public final PhoneEditBox phoneInput;

  @NonNull
  public final CheckBox agreementCheckBox;

  @NonNull
  public final EditTextWrapper inputWrapper;

  /**
   * Private; bind is the only path that creates instances, and only after all lookups pass.
   */
  private ScreenPhoneAuthorizationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComponentToolbarButtonStartArrowBackBinding toolbar,
      @NonNull TextView titleText, @NonNull WidgetLoadingBinding loadingIndicator,
      @NonNull TextView phoneLabel, @NonNull TextView hintText,
      @NonNull LinearLayout formLayout, @NonNull TextView footerText,
      @NonNull AppBarLayout appBar, @NonNull PhoneEditBox phoneInput,
      @NonNull CheckBox agreementCheckBox, @NonNull EditTextWrapper inputWrapper) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.loadingIndicator = loadingIndicator;
    this.phoneLabel = phoneLabel;
    this.hintText = hintText;
    this.formLayout = formLayout;
    this.footerText = footerText;
    this.appBar = appBar;
    this.phoneInput = phoneInput;
    this.agreementCheckBox = agreementCheckBox;
    this.inputWrapper = inputWrapper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenPhoneAuthorizationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenPhoneAuthorizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so bind gets the layout root. With attachToParent true, parent must be
    // non-null for addView.
    View root = inflater.inflate(R$layout.A5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenPhoneAuthorizationBinding bind(@NonNull View rootView) {
    int id;
    // Each failed check breaks to the throw. Since id is set right before each lookup, the message
    // names exactly the view that was missing.
    missingId: {
      View toolbar;
      id = R$id.t1;
      toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Built only after the null check, so the nested bind never receives null.
      ComponentToolbarButtonStartArrowBackBinding binding_toolbar = ComponentToolbarButtonStartArrowBackBinding.bind(toolbar);

      id = R$id.a5;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      View loadingIndicator;
      id = R$id.n9;
      loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }
      WidgetLoadingBinding binding_loadingIndicator = WidgetLoadingBinding.bind(loadingIndicator);

      id = R$id.u9;
      TextView phoneLabel = ViewBindings.findChildViewById(rootView, id);
      if (phoneLabel == null) {
        break missingId;
      }

      id = R$id.ih;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R$id.bj;
      LinearLayout formLayout = ViewBindings.findChildViewById(rootView, id);
      if (formLayout == null) {
        break missingId;
      }

      id = R$id.Yj;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R$id.hk;
      // R$id.hk is an AppBarLayout here but a different view class in the other screen bindings. A
      // wrong class under this id throws ClassCastException at this assignment rather than the
      // missing-view error.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R$id.Zk;
      PhoneEditBox phoneInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneInput == null) {
        break missingId;
      }

      id = R$id.al;
      CheckBox agreementCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (agreementCheckBox == null) {
        break missingId;
      }

      id = R$id.dl;
      EditTextWrapper inputWrapper = ViewBindings.findChildViewById(rootView, id);
      if (inputWrapper == null) {
        break missingId;
      }

      // Arguments follow the constructor order; rootView must be a ConstraintLayout for the cast.
      return new ScreenPhoneAuthorizationBinding((ConstraintLayout) rootView, binding_toolbar,
          titleText, binding_loadingIndicator, phoneLabel, hintText, formLayout, footerText, appBar,
          phoneInput, agreementCheckBox, inputWrapper);
    }
    // Example: a layout lacking R$id.al stops after the check-box lookup, and the message ends
    // with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
