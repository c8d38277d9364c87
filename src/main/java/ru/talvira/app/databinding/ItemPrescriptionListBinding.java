/*
 * Binds one row of the prescription list, which has four text views under a LinearLayout root. The
 * inflate overloads create the row, attach it if asked, and pass it to bind. bind fills the date,
 * organization, address and content fields in that order. It returns the holder only when every
 * lookup found a view; otherwise it throws a NullPointerException naming the first missing id.
 */
package ru.talvira.app.databinding;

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
 * One row of the prescription list: date, issuer, its address and the prescribed titles.
 */
public final class ItemPrescriptionListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The four text fields below are each found by a prescription_* id and are set only through
   * bind.
   */
  @NonNull
  public final TextView date;

  @NonNull
  public final TextView organization;

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView prescriptionContent;

  private ItemPrescriptionListBinding(@NonNull LinearLayout rootView, @NonNull TextView date, @NonNull TextView organization, @NonNull TextView address, @NonNull TextView prescriptionContent) {
    this.rootView = rootView;
    this.date = date;
    this.organization = organization;
    this.address = address;
    this.prescriptionContent = prescriptionContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPrescriptionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPrescriptionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the inflater can build layout params, while attaching is left to the
    // check below. A true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.item_prescription_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPrescriptionListBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the id under lookup, so a break leaves it naming the missing view. For example, a
    // layout without prescription_address reports that id, and prescription_content is not
    // searched.
    missingId: {
      id = R.id.prescription_date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.prescription_organization;
      TextView organization = ViewBindings.findChildViewById(rootView, id);
      if (organization == null) {
        break missingId;
      }

      id = R.id.prescription_address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.prescription_content;
      TextView prescriptionContent = ViewBindings.findChildViewById(rootView, id);
      if (prescriptionContent == null) {
        break missingId;
      }

      // Built only after all four lookups succeeded, with the root cast to LinearLayout.
      return new ItemPrescriptionListBinding((LinearLayout) rootView, date, organization, address, prescriptionContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
