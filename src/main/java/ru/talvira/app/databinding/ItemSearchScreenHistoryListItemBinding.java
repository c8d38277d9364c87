/*
 * Binds a LinearLayout row from R.layout.Z3 with two ImageViews and a TextView. inflate always
 * ends in bind, which resolves each child by id under the root. It returns a binding only when all
 * three resolve; otherwise it throws with the missing id's resource name.
 */
package ru.talvira.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.talvira.app.R;

public final class ItemSearchScreenHistoryListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView deleteIcon;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView query;

  private ItemSearchScreenHistoryListItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView deleteIcon, @NonNull ImageView icon, @NonNull TextView query) {
    this.rootView = rootView;
    this.deleteIcon = deleteIcon;
    this.icon = icon;
    this.query = query;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchScreenHistoryListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchScreenHistoryListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout parameters here; attaching is done separately, so a
    // flag of true needs a non-null parent.
    View root = inflater.inflate(R.layout.Z3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchScreenHistoryListItemBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that is reported.
    int id;
    // Checked in the order K3, Fh, Yj, so a row missing both Fh and Yj reports Fh.
    missingId: {
      id = R.id.K3;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.Fh;
      ImageView deleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (deleteIcon == null) {
        break missingId;
      }

      // Yj is also used by other layouts in this package, but the lookup stays within this root,
      // so it resolves to this row's own view.
      id = R.id.Yj;
      TextView query = ViewBindings.findChildViewById(rootView, id);
      if (query == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ItemSearchScreenHistoryListItemBinding((LinearLayout) rootView, deleteIcon, icon,
          query);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
