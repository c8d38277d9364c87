/*
 * Binds item_address_history_element, a LinearLayout holding one required TextView with id
 * address_text, as a ViewBinding; inflate creates the layout, and bind looks up the child,
 * returning the binding or throwing when the child is absent.
 */
package ru.talvira.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.talvira.app.R;

/**
 * One address of the delivery address history (item_address_history_element).
 */
public final class ItemAddressHistoryElementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addressText;

  private ItemAddressHistoryElementBinding(@NonNull LinearLayout rootView, @NonNull TextView addressText) {
    this.rootView = rootView;
    this.addressText = addressText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddressHistoryElementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddressHistoryElementBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_address_history_element, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddressHistoryElementBinding bind(@NonNull View rootView) {
    // id keeps the id looked up last, so the error after the labeled block can name the view that
    // was not found.
    int id;
    missingId: {
      id = R.id.address_text;
      // A null result means the layout lacks address_text; breaking out skips the constructor and
      // reaches the throw.
      TextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      return new ItemAddressHistoryElementBinding((LinearLayout) rootView, addressText);
    }
    // getResourceName turns the id into a name of the form package:id/address_text for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
