/*
 * Binds item_delivery_timeline_selector_title, a LinearLayout with one required TextView of id
 * title, as a ViewBinding; inflate creates the layout, and bind finds that child, returning the
 * binding or throwing when it is missing.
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
 * A day heading in the delivery time list (item_delivery_timeline_selector_title).
 */
public final class ItemDeliveryTimelineSelectorTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView title;

  private ItemDeliveryTimelineSelectorTitleBinding(@NonNull LinearLayout rootView, @NonNull TextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeliveryTimelineSelectorTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeliveryTimelineSelectorTitleBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false returns the LinearLayout itself; the addView
    // below attaches it only when asked and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_delivery_timeline_selector_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeliveryTimelineSelectorTitleBinding bind(@NonNull View rootView) {
    // With a single lookup, the only way out of the labeled block to the throw is a null title.
    int id;
    missingId: {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemDeliveryTimelineSelectorTitleBinding((LinearLayout) rootView, title);
    }
    // The message names the view by its resource name, for example package:id/title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
