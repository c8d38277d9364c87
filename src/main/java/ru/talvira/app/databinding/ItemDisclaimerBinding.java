/*
 * Binds a layout whose ConstraintLayout root holds one required TextView, exposed as
 * disclaimerText. Both inflate overloads create the view tree from layout d1 and end in bind.
 * Callers can also pass bind a root they inflated themselves. bind looks the child up by id and
 * either builds the holder or throws before any binding exists.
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

public final class ItemDisclaimerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView disclaimerText;

  private ItemDisclaimerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView disclaimerText) {
    this.rootView = rootView;
    this.disclaimerText = disclaimerText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDisclaimerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDisclaimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so the root gets layout params from that
    // parent without being added to it. Adding happens below, and only when asked.
    View root = inflater.inflate(R.layout.d1, parent, false);
    // If attachToParent is true, parent must be non-null, or addView throws NullPointerException
    // after inflation has already succeeded.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDisclaimerBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block. id still holds the id that was searched,
    // so the code after the block can name it in the error.
    missingId: {
      id = R.id.t5;
      TextView disclaimerText = ViewBindings.findChildViewById(rootView, id);
      if (disclaimerText == null) {
        break missingId;
      }

      return new ItemDisclaimerBinding((ConstraintLayout) rootView, disclaimerText);
    }
    // This line is reached only through the break, with id still t5. getResourceName turns the int
    // into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
