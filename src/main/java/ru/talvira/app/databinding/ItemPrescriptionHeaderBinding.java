/*
 * Binds the head of the analogs list, which has one title text under a FrameLayout root. inflate
 * builds the view and passes it to bind. bind finds the title by prescription_analogs_title, or
 * throws a NullPointerException that names that id.
 */
package ru.talvira.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.talvira.app.R;

/**
 * Head of the analogs list: the prescribed medicine the analogs are for.
 */
public final class ItemPrescriptionHeaderBinding implements ViewBinding {
  /**
   * Unlike the prescription detail rows, this root is a FrameLayout. A view passed to bind with
   * another root type fails at the cast.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView title;

  private ItemPrescriptionHeaderBinding(@NonNull FrameLayout rootView, @NonNull TextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPrescriptionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPrescriptionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflating. A true flag calls parent.addView, so
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.item_prescription_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPrescriptionHeaderBinding bind(@NonNull View rootView) {
    int id;
    // With one required child, a failed lookup always reports prescription_analogs_title.
    missingId: {
      id = R.id.prescription_analogs_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only after the title was found. The root is then cast to FrameLayout.
      return new ItemPrescriptionHeaderBinding((FrameLayout) rootView, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
