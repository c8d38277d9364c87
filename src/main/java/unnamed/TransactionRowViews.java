/*
 * Binds the item_referral_transaction row, a LinearLayout holding label, date and amount text
 * views. inflate creates the row and hands it to bind. bind looks up each child by id in a fixed
 * order and builds the binding only when all three are found; otherwise it reports the first id
 * that is missing.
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
 * Binding for item_referral_transaction: a discount transaction row (ReferralTransactionsScreen).
 */
public final class TransactionRowViews implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;
  @NonNull
  public final android.widget.TextView label;
  @NonNull
  public final android.widget.TextView date;
  @NonNull
  public final android.widget.TextView amount;

  private TransactionRowViews(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView label, @NonNull android.widget.TextView date, @NonNull android.widget.TextView amount) {
    this.rootView = rootView;
    this.label = label;
    this.date = date;
    this.amount = amount;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransactionRowViews inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransactionRowViews inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred: the parent only supplies layout params here, and addView runs
    // afterwards if asked.
    View root = inflater.inflate(R.layout.item_referral_transaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransactionRowViews bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it still names the view that was not found.
    int id;
    missingId: {
      id = R.id.item_referral_transaction_label;
      android.widget.TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }
      id = R.id.item_referral_transaction_date;
      android.widget.TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }
      id = R.id.item_referral_transaction_amount;
      android.widget.TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }
      return new TransactionRowViews((android.widget.LinearLayout) rootView, label, date, amount);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message; a
    // missing date view, for example, yields a name ending in item_referral_transaction_date.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
