package ru.talvira.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.RatingBarSvg;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.talvira.app.R;

/**
 * Holds every child of the product item layout. The two included layouts are exposed as their own
 * bindings rather than as raw views.
 */
public final class ItemCommonProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final Flow flow;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ComponentAdvertLabelBinding advertLabel;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ComponentByReceiptLabelBinding byReceiptLabel;

  @NonNull
  public final LinearLayout detailsLayout;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final TextView caption;

  @NonNull
  public final Flow priceFlow;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final EditText searchField;

  @NonNull
  public final TextView oldPriceText;

  @NonNull
  public final RatingBarSvg ratingBar;

  @NonNull
  public final TextView secondaryText;

  @NonNull
  public final TextView reviewText;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final TextView ratingText;

  @NonNull
  public final TextView tagText;

  @NonNull
  public final TextView footerSubtitle;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final LinearLayout tagsLayout;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final ImageView footerIcon;

  @NonNull
  public final TextView title;

  @NonNull
  public final Flow tagsFlow;

  @NonNull
  public final TextView footerTitle;

  private ItemCommonProductBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image,
      @NonNull ComponentAdvertLabelBinding advertLabel, @NonNull TextView title,
      @NonNull FrameLayout frameLayout, @NonNull ComponentByReceiptLabelBinding byReceiptLabel,
      @NonNull LinearLayout detailsLayout, @NonNull TextView subtitle, @NonNull TextView caption,
      @NonNull ImageView leftIcon, @NonNull ImageView rightIcon, @NonNull Barrier barrier,
      @NonNull LinearLayout tagsLayout, @NonNull Flow tagsFlow, @NonNull TextView tagText,
      @NonNull Flow flow, @NonNull ConstraintLayout contentLayout, @NonNull EditText searchField,
      @NonNull TextView secondaryText, @NonNull ImageView arrowIcon, @NonNull TextView priceText,
      @NonNull TextView oldPriceText, @NonNull Flow priceFlow, @NonNull TextView ratingText,
      @NonNull TextView reviewText, @NonNull RatingBarSvg ratingBar,
      @NonNull LinearLayout footerLayout, @NonNull TextView footerTitle,
      @NonNull TextView footerSubtitle, @NonNull ImageView footerIcon,
      @NonNull TextView footerText) {
    this.rootView = rootView;
    this.image = image;
    this.advertLabel = advertLabel;
    this.title = title;
    this.frameLayout = frameLayout;
    this.byReceiptLabel = byReceiptLabel;
    this.detailsLayout = detailsLayout;
    this.subtitle = subtitle;
    this.caption = caption;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.barrier = barrier;
    this.tagsLayout = tagsLayout;
    this.tagsFlow = tagsFlow;
    this.tagText = tagText;
    this.flow = flow;
    this.contentLayout = contentLayout;
    this.searchField = searchField;
    this.secondaryText = secondaryText;
    this.arrowIcon = arrowIcon;
    this.priceText = priceText;
    this.oldPriceText = oldPriceText;
    this.priceFlow = priceFlow;
    this.ratingText = ratingText;
    this.reviewText = reviewText;
    this.ratingBar = ratingBar;
    this.footerLayout = footerLayout;
    this.footerTitle = footerTitle;
    this.footerSubtitle = footerSubtitle;
    this.footerIcon = footerIcon;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommonProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommonProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the root take the parent's layout
    // params; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.Q0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommonProductBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress, so when the labeled block is left, the
    // error names exactly the view that failed.
    int id;
    // Each check leaves the block on the first null, and the lookups after it never run. Only one
    // missing id is ever reported, the first one in this order.
    missingId: {
      id = R.id.b;
      // findChildViewById searches the root's children, not the root itself. The result is cast to
      // the declared type on assignment, so a view of another type throws ClassCastException
      // instead of being reported as missing. Ids are shared across layouts: R.id.M2 is an
      // included label here but a TextView in ItemCommonV2ProductBinding. Each type holds only for
      // this layout.
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.y;
      View advertLabel = ViewBindings.findChildViewById(rootView, id);
      if (advertLabel == null) {
        break missingId;
      }
      // The included view is bound by its own binding class. That class can throw for its own
      // missing children before the remaining lookups here run.
      ComponentAdvertLabelBinding binding_advertLabel = ComponentAdvertLabelBinding.bind(advertLabel);

      id = R.id.C;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.H2;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.M2;
      View byReceiptLabel = ViewBindings.findChildViewById(rootView, id);
      if (byReceiptLabel == null) {
        break missingId;
      }
      ComponentByReceiptLabelBinding binding_byReceiptLabel = ComponentByReceiptLabelBinding.bind(byReceiptLabel);

      id = R.id.d3;
      LinearLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }

      id = R.id.n5;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.r5;
      TextView caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      id = R.id.d7;
      ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = R.id.q8;
      ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = R.id.t8;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.y8;
      LinearLayout tagsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagsLayout == null) {
        break missingId;
      }

      id = R.id.Z8;
      Flow tagsFlow = ViewBindings.findChildViewById(rootView, id);
      if (tagsFlow == null) {
        break missingId;
      }

      id = R.id.md;
      TextView tagText = ViewBindings.findChildViewById(rootView, id);
      if (tagText == null) {
        break missingId;
      }

      id = R.id.je;
      Flow flow = ViewBindings.findChildViewById(rootView, id);
      if (flow == null) {
        break missingId;
      }

      id = R.id.le;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.Se;
      EditText searchField = ViewBindings.findChildViewById(rootView, id);
      if (searchField == null) {
        break missingId;
      }

      id = R.id.Te;
      TextView secondaryText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      id = R.id.Ue;
      ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.ff;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.gf;
      TextView oldPriceText = ViewBindings.findChildViewById(rootView, id);
      if (oldPriceText == null) {
        break missingId;
      }

      id = R.id.hf;
      Flow priceFlow = ViewBindings.findChildViewById(rootView, id);
      if (priceFlow == null) {
        break missingId;
      }

      id = R.id.lf;
      TextView ratingText = ViewBindings.findChildViewById(rootView, id);
      if (ratingText == null) {
        break missingId;
      }

      id = R.id.nf;
      TextView reviewText = ViewBindings.findChildViewById(rootView, id);
      if (reviewText == null) {
        break missingId;
      }

      id = R.id.pf;
      RatingBarSvg ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.qf;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.zf;
      TextView footerTitle = ViewBindings.findChildViewById(rootView, id);
      if (footerTitle == null) {
        break missingId;
      }

      id = R.id.Bf;
      TextView footerSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (footerSubtitle == null) {
        break missingId;
      }

      id = R.id.Fh;
      ImageView footerIcon = ViewBindings.findChildViewById(rootView, id);
      if (footerIcon == null) {
        break missingId;
      }

      id = R.id.fk;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // Reached only when all thirty lookups succeeded. The root must be a ConstraintLayout or
      // this cast throws.
      return new ItemCommonProductBinding((ConstraintLayout) rootView, image, binding_advertLabel,
          title, frameLayout, binding_byReceiptLabel, detailsLayout, subtitle, caption, leftIcon,
          rightIcon, barrier, tagsLayout, tagsFlow, tagText, flow, contentLayout, searchField,
          secondaryText, arrowIcon, priceText, oldPriceText, priceFlow, ratingText, reviewText,
          ratingBar, footerLayout, footerTitle, footerSubtitle, footerIcon, footerText);
    }
    // Turns the numeric id into its resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
