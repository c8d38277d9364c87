/*
 * Binds the user info block layout: an icon, a Flow helper and four TextViews, all under a
 * ConstraintLayout root. inflate creates the view tree from the layout and passes its root to
 * bind. bind resolves the six children in a fixed order and stops at the first missing one,
 * throwing with its resource name. The resulting instance holds final references, so callers fill
 * in name, phone and info text through the fields without further lookups.
 */
package ru.talvira.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.talvira.app.R;

public final class ItemOrderDetailBlockUserInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView blockIcon;

  @NonNull
  public final TextView personInfo;

  /**
   * Flow is a ConstraintLayout helper that positions the views it references but shows no content
   * itself. It is still required here, so a layout without it fails bind.
   */
  @NonNull
  public final Flow personInfoFlow;

  @NonNull
  public final TextView personName;

  @NonNull
  public final TextView personPhone;

  @NonNull
  public final TextView personPhoneExtra;

  private ItemOrderDetailBlockUserInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView blockIcon, @NonNull TextView personInfo, @NonNull Flow personInfoFlow,
      @NonNull TextView personName, @NonNull TextView personPhone,
      @NonNull TextView personPhoneExtra) {
    this.rootView = rootView;
    this.blockIcon = blockIcon;
    this.personInfo = personInfo;
    this.personInfoFlow = personInfoFlow;
    this.personName = personName;
    this.personPhone = personPhone;
    this.personPhoneExtra = personPhoneExtra;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderDetailBlockUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderDetailBlockUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so that attaching is done only by the explicit addView, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_order_detail_block_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderDetailBlockUserInfoBinding bind(@NonNull View rootView) {
    // Each child is looked up in turn; the first missing one breaks out with its id.
    int id;
    // Lookups run in field order. If both person_name and person_phone were missing, the message
    // would name person_name, because the break happens at the first failure.
    missingId: {
      id = R.id.block_icon;
      ImageView blockIcon = ViewBindings.findChildViewById(rootView, id);
      if (blockIcon == null) {
        break missingId;
      }

      id = R.id.person_info;
      TextView personInfo = ViewBindings.findChildViewById(rootView, id);
      if (personInfo == null) {
        break missingId;
      }

      id = R.id.person_info_flow;
      // The Flow is found by id like any other child; findChildViewById only casts the result to
      // the declared type.
      Flow personInfoFlow = ViewBindings.findChildViewById(rootView, id);
      if (personInfoFlow == null) {
        break missingId;
      }

      id = R.id.person_name;
      TextView personName = ViewBindings.findChildViewById(rootView, id);
      if (personName == null) {
        break missingId;
      }

      id = R.id.person_phone;
      TextView personPhone = ViewBindings.findChildViewById(rootView, id);
      if (personPhone == null) {
        break missingId;
      }

      id = R.id.person_phone_extra;
      TextView personPhoneExtra = ViewBindings.findChildViewById(rootView, id);
      if (personPhoneExtra == null) {
        break missingId;
      }

      // Reached only after all six children were found. The cast requires the root to be a
      // ConstraintLayout.
      return new ItemOrderDetailBlockUserInfoBinding((ConstraintLayout) rootView, blockIcon,
          personInfo, personInfoFlow, personName, personPhone, personPhoneExtra);
    }
    // The message carries the full resource name of the first missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
