/*
 * Holds the promo code screen's nine child views under a LinearLayout root. They are a toolbar
 * with a close button and title, a progress bar, the image, the header, code and description
 * texts, and a reload button bound as a nested binding. bind looks them up in that order, and the
 * first id not found aborts it with an exception naming that id. Only a complete set reaches the
 * private constructor.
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
 * Binding for promo_code_screen: the promo code screen (PromoCodeScreen).
 */
public final class PromoCodeViews implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;
  @NonNull
  public final android.widget.LinearLayout tbToolbar;
  @NonNull
  public final android.widget.ImageView cvClose;
  @NonNull
  public final android.widget.TextView tvTitle;
  @NonNull
  public final android.widget.ProgressBar vlLoading;
  @NonNull
  public final android.widget.ImageView ivImage;
  @NonNull
  public final android.widget.TextView tvHeader;
  @NonNull
  public final android.widget.TextView tvPromocode;
  @NonNull
  public final android.widget.TextView tvDescription;
  /**
   * A nested binding whose root is the view found under promo_code_screen_btn_online.
   */
  @NonNull
  public final ReloadButtonViews btnOnline;

  /**
   * Private: only bind creates instances, after all nine lookups have returned views.
   */
  private PromoCodeViews(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.LinearLayout tbToolbar, @NonNull android.widget.ImageView cvClose, @NonNull android.widget.TextView tvTitle, @NonNull android.widget.ProgressBar vlLoading, @NonNull android.widget.ImageView ivImage, @NonNull android.widget.TextView tvHeader, @NonNull android.widget.TextView tvPromocode, @NonNull android.widget.TextView tvDescription, @NonNull ReloadButtonViews btnOnline) {
    this.rootView = rootView;
    this.tbToolbar = tbToolbar;
    this.cvClose = cvClose;
    this.tvTitle = tvTitle;
    this.vlLoading = vlLoading;
    this.ivImage = ivImage;
    this.tvHeader = tvHeader;
    this.tvPromocode = tvPromocode;
    this.tvDescription = tvDescription;
    this.btnOnline = btnOnline;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent; the caller attaches the root.
   */
  @NonNull
  public static PromoCodeViews inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoCodeViews inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so bind gets the layout root and not the parent that an attached inflate
    // returns.
    View root = inflater.inflate(R.layout.promo_code_screen, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it without
    // a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoCodeViews bind(@NonNull View rootView) {
    // Assigned before each lookup, so the throw below can name the id that was missing.
    int id;
    // A failed lookup breaks out of this block, and falling out of it always ends in the throw.
    missingId: {
      id = R.id.promo_code_screen_tb_toolbar;
      android.widget.LinearLayout tbToolbar = ViewBindings.findChildViewById(rootView, id);
      if (tbToolbar == null) {
        break missingId;
      }
      id = R.id.promo_code_screen_cv_close;
      android.widget.ImageView cvClose = ViewBindings.findChildViewById(rootView, id);
      if (cvClose == null) {
        break missingId;
      }
      id = R.id.promo_code_screen_tv_title;
      android.widget.TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }
      id = R.id.promo_code_screen_vl_loading;
      android.widget.ProgressBar vlLoading = ViewBindings.findChildViewById(rootView, id);
      if (vlLoading == null) {
        break missingId;
      }
      id = R.id.promo_code_screen_iv_image;
      android.widget.ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }
      id = R.id.promo_code_screen_tv_header;
      android.widget.TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }
      id = R.id.promo_code_screen_tv_promocode;
      android.widget.TextView tvPromocode = ViewBindings.findChildViewById(rootView, id);
      if (tvPromocode == null) {
        break missingId;
      }
      id = R.id.promo_code_screen_tv_description;
      android.widget.TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }
      id = R.id.promo_code_screen_btn_online;
      // Found as a plain View and handed to the nested binding's bind, which takes it as its root.
      View btnOnlineView = ViewBindings.findChildViewById(rootView, id);
      if (btnOnlineView == null) {
        break missingId;
      }
      ReloadButtonViews btnOnline = ReloadButtonViews.bind(btnOnlineView);
      // All nine views were found. The cast throws ClassCastException if the root is not a
      // LinearLayout.
      return new PromoCodeViews((android.widget.LinearLayout) rootView, tbToolbar, cvClose, tvTitle, vlLoading, ivImage, tvHeader, tvPromocode, tvDescription, btnOnline);
    }
    // getResourceName turns the failed id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException at bind time rather than at first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
