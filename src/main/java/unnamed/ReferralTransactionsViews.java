/*
 * Binds the referral transactions screen: a toolbar with an included back button, a progress bar,
 * an included error block, a pull-to-refresh container and the list. inflate builds the tree from
 * the layout and passes it to bind. bind looks up the children by id one after another and stops
 * at the first one missing. The two included layouts are not kept as plain views: each found view
 * is wrapped right away by its own binding's bind. The screen then reaches those views through
 * flBack and vbsError.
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
 * Binding for referral_transactions_screen: the referral transactions screen (ReferralTransactionsScreen).
 */
public final class ReferralTransactionsViews implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;
  @NonNull
  public final android.widget.LinearLayout tbToolbar;
  /**
   * Binding of the included back button layout, built from the view found under the include's id.
   */
  @NonNull
  public final ru.talvira.app.databinding.ComponentToolbarButtonStartArrowBackBinding flBack;
  @NonNull
  public final android.widget.ProgressBar vlLoading;
  /**
   * Binding of the included error layout, built by EmptyMessageViews.bind from the view found
   * under its id.
   */
  @NonNull
  public final EmptyMessageViews vbsError;
  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout srlRefresh;
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvList;

  private ReferralTransactionsViews(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.LinearLayout tbToolbar, @NonNull ru.talvira.app.databinding.ComponentToolbarButtonStartArrowBackBinding flBack, @NonNull android.widget.ProgressBar vlLoading, @NonNull EmptyMessageViews vbsError, @NonNull androidx.swiperefreshlayout.widget.SwipeRefreshLayout srlRefresh, @NonNull androidx.recyclerview.widget.RecyclerView rvList) {
    this.rootView = rootView;
    this.tbToolbar = tbToolbar;
    this.flBack = flBack;
    this.vlLoading = vlLoading;
    this.vbsError = vbsError;
    this.srlRefresh = srlRefresh;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReferralTransactionsViews inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReferralTransactionsViews inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against the parent for its layout parameters and added to it only when
    // attachToParent is set.
    View root = inflater.inflate(R.layout.referral_transactions_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReferralTransactionsViews bind(@NonNull View rootView) {
    int id;
    // Any lookup that returns null leaves this block with id set to that lookup's identifier.
    missingId: {
      id = R.id.referral_transactions_screen_tb_toolbar;
      android.widget.LinearLayout tbToolbar = ViewBindings.findChildViewById(rootView, id);
      if (tbToolbar == null) {
        break missingId;
      }
      id = R.id.referral_transactions_screen_fl_back;
      // The include is found as a plain View first, so a missing include is reported like any
      // other missing view.
      View flBackView = ViewBindings.findChildViewById(rootView, id);
      if (flBackView == null) {
        break missingId;
      }
      // The wrapping happens before the next lookup, and only after the include's own root was
      // found.
      ru.talvira.app.databinding.ComponentToolbarButtonStartArrowBackBinding flBack = ru.talvira.app.databinding.ComponentToolbarButtonStartArrowBackBinding.bind(flBackView);
      id = R.id.referral_transactions_screen_vl_loading;
      android.widget.ProgressBar vlLoading = ViewBindings.findChildViewById(rootView, id);
      if (vlLoading == null) {
        break missingId;
      }
      id = R.id.referral_transactions_screen_vbs_error;
      View vbsErrorView = ViewBindings.findChildViewById(rootView, id);
      if (vbsErrorView == null) {
        break missingId;
      }
      // Same pattern as the back button: the include is found as a View, then wrapped.
      EmptyMessageViews vbsError = EmptyMessageViews.bind(vbsErrorView);
      id = R.id.referral_transactions_screen_srl_refresh;
      androidx.swiperefreshlayout.widget.SwipeRefreshLayout srlRefresh = ViewBindings.findChildViewById(rootView, id);
      if (srlRefresh == null) {
        break missingId;
      }
      id = R.id.referral_transactions_screen_rv_list;
      androidx.recyclerview.widget.RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }
      // All six children were found. The root is cast to LinearLayout, which throws if the
      // layout's root has another type.
      return new ReferralTransactionsViews((android.widget.LinearLayout) rootView, tbToolbar, flBack, vlLoading, vbsError, srlRefresh, rvList);
    }
    // getResourceName turns the failing id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
