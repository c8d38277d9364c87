/*
 * Binds a LinearLayout block from R.layout.c4 with a TextView and a RecyclerView. inflate builds
 * the hierarchy and always passes it to bind. bind requires both children and returns a binding
 * holding them, or throws a NullPointerException naming the first absent id.
 */
package ru.talvira.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.talvira.app.R;

public final class ItemSearchScreenTopQueryListBlockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView nameTopQueryList;

  @NonNull
  public final TextView nameTopQueryTitle;

  private ItemSearchScreenTopQueryListBlockBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView nameTopQueryList, @NonNull TextView nameTopQueryTitle) {
    this.rootView = rootView;
    this.nameTopQueryList = nameTopQueryList;
    this.nameTopQueryTitle = nameTopQueryTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchScreenTopQueryListBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchScreenTopQueryListBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only contributes layout parameters at this step; attaching happens next and needs
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.c4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchScreenTopQueryListBlockBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that is reported.
    int id;
    // Yj is checked before pk, so a layout lacking both reports Yj; the constructor takes them in
    // the opposite order.
    missingId: {
      id = R.id.Yj;
      TextView nameTopQueryTitle = ViewBindings.findChildViewById(rootView, id);
      if (nameTopQueryTitle == null) {
        break missingId;
      }

      id = R.id.pk;
      RecyclerView nameTopQueryList = ViewBindings.findChildViewById(rootView, id);
      if (nameTopQueryList == null) {
        break missingId;
      }

      // The root cast expects a LinearLayout; any other root type fails with a ClassCastException.
      return new ItemSearchScreenTopQueryListBlockBinding((LinearLayout) rootView, nameTopQueryList,
          nameTopQueryTitle);
    }
    // The resource name, not the raw integer, goes into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
