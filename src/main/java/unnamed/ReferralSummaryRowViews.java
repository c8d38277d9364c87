/*
 * Binds the referral summary row: the root LinearLayout, the title, balance and promo code texts,
 * and the share and rules buttons. The inflate overloads create the view tree and pass it to bind.
 * bind finds each child by id in a fixed order and builds the holder only when all five are
 * present. Callers then fill the row through the public fields.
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
 * Binding for item_referral_summary: the referral header row (ReferralTransactionsScreen).
 */
public final class ReferralSummaryRowViews implements ViewBinding {
  /**
   * The layout root; only getRoot exposes it.
   */
  @NonNull
  private final android.widget.LinearLayout rootView;
  @NonNull
  public final android.widget.TextView title;
  @NonNull
  public final android.widget.TextView balance;
  @NonNull
  public final android.widget.TextView promocode;
  @NonNull
  public final android.widget.Button shareButton;
  @NonNull
  public final android.widget.Button rulesButton;

  /**
   * Private: instances come only from bind, after every view was found.
   */
  private ReferralSummaryRowViews(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView title, @NonNull android.widget.TextView balance, @NonNull android.widget.TextView promocode, @NonNull android.widget.Button shareButton, @NonNull android.widget.Button rulesButton) {
    this.rootView = rootView;
    this.title = title;
    this.balance = balance;
    this.promocode = promocode;
    this.shareButton = shareButton;
    this.rulesButton = rulesButton;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReferralSummaryRowViews inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no layout parameters from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReferralSummaryRowViews inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching gives the root the parent's layout
    // parameters; adding it to the parent happens below, and only when asked.
    View root = inflater.inflate(R.layout.item_referral_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReferralSummaryRowViews bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block, and id then still holds the identifier searched
    // last, which is the one reported.
    missingId: {
      id = R.id.item_referral_summary_title;
      // findChildViewById searches the root's descendants and returns null when none has the id.
      android.widget.TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      id = R.id.item_referral_summary_balance;
      android.widget.TextView balance = ViewBindings.findChildViewById(rootView, id);
      if (balance == null) {
        break missingId;
      }
      id = R.id.item_referral_summary_promocode;
      android.widget.TextView promocode = ViewBindings.findChildViewById(rootView, id);
      if (promocode == null) {
        break missingId;
      }
      id = R.id.item_referral_summary_share_button;
      android.widget.Button shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }
      id = R.id.item_referral_summary_rules_button;
      android.widget.Button rulesButton = ViewBindings.findChildViewById(rootView, id);
      if (rulesButton == null) {
        break missingId;
      }
      // Reached only when all five lookups succeeded; the root must be a LinearLayout or the cast
      // throws.
      return new ReferralSummaryRowViews((android.widget.LinearLayout) rootView, title, balance, promocode, shareButton, rulesButton);
    }
    // The message names the resource that failed. If the title view is the first one missing, the
    // title's id is reported, so a broken layout points to its exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
