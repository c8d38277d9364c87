/*
 * Binds a row layout with a ConstraintLayout root holding title, icon and subtitle views. inflate
 * inflates the layout and passes the root to bind. bind searches the three views in that fixed
 * order inside a labeled block and builds the binding only when all are found. The code after the
 * block is reached only by a break, and it turns the last assigned id into a NullPointerException
 * message.
 */
package ru.talvira.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.talvira.app.R$id;
import ru.talvira.app.R$layout;

public final class ItemBottomSheetMenuElementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView subtitle;

  private ItemBottomSheetMenuElementBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView title, @NonNull ImageView icon, @NonNull TextView subtitle) {
    this.rootView = rootView;
    this.title = title;
    this.icon = icon;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBottomSheetMenuElementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBottomSheetMenuElementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the layout root is returned. attachToParent true needs a
    // non-null parent for addView.
    View root = inflater.inflate(R$layout.x0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBottomSheetMenuElementBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // id is declared outside the block so its last value survives the break and names the failing
    // lookup.
    missingId: {
      id = R$id.O9;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Example: if title is found but icon is not, id now holds the icon's id. The break reports
      // icon, and subtitle is never searched.
      id = R$id.Z9;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R$id.ok;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // The cast happens only after all three lookups. A root that is not a ConstraintLayout
      // throws ClassCastException instead of the missing-view error.
      return new ItemBottomSheetMenuElementBinding((ConstraintLayout) rootView, title, icon,
          subtitle);
    }
    // The resource name comes in package:type/entry form and is appended to the fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
