/*
 * Gives a bonus row's amount and expiry text views by id lookup, made either from
 * item_referral_bonus by inflate or from an existing view by bind. Both views must exist. The
 * lookups check amount first, then expiry, and the first one absent ends bind with a
 * NullPointerException carrying that id's resource name.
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
 * Binding for item_referral_bonus: a bonus row (ReferralTransactionsScreen).
 */
public final class BonusRowViews implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;
  @NonNull
  public final android.widget.TextView amount;
  @NonNull
  public final android.widget.TextView expiry;

  private BonusRowViews(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView amount, @NonNull android.widget.TextView expiry) {
    this.rootView = rootView;
    this.amount = amount;
    this.expiry = expiry;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BonusRowViews inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent and leaves the view detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BonusRowViews inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below keeps the parent's layout params on the view
    // while this method decides whether to attach it.
    View root = inflater.inflate(R.layout.item_referral_bonus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BonusRowViews bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item_referral_bonus_amount;
      android.widget.TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }
      id = R.id.item_referral_bonus_expiry;
      android.widget.TextView expiry = ViewBindings.findChildViewById(rootView, id);
      if (expiry == null) {
        break missingId;
      }
      // The root itself is cast to LinearLayout; a root of any other type throws
      // ClassCastException.
      return new BonusRowViews((android.widget.LinearLayout) rootView, amount, expiry);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
