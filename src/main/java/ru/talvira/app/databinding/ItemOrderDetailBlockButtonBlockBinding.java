/*
 * Gives typed access to three required TextViews inside a ConstraintLayout item layout. Both
 * inflate overloads inflate without attaching, optionally add the root to parent, and pass it to
 * bind, which looks the views up in order and throws on the first id not found. Field names do not
 * follow the ids: the two buttons and a text view map to firstText, secondText and thirdText.
 */
package ru.talvira.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.talvira.app.R;

public final class ItemOrderDetailBlockButtonBlockBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The view with id first_button, typed as a TextView.
   */
  @NonNull
  public final TextView firstText;

  /**
   * The view with id second_button, typed as a TextView.
   */
  @NonNull
  public final TextView secondText;

  /**
   * The view with id text.
   */
  @NonNull
  public final TextView thirdText;

  private ItemOrderDetailBlockButtonBlockBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView firstText, @NonNull TextView secondText, @NonNull TextView thirdText) {
    this.rootView = rootView;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderDetailBlockButtonBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderDetailBlockButtonBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the call returns the new root and bind can search under it;
    // parent only feeds layout params.
    View root = inflater.inflate(R.layout.item_order_detail_block_button_block, parent, false);
    // True with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderDetailBlockButtonBlockBinding bind(@NonNull View rootView) {
    // Required children are looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      // Order decides the error: if both buttons are missing, first_button is the one named.
      id = R.id.first_button;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.second_button;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.text;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new ItemOrderDetailBlockButtonBlockBinding((ConstraintLayout) rootView, firstText,
          secondText, thirdText);
    }
    // id was last set to the id that returned null, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
