/*
 * Collects the root LinearLayout of block_registration and nine of its children into final fields:
 * three EditTextWrapper views, two EditText views, a PhoneEditBox, an ImageView, a CheckBox and a
 * TextView. inflate builds the view tree and passes it to bind, which finds each child by id in a
 * fixed order. Only after every lookup succeeds does bind call the private constructor, so a
 * binding never exists with a null field. The first child that cannot be found ends bind with a
 * NullPointerException carrying that child's resource name.
 */
package ru.talvira.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.talvira.app.R;
import ru.talvira.app.ui.EditTextWrapper;
import ru.talvira.app.ui.PhoneEditBox;

/**
 * Views of the block that asks a new user for name, phone and e-mail (block_registration), which the
 * sign-up, pickup and delivery screens include; widgets/RegisterDataProcessor drives it.
 */
public final class BlockRegistrationBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view given to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView hintButton;

  @NonNull
  public final EditTextWrapper userLayoutName;

  @NonNull
  public final EditText userInputName;

  @NonNull
  public final EditTextWrapper userLayoutPhone;

  @NonNull
  public final PhoneEditBox userInputPhone;

  @NonNull
  public final EditTextWrapper userLayoutEmail;

  @NonNull
  public final EditText userInputEmail;

  @NonNull
  public final CheckBox userInputSendPromoEmails;

  @NonNull
  public final TextView marketingCaption;

  private BlockRegistrationBinding(@NonNull LinearLayout rootView, @NonNull ImageView hintButton,
      @NonNull EditTextWrapper userLayoutName, @NonNull EditText userInputName,
      @NonNull EditTextWrapper userLayoutPhone, @NonNull PhoneEditBox userInputPhone,
      @NonNull EditTextWrapper userLayoutEmail, @NonNull EditText userInputEmail,
      @NonNull CheckBox userInputSendPromoEmails, @NonNull TextView marketingCaption) {
    this.rootView = rootView;
    this.hintButton = hintButton;
    this.userLayoutName = userLayoutName;
    this.userInputName = userInputName;
    this.userLayoutPhone = userLayoutPhone;
    this.userInputPhone = userInputPhone;
    this.userLayoutEmail = userLayoutEmail;
    this.userInputEmail = userInputEmail;
    this.userInputSendPromoEmails = userInputSendPromoEmails;
    this.marketingCaption = marketingCaption;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * parent may be null only when attachToParent is false, because addView is then called on it.
   */
  @NonNull
  public static BlockRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only lets the inflater build layout params for the root; attaching
    // is left to the explicit addView below.
    View root = inflater.inflate(R.layout.block_registration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlockRegistrationBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run top to bottom and each sets id first, so a break leaves id on the first missing
    // view. For example, with hintButton and userLayoutName present but userInputName absent, the
    // error names userInputName and the six later views are not searched.
    missingId: {
      id = R.id.hintButton;
      ImageView hintButton = ViewBindings.findChildViewById(rootView, id);
      if (hintButton == null) {
        break missingId;
      }
      id = R.id.userLayoutName;
      EditTextWrapper userLayoutName = ViewBindings.findChildViewById(rootView, id);
      if (userLayoutName == null) {
        break missingId;
      }
      id = R.id.userInputName;
      EditText userInputName = ViewBindings.findChildViewById(rootView, id);
      if (userInputName == null) {
        break missingId;
      }
      id = R.id.userLayoutPhone;
      EditTextWrapper userLayoutPhone = ViewBindings.findChildViewById(rootView, id);
      if (userLayoutPhone == null) {
        break missingId;
      }
      id = R.id.userInputPhone;
      // findChildViewById infers its return type from this variable, so a view of another class
      // under this id throws ClassCastException here rather than returning null.
      PhoneEditBox userInputPhone = ViewBindings.findChildViewById(rootView, id);
      if (userInputPhone == null) {
        break missingId;
      }
      id = R.id.userLayoutEmail;
      EditTextWrapper userLayoutEmail = ViewBindings.findChildViewById(rootView, id);
      if (userLayoutEmail == null) {
        break missingId;
      }
      id = R.id.userInputEmail;
      EditText userInputEmail = ViewBindings.findChildViewById(rootView, id);
      if (userInputEmail == null) {
        break missingId;
      }
      id = R.id.userInputSendPromoEmails;
      CheckBox userInputSendPromoEmails = ViewBindings.findChildViewById(rootView, id);
      if (userInputSendPromoEmails == null) {
        break missingId;
      }
      id = R.id.marketingCaption;
      TextView marketingCaption = ViewBindings.findChildViewById(rootView, id);
      if (marketingCaption == null) {
        break missingId;
      }
      // Reached only when all nine lookups returned non-null; the cast requires the layout's root
      // to be a LinearLayout.
      return new BlockRegistrationBinding((LinearLayout) rootView, hintButton, userLayoutName,
          userInputName, userLayoutPhone, userInputPhone, userLayoutEmail, userInputEmail,
          userInputSendPromoEmails, marketingCaption);
    }
    // Converts the numeric id into its resource name so the exception says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
