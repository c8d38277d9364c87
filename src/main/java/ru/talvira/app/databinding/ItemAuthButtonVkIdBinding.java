/*
 * Holds typed references to the views of the item_auth_button_vk_id layout. Both inflate overloads
 * turn the layout into a view tree and pass its root to bind. bind looks up the OneTap first,
 * throws if it is absent, and only then casts the root, so getRoot returns the same view the
 * binding was built from.
 */
package ru.talvira.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vk.id.onetap.xml.OneTap;

import ru.talvira.app.R;

/**
 * Binding for layout item_auth_button_vk_id. Its root must be a ConstraintLayout with a OneTap descendant under id one_tap.
 */
public final class ItemAuthButtonVkIdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final OneTap oneTap;

  private ItemAuthButtonVkIdBinding(@NonNull ConstraintLayout rootView, @NonNull OneTap oneTap) {
    this.rootView = rootView;
    this.oneTap = oneTap;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAuthButtonVkIdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAuthButtonVkIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root, which bind needs; with true the
    // inflater would return parent instead. A non-null parent still supplies layout params.
    // attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_auth_button_vk_id, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAuthButtonVkIdBinding bind(@NonNull View rootView) {
    int id = R.id.one_tap;
    // Searches the descendants of rootView. A view with this id but another class throws
    // ClassCastException at this assignment.
    OneTap oneTap = ViewBindings.findChildViewById(rootView, id);
    if (oneTap == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast runs only after the lookup succeeds, so a root that is not a ConstraintLayout
    // throws ClassCastException rather than the missing-view error.
    return new ItemAuthButtonVkIdBinding((ConstraintLayout) rootView, oneTap);
  }
}
