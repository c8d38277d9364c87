/*
 * Binds the loyalty card list layout and exposes its back icon, scan button, list and progress
 * indicator as typed fields. inflate builds the tree from loyalty_card_list_screen and passes the
 * root to bind. bind finds the four children in order and builds the binding only when all are
 * present; otherwise it throws naming the first missing id.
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
 * Binding for loyalty_card_list_screen: the loyalty card list (LoyaltyCardListScreen).
 */
public final class LoyaltyCardListViews implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;
  @NonNull
  public final android.widget.ImageView backButton;
  @NonNull
  public final android.widget.Button scanButton;
  /**
   * A RecyclerView from androidx, not android.widget. The generic lookup in bind casts to this
   * type on assignment, so a different view under this id throws ClassCastException.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;
  @NonNull
  public final android.widget.ProgressBar progress;

  private LoyaltyCardListViews(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.ImageView backButton, @NonNull android.widget.Button scanButton, @NonNull androidx.recyclerview.widget.RecyclerView recyclerView, @NonNull android.widget.ProgressBar progress) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.scanButton = scanButton;
    this.recyclerView = recyclerView;
    this.progress = progress;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoyaltyCardListViews inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoyaltyCardListViews inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater sees parent only for layout params; attachToParent true requires a non-null
    // parent, because addView is then called on it.
    View root = inflater.inflate(R.layout.loyalty_card_list_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoyaltyCardListViews bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves id at the missing view. For example, if
    // scanButton is found but recyclerView is not, the message names the recycler view id, and
    // progress is never looked up.
    missingId: {
      id = R.id.loyalty_card_list_screen_back_button;
      android.widget.ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }
      id = R.id.loyalty_card_list_screen_scan_button;
      android.widget.Button scanButton = ViewBindings.findChildViewById(rootView, id);
      if (scanButton == null) {
        break missingId;
      }
      id = R.id.loyalty_card_list_screen_recycler_view;
      androidx.recyclerview.widget.RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      id = R.id.loyalty_card_list_screen_progress;
      android.widget.ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      // The root is cast to LinearLayout here, so a layout with another root type fails with
      // ClassCastException even when all four children exist.
      return new LoyaltyCardListViews((android.widget.LinearLayout) rootView, backButton, scanButton, recyclerView, progress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
