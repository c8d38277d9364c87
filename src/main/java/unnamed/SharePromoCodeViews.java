/*
 * Holds the views of the personal promo code screen: the toolbar and its back-button include, a
 * progress bar, an image, the title and code texts, and two buttons. inflate creates the layout
 * without attaching it during inflation and passes it to bind. bind finds every view by id in a
 * fixed order and stops at the first absent one. A caller gets either a binding with every field
 * set or an exception naming the missing view.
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
 * Binding for share_promo_code_screen: the personal promo code screen (SharePersonalPromoCodeScreen).
 */
public final class SharePromoCodeViews implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;
  @NonNull
  public final android.widget.LinearLayout tbToolbar;
  @NonNull
  public final ru.talvira.app.databinding.ComponentToolbarButtonStartArrowBackBinding flBack;
  @NonNull
  public final android.widget.ProgressBar vlLoading;
  @NonNull
  public final android.widget.ImageView ivImage;
  @NonNull
  public final android.widget.TextView tvTitle;
  @NonNull
  public final android.widget.TextView tvPromocode;
  @NonNull
  public final android.widget.Button btnShareCode;
  @NonNull
  public final android.widget.Button btnLearnMore;

  private SharePromoCodeViews(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.LinearLayout tbToolbar, @NonNull ru.talvira.app.databinding.ComponentToolbarButtonStartArrowBackBinding flBack, @NonNull android.widget.ProgressBar vlLoading, @NonNull android.widget.ImageView ivImage, @NonNull android.widget.TextView tvTitle, @NonNull android.widget.TextView tvPromocode, @NonNull android.widget.Button btnShareCode, @NonNull android.widget.Button btnLearnMore) {
    this.rootView = rootView;
    this.tbToolbar = tbToolbar;
    this.flBack = flBack;
    this.vlLoading = vlLoading;
    this.ivImage = ivImage;
    this.tvTitle = tvTitle;
    this.tvPromocode = tvPromocode;
    this.btnShareCode = btnShareCode;
    this.btnLearnMore = btnLearnMore;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SharePromoCodeViews inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container, and it is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SharePromoCodeViews inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent only supplies layout params. Because attachToRoot is false, inflate
    // returns the layout's own root, which is what bind needs; attaching happens afterwards if
    // asked.
    View root = inflater.inflate(R.layout.share_promo_code_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SharePromoCodeViews bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup. When a lookup returns null and breaks out, id still holds that
    // view's id for the error message after the block.
    missingId: {
      id = R.id.share_promo_code_screen_tb_toolbar;
      android.widget.LinearLayout tbToolbar = ViewBindings.findChildViewById(rootView, id);
      if (tbToolbar == null) {
        break missingId;
      }
      id = R.id.share_promo_code_screen_fl_back;
      View flBackView = ViewBindings.findChildViewById(rootView, id);
      if (flBackView == null) {
        break missingId;
      }
      // The back button is an included layout. Its root view is found here and bound through the
      // include's own binding, which reads the views inside it.
      ru.talvira.app.databinding.ComponentToolbarButtonStartArrowBackBinding flBack = ru.talvira.app.databinding.ComponentToolbarButtonStartArrowBackBinding.bind(flBackView);
      id = R.id.share_promo_code_screen_vl_loading;
      android.widget.ProgressBar vlLoading = ViewBindings.findChildViewById(rootView, id);
      if (vlLoading == null) {
        break missingId;
      }
      id = R.id.share_promo_code_screen_iv_image;
      android.widget.ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }
      id = R.id.share_promo_code_screen_tv_title;
      android.widget.TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }
      id = R.id.share_promo_code_screen_tv_promocode;
      android.widget.TextView tvPromocode = ViewBindings.findChildViewById(rootView, id);
      if (tvPromocode == null) {
        break missingId;
      }
      id = R.id.share_promo_code_screen_btn_share_code;
      android.widget.Button btnShareCode = ViewBindings.findChildViewById(rootView, id);
      if (btnShareCode == null) {
        break missingId;
      }
      id = R.id.share_promo_code_screen_btn_learn_more;
      android.widget.Button btnLearnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnLearnMore == null) {
        break missingId;
      }
      // Reached only when all eight lookups succeeded. The cast requires the screen layout's root
      // to be a LinearLayout.
      return new SharePromoCodeViews((android.widget.LinearLayout) rootView, tbToolbar, flBack, vlLoading, ivImage, tvTitle, tvPromocode, btnShareCode, btnLearnMore);
    }
    // getResourceName turns the failing id into its resource name, so the exception shows which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
