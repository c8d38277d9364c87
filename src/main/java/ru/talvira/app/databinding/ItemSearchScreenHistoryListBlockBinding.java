/*
 * Binds a ConstraintLayout block from R.layout.Y3 holding a title TextView, a RecyclerView, a
 * second TextView and a Flow helper. inflate builds the hierarchy and always ends in bind, and
 * bind can also be called directly on a view inflated elsewhere. bind checks each required child
 * in turn and either returns a binding with all four references or throws naming the first missing
 * id. The fields, ids and lookup order match the V2 history block binding; the two differ only in
 * the layout they inflate.
 */
package ru.talvira.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.talvira.app.R;

public final class ItemSearchScreenHistoryListBlockBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView clearAll;

  @NonNull
  public final Flow nameFilters;

  @NonNull
  public final RecyclerView nameHistoryList;

  @NonNull
  public final TextView nameHistoryTitle;

  private ItemSearchScreenHistoryListBlockBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView clearAll, @NonNull Flow nameFilters,
      @NonNull RecyclerView nameHistoryList, @NonNull TextView nameHistoryTitle) {
    this.rootView = rootView;
    this.clearAll = clearAll;
    this.nameFilters = nameFilters;
    this.nameHistoryList = nameHistoryList;
    this.nameHistoryTitle = nameHistoryTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchScreenHistoryListBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchScreenHistoryListBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches on its own; attachment happens in the next step, so
    // attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.Y3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchScreenHistoryListBlockBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that is reported.
    int id;
    // The order is I3, n8, Yj, mk, unlike the constructor's argument order; it only decides which
    // id is reported when several are missing.
    missingId: {
      id = R.id.I3;
      TextView nameHistoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (nameHistoryTitle == null) {
        break missingId;
      }

      id = R.id.n8;
      RecyclerView nameHistoryList = ViewBindings.findChildViewById(rootView, id);
      if (nameHistoryList == null) {
        break missingId;
      }

      id = R.id.Yj;
      TextView clearAll = ViewBindings.findChildViewById(rootView, id);
      if (clearAll == null) {
        break missingId;
      }

      id = R.id.mk;
      Flow nameFilters = ViewBindings.findChildViewById(rootView, id);
      if (nameFilters == null) {
        break missingId;
      }

      // Returning inside the block skips the throw below, and the root cast expects a
      // ConstraintLayout.
      return new ItemSearchScreenHistoryListBlockBinding((ConstraintLayout) rootView, clearAll,
          nameFilters, nameHistoryList, nameHistoryTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
