/*
 * Wraps the referral_transactions_empty layout: a LinearLayout root and one message TextView.
 * inflate creates the layout, detached unless attachToParent asks for it to be added, and passes
 * it to bind, which finds the message by id or throws.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.talvira.app.R;

/**
 * Binding for referral_transactions_empty: the empty message of ReferralTransactionsScreen.
 */
public final class EmptyMessageViews implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;
  @NonNull
  public final android.widget.TextView tvMessage;

  private EmptyMessageViews(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView tvMessage) {
    this.rootView = rootView;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyMessageViews inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyMessageViews inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.referral_transactions_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyMessageViews bind(@NonNull View rootView) {
    int id;
    // If the message view is absent, the break skips the constructor, and the thrown
    // NullPointerException names the resource of referral_transactions_empty_tv_message, read from
    // the stored id.
    missingId: {
      id = R.id.referral_transactions_empty_tv_message;
      android.widget.TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }
      // The root is cast to LinearLayout, so binding a view of another type throws
      // ClassCastException.
      return new EmptyMessageViews((android.widget.LinearLayout) rootView, tvMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
