/*
 * Binds the views of one inflated layout to typed, final fields so callers can reach each child
 * without repeated lookups. Control enters through inflate, which inflates the layout and may
 * attach it to a parent, or through bind directly when the view tree already exists. bind looks up
 * every required child by resource id in a fixed order and wraps five sub-trees in their own
 * binding classes. Only when all lookups succeed does it pass the results to the private
 * constructor. Any missing child aborts binding with a NullPointerException naming the first
 * absent id, so no partly filled instance is returned.
 */
package ru.talvira.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.RatingBarSvg;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator;

import ru.talvira.app.R$id;
import ru.talvira.app.R$layout;

/**
 * Implements ViewBinding so generic code can ask for the root through getRoot. Every field is
 * final and set once in the constructor, so an instance is a fixed set of references into one view
 * tree. A field keeps pointing at its original view even if that view is later removed or replaced
 * in the tree.
 */
public final class ScreenProductDetailsBinding implements ViewBinding {
  /**
   * Private root of the bound tree, exposed only through getRoot. It is the same object that was
   * passed to bind, narrowed to ConstraintLayout by a cast there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every public view field, this NonNull promise is kept by bind, which constructs the
   * binding only after the lookup for this view returned non-null.
   */
  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout bottomBarLayout;

  @NonNull
  public final ImageView mainImage;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView nameText;

  /**
   * A nested binding rather than a plain view: bind finds the child with id R$id.t1 and hands it
   * to ComponentToolbarButtonStartArrowBackBinding.bind, so the views inside that sub-tree are
   * reached through this object.
   */
  @NonNull
  public final ComponentToolbarButtonStartArrowBackBinding backButtonBinding;

  /**
   * A nested binding over the child with id R$id.b2, built the same way as backButtonBinding.
   */
  @NonNull
  public final ComponentToolbarButtonEndMoreBinding moreButtonBinding;

  /**
   * A nested binding over the child with id R$id.M2, created through
   * LayoutByReceiptLabelLargeBinding.bind before this screen's binding exists.
   */
  @NonNull
  public final LayoutByReceiptLabelLargeBinding receiptLabelBinding;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final ImageView shareIcon;

  @NonNull
  public final ImageView cartIcon;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final TextView ratingText;

  @NonNull
  public final TextView reviewsText;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final FrameLayout pagerContainer;

  @NonNull
  public final TextView availabilityText;

  @NonNull
  public final ConstraintLayout infoLayout;

  /**
   * Flow is a ConstraintLayout helper that lays out the sibling views it references rather than
   * holding children of its own; bind finds it by id like any other view.
   */
  @NonNull
  public final Flow tagsFlow;

  @NonNull
  public final TextView oldPriceText;

  @NonNull
  public final TextView discountText;

  /**
   * A view from the WormDotsIndicator library. bind only looks it up and does no setup, so it is
   * not linked to any pager here.
   */
  @NonNull
  public final WormDotsIndicator pageIndicator;

  @NonNull
  public final ImageView zoomIcon;

  @NonNull
  public final ImageView wishlistIcon;

  @NonNull
  public final ImageView playIcon;

  @NonNull
  public final TextView stockText;

  @NonNull
  public final ConstraintLayout descriptionLayout;

  @NonNull
  public final TextView descriptionText;

  /**
   * A nested binding over the child with id R$id.W7, created through
   * WidgetFilterSortControlsBinding.bind.
   */
  @NonNull
  public final WidgetFilterSortControlsBinding filterSortBinding;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final ImageView headerIcon;

  @NonNull
  public final ConstraintLayout reviewsLayout;

  @NonNull
  public final TextView reviewsTitleText;

  /**
   * ViewPager2 shows pages from an adapter that must be set elsewhere; bind only stores the
   * reference.
   */
  @NonNull
  public final ViewPager2 imagesPager;

  /**
   * A nested binding over the child with id R$id.n9, created through WidgetLoadingBinding.bind.
   */
  @NonNull
  public final WidgetLoadingBinding loadingBinding;

  @NonNull
  public final TextView loadingText;

  @NonNull
  public final ConstraintLayout similarLayout;

  @NonNull
  public final TextView similarTitleText;

  @NonNull
  public final ConstraintLayout recommendedLayout;

  @NonNull
  public final RecyclerView similarList;

  @NonNull
  public final TextView similarMoreText;

  @NonNull
  public final RecyclerView analogsList;

  @NonNull
  public final TextView analogsTitleText;

  @NonNull
  public final RecyclerView reviewsList;

  @NonNull
  public final TextView reviewsMoreText;

  @NonNull
  public final ConstraintLayout ingredientsLayout;

  @NonNull
  public final TextView ingredientsText;

  @NonNull
  public final TextView ingredientsTitleText;

  @NonNull
  public final TextView compositionText;

  @NonNull
  public final ViewPager2 reviewsPager;

  @NonNull
  public final TextView deliveryText;

  @NonNull
  public final TextView deliveryTitleText;

  @NonNull
  public final ConstraintLayout deliveryLayout;

  @NonNull
  public final TextView pickupText;

  @NonNull
  public final TextView pickupTitleText;

  @NonNull
  public final ImageView pickupIcon;

  /**
   * Declared as RatingBarSvg, so the lookup in bind assigns the found view to that type through an
   * implicit cast.
   */
  @NonNull
  public final RatingBarSvg ratingBar;

  @NonNull
  public final LinearLayout ratingLayout;

  @NonNull
  public final TextView priceLabelText;

  @NonNull
  public final TextView priceValueText;

  @NonNull
  public final ConstraintLayout priceLayout;

  @NonNull
  public final Flow badgesFlow;

  @NonNull
  public final TextView badgeText;

  @NonNull
  public final Flow chipsFlow;

  @NonNull
  public final TextView chipText;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final TextView notesText;

  @NonNull
  public final TextView warningText;

  @NonNull
  public final TextView disclaimerText;

  /**
   * SwitchCompat keeps its checked state in the view itself; this binding exposes the view but
   * neither reads nor changes that state.
   */
  @NonNull
  public final SwitchCompat notifySwitch;

  @NonNull
  public final ConstraintLayout notifyLayout;

  @NonNull
  public final TextView notifyText;

  @NonNull
  public final RecyclerView variantsList;

  @NonNull
  public final TextView variantsTitleText;

  @NonNull
  public final TextView variantsMoreText;

  @NonNull
  public final Flow variantsFlow;

  /**
   * The last field in constructor order; it is supplied by bind's final lookup, for R$id.hk.
   */
  @NonNull
  public final FrameLayout overlayContainer;

  /**
   * Private so that bind is the only way to create an instance, which keeps every NonNull field
   * non-null. Parameters are matched purely by position, and many share a type. Reordering either
   * this list or the argument list in bind would still compile but would wire views to the wrong
   * fields.
   */
  private ScreenProductDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerLayout, @NonNull TextView titleText,
      @NonNull LinearLayout bottomBarLayout, @NonNull ImageView mainImage,
      @NonNull TextView priceText, @NonNull TextView nameText,
      @NonNull ComponentToolbarButtonStartArrowBackBinding backButtonBinding,
      @NonNull ComponentToolbarButtonEndMoreBinding moreButtonBinding,
      @NonNull LayoutByReceiptLabelLargeBinding receiptLabelBinding,
      @NonNull FrameLayout frameContainer, @NonNull ImageView shareIcon,
      @NonNull ImageView cartIcon, @NonNull ImageView closeIcon, @NonNull ImageView backIcon,
      @NonNull ConstraintLayout footerLayout, @NonNull TextView ratingText,
      @NonNull TextView reviewsText, @NonNull TabLayout tabLayout,
      @NonNull FrameLayout pagerContainer, @NonNull TextView availabilityText,
      @NonNull ConstraintLayout infoLayout, @NonNull Flow tagsFlow, @NonNull TextView oldPriceText,
      @NonNull TextView discountText, @NonNull WormDotsIndicator pageIndicator,
      @NonNull ImageView zoomIcon, @NonNull ImageView wishlistIcon, @NonNull ImageView playIcon,
      @NonNull TextView stockText, @NonNull ConstraintLayout descriptionLayout,
      @NonNull TextView descriptionText,
      @NonNull WidgetFilterSortControlsBinding filterSortBinding, @NonNull AppBarLayout appBarLayout,
      @NonNull TextView headerText, @NonNull ImageView headerIcon,
      @NonNull ConstraintLayout reviewsLayout, @NonNull TextView reviewsTitleText,
      @NonNull ViewPager2 imagesPager, @NonNull WidgetLoadingBinding loadingBinding,
      @NonNull TextView loadingText, @NonNull ConstraintLayout similarLayout,
      @NonNull TextView similarTitleText, @NonNull ConstraintLayout recommendedLayout,
      @NonNull RecyclerView similarList, @NonNull TextView similarMoreText,
      @NonNull RecyclerView analogsList, @NonNull TextView analogsTitleText,
      @NonNull RecyclerView reviewsList, @NonNull TextView reviewsMoreText,
      @NonNull ConstraintLayout ingredientsLayout, @NonNull TextView ingredientsText,
      @NonNull TextView ingredientsTitleText, @NonNull TextView compositionText,
      @NonNull ViewPager2 reviewsPager, @NonNull TextView deliveryText,
      @NonNull TextView deliveryTitleText, @NonNull ConstraintLayout deliveryLayout,
      @NonNull TextView pickupText, @NonNull TextView pickupTitleText,
      @NonNull ImageView pickupIcon, @NonNull RatingBarSvg ratingBar,
      @NonNull LinearLayout ratingLayout, @NonNull TextView priceLabelText,
      @NonNull TextView priceValueText, @NonNull ConstraintLayout priceLayout,
      @NonNull Flow badgesFlow, @NonNull TextView badgeText, @NonNull Flow chipsFlow,
      @NonNull TextView chipText, @NonNull TextView infoText, @NonNull TextView notesText,
      @NonNull TextView warningText, @NonNull TextView disclaimerText,
      @NonNull SwitchCompat notifySwitch, @NonNull ConstraintLayout notifyLayout,
      @NonNull TextView notifyText, @NonNull RecyclerView variantsList,
      @NonNull TextView variantsTitleText, @NonNull TextView variantsMoreText,
      @NonNull Flow variantsFlow, @NonNull FrameLayout overlayContainer) {
    // These are plain assignments with no checks; the correctness of every reference rests on bind
    // having verified it first.
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.titleText = titleText;
    this.bottomBarLayout = bottomBarLayout;
    this.mainImage = mainImage;
    this.priceText = priceText;
    this.nameText = nameText;
    this.backButtonBinding = backButtonBinding;
    this.moreButtonBinding = moreButtonBinding;
    this.receiptLabelBinding = receiptLabelBinding;
    this.frameContainer = frameContainer;
    this.shareIcon = shareIcon;
    this.cartIcon = cartIcon;
    this.closeIcon = closeIcon;
    this.backIcon = backIcon;
    this.footerLayout = footerLayout;
    this.ratingText = ratingText;
    this.reviewsText = reviewsText;
    this.tabLayout = tabLayout;
    this.pagerContainer = pagerContainer;
    this.availabilityText = availabilityText;
    this.infoLayout = infoLayout;
    this.tagsFlow = tagsFlow;
    this.oldPriceText = oldPriceText;
    this.discountText = discountText;
    this.pageIndicator = pageIndicator;
    this.zoomIcon = zoomIcon;
    this.wishlistIcon = wishlistIcon;
    this.playIcon = playIcon;
    this.stockText = stockText;
    this.descriptionLayout = descriptionLayout;
    this.descriptionText = descriptionText;
    this.filterSortBinding = filterSortBinding;
    this.appBarLayout = appBarLayout;
    this.headerText = headerText;
    this.headerIcon = headerIcon;
    this.reviewsLayout = reviewsLayout;
    this.reviewsTitleText = reviewsTitleText;
    this.imagesPager = imagesPager;
    this.loadingBinding = loadingBinding;
    this.loadingText = loadingText;
    this.similarLayout = similarLayout;
    this.similarTitleText = similarTitleText;
    this.recommendedLayout = recommendedLayout;
    this.similarList = similarList;
    this.similarMoreText = similarMoreText;
    this.analogsList = analogsList;
    this.analogsTitleText = analogsTitleText;
    this.reviewsList = reviewsList;
    this.reviewsMoreText = reviewsMoreText;
    this.ingredientsLayout = ingredientsLayout;
    this.ingredientsText = ingredientsText;
    this.ingredientsTitleText = ingredientsTitleText;
    this.compositionText = compositionText;
    this.reviewsPager = reviewsPager;
    this.deliveryText = deliveryText;
    this.deliveryTitleText = deliveryTitleText;
    this.deliveryLayout = deliveryLayout;
    this.pickupText = pickupText;
    this.pickupTitleText = pickupTitleText;
    this.pickupIcon = pickupIcon;
    this.ratingBar = ratingBar;
    this.ratingLayout = ratingLayout;
    this.priceLabelText = priceLabelText;
    this.priceValueText = priceValueText;
    this.priceLayout = priceLayout;
    this.badgesFlow = badgesFlow;
    this.badgeText = badgeText;
    this.chipsFlow = chipsFlow;
    this.chipText = chipText;
    this.infoText = infoText;
    this.notesText = notesText;
    this.warningText = warningText;
    this.disclaimerText = disclaimerText;
    this.notifySwitch = notifySwitch;
    this.notifyLayout = notifyLayout;
    this.notifyText = notifyText;
    this.variantsList = variantsList;
    this.variantsTitleText = variantsTitleText;
    this.variantsMoreText = variantsMoreText;
    this.variantsFlow = variantsFlow;
    this.overlayContainer = overlayContainer;
  }

  /**
   * Returns the same view object that was given to bind, narrowed to ConstraintLayout, so callers
   * that need the concrete layout type avoid a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form for a tree with no parent. It delegates with parent null and attachToParent
   * false, so the result is detached. Because LayoutInflater needs a parent to build LayoutParams,
   * the root's layout_* attributes are not turned into LayoutParams.
   */
  @NonNull
  public static ScreenProductDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout resource R$layout.I5, optionally attaches it, and binds it. Passing parent
   * lets LayoutInflater build LayoutParams for the root from the layout, and attachToParent
   * decides whether the root is also added to that parent.
   */
  @NonNull
  public static ScreenProductDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the inflated root itself rather than
    // parent; attaching, when asked for, is done separately below. With true, the return value
    // would be the parent, and bind would then search the parent's tree and cast the parent to
    // ConstraintLayout.
    View root = inflater.inflate(R$layout.I5, parent, false);
    // When attachToParent is true, parent must be non-null; with null, addView below throws
    // NullPointerException after inflation has already happened.
    if (attachToParent) {
      // addView keeps the LayoutParams created during inflation and appends the root as the
      // parent's last child.
      parent.addView(root);
    }
    // Binding runs after attaching, so if a required child is missing, the root stays added to
    // parent while the exception propagates.
    return bind(root);
  }

  /**
   * Looks up each required child of rootView in a fixed order and stops at the first one that is
   * absent. For example, if the children with R$id.i and R$id.j exist but R$id.u0 does not, id
   * holds R$id.u0 when the break happens. The two views already found are dropped, and the thrown
   * message names R$id.u0's resource entry. When several children are missing, only the first in
   * this order is reported.
   */
  @NonNull
  public static ScreenProductDetailsBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup failed and can be named in the exception.
    int id;
    // Every break leaves this block and falls through to the exception below. The only normal exit
    // is the return at its end, reached when every lookup succeeded.
    missingId: {
      // id is set before each lookup, never after, so at any break it matches the view that was
      // just found to be null.
      id = R$id.i;
      // findChildViewById searches the children of rootView and their sub-trees, not rootView
      // itself, and returns null when none carries the id. Its result is assigned through an
      // unchecked generic cast, so a view of another class at this id throws ClassCastException
      // here instead of producing null.
      ConstraintLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R$id.j;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R$id.u0;
      LinearLayout bottomBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarLayout == null) {
        break missingId;
      }

      id = R$id.P0;
      ImageView mainImage = ViewBindings.findChildViewById(rootView, id);
      if (mainImage == null) {
        break missingId;
      }

      id = R$id.l1;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R$id.m1;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R$id.t1;
      // Kept as a plain View because it only serves as the root for the nested binding built just
      // below.
      View backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }
      // The nested binding is created at once, before the remaining lookups, and any exception
      // thrown by its bind is not caught here and leaves this method directly.
      ComponentToolbarButtonStartArrowBackBinding backButtonBinding = ComponentToolbarButtonStartArrowBackBinding.bind(backButton);

      id = R$id.b2;
      View moreButton = ViewBindings.findChildViewById(rootView, id);
      if (moreButton == null) {
        break missingId;
      }
      // Same pattern as the back button: if a child further down turns out to be missing, this
      // nested binding is discarded along with the plain views already found.
      ComponentToolbarButtonEndMoreBinding moreButtonBinding = ComponentToolbarButtonEndMoreBinding.bind(moreButton);

      id = R$id.M2;
      View receiptLabel = ViewBindings.findChildViewById(rootView, id);
      if (receiptLabel == null) {
        break missingId;
      }
      // Built before the later lookups, so its own work is done even on a path that ends in the
      // exception below.
      LayoutByReceiptLabelLargeBinding receiptLabelBinding = LayoutByReceiptLabelLargeBinding.bind(receiptLabel);

      id = R$id.e3;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = R$id.B3;
      ImageView shareIcon = ViewBindings.findChildViewById(rootView, id);
      if (shareIcon == null) {
        break missingId;
      }

      id = R$id.C3;
      ImageView cartIcon = ViewBindings.findChildViewById(rootView, id);
      if (cartIcon == null) {
        break missingId;
      }

      id = R$id.F4;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R$id.H4;
      ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R$id.I4;
      ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R$id.J4;
      TextView ratingText = ViewBindings.findChildViewById(rootView, id);
      if (ratingText == null) {
        break missingId;
      }

      id = R$id.V4;
      TextView reviewsText = ViewBindings.findChildViewById(rootView, id);
      if (reviewsText == null) {
        break missingId;
      }

      id = R$id.e5;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R$id.f5;
      FrameLayout pagerContainer = ViewBindings.findChildViewById(rootView, id);
      if (pagerContainer == null) {
        break missingId;
      }

      id = R$id.n5;
      TextView availabilityText = ViewBindings.findChildViewById(rootView, id);
      if (availabilityText == null) {
        break missingId;
      }

      id = R$id.o5;
      ConstraintLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R$id.p5;
      Flow tagsFlow = ViewBindings.findChildViewById(rootView, id);
      if (tagsFlow == null) {
        break missingId;
      }

      id = R$id.q5;
      TextView oldPriceText = ViewBindings.findChildViewById(rootView, id);
      if (oldPriceText == null) {
        break missingId;
      }

      id = R$id.s5;
      TextView discountText = ViewBindings.findChildViewById(rootView, id);
      if (discountText == null) {
        break missingId;
      }

      id = R$id.H5;
      // Looked up like any plain view; bind does not attach it to imagesPager or to any other
      // pager.
      WormDotsIndicator pageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicator == null) {
        break missingId;
      }

      id = R$id.d7;
      ImageView zoomIcon = ViewBindings.findChildViewById(rootView, id);
      if (zoomIcon == null) {
        break missingId;
      }

      id = R$id.f7;
      ImageView wishlistIcon = ViewBindings.findChildViewById(rootView, id);
      if (wishlistIcon == null) {
        break missingId;
      }

      id = R$id.g7;
      ImageView playIcon = ViewBindings.findChildViewById(rootView, id);
      if (playIcon == null) {
        break missingId;
      }

      id = R$id.j7;
      TextView stockText = ViewBindings.findChildViewById(rootView, id);
      if (stockText == null) {
        break missingId;
      }

      id = R$id.k7;
      ConstraintLayout descriptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (descriptionLayout == null) {
        break missingId;
      }

      id = R$id.l7;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R$id.W7;
      View filterSort = ViewBindings.findChildViewById(rootView, id);
      if (filterSort == null) {
        break missingId;
      }
      // A nested binding over the filter and sort child, created through
      // WidgetFilterSortControlsBinding.bind as soon as that child is found.
      WidgetFilterSortControlsBinding filterSortBinding = WidgetFilterSortControlsBinding.bind(filterSort);

      id = R$id.g8;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R$id.h8;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R$id.q8;
      ImageView headerIcon = ViewBindings.findChildViewById(rootView, id);
      if (headerIcon == null) {
        break missingId;
      }

      id = R$id.z8;
      ConstraintLayout reviewsLayout = ViewBindings.findChildViewById(rootView, id);
      if (reviewsLayout == null) {
        break missingId;
      }

      id = R$id.A8;
      TextView reviewsTitleText = ViewBindings.findChildViewById(rootView, id);
      if (reviewsTitleText == null) {
        break missingId;
      }

      id = R$id.K8;
      ViewPager2 imagesPager = ViewBindings.findChildViewById(rootView, id);
      if (imagesPager == null) {
        break missingId;
      }

      id = R$id.n9;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      // The last nested binding in the sequence; every lookup after it is a plain view.
      WidgetLoadingBinding loadingBinding = WidgetLoadingBinding.bind(loading);

      id = R$id.ja;
      TextView loadingText = ViewBindings.findChildViewById(rootView, id);
      if (loadingText == null) {
        break missingId;
      }

      id = R$id.Na;
      ConstraintLayout similarLayout = ViewBindings.findChildViewById(rootView, id);
      if (similarLayout == null) {
        break missingId;
      }

      id = R$id.Oa;
      TextView similarTitleText = ViewBindings.findChildViewById(rootView, id);
      if (similarTitleText == null) {
        break missingId;
      }

      id = R$id.jb;
      ConstraintLayout recommendedLayout = ViewBindings.findChildViewById(rootView, id);
      if (recommendedLayout == null) {
        break missingId;
      }

      id = R$id.kb;
      RecyclerView similarList = ViewBindings.findChildViewById(rootView, id);
      if (similarList == null) {
        break missingId;
      }

      id = R$id.lb;
      TextView similarMoreText = ViewBindings.findChildViewById(rootView, id);
      if (similarMoreText == null) {
        break missingId;
      }

      id = R$id.mb;
      RecyclerView analogsList = ViewBindings.findChildViewById(rootView, id);
      if (analogsList == null) {
        break missingId;
      }

      id = R$id.nb;
      TextView analogsTitleText = ViewBindings.findChildViewById(rootView, id);
      if (analogsTitleText == null) {
        break missingId;
      }

      id = R$id.ob;
      RecyclerView reviewsList = ViewBindings.findChildViewById(rootView, id);
      if (reviewsList == null) {
        break missingId;
      }

      id = R$id.pb;
      TextView reviewsMoreText = ViewBindings.findChildViewById(rootView, id);
      if (reviewsMoreText == null) {
        break missingId;
      }

      id = R$id.ld;
      ConstraintLayout ingredientsLayout = ViewBindings.findChildViewById(rootView, id);
      if (ingredientsLayout == null) {
        break missingId;
      }

      id = R$id.md;
      TextView ingredientsText = ViewBindings.findChildViewById(rootView, id);
      if (ingredientsText == null) {
        break missingId;
      }

      id = R$id.Le;
      TextView ingredientsTitleText = ViewBindings.findChildViewById(rootView, id);
      if (ingredientsTitleText == null) {
        break missingId;
      }

      id = R$id.Te;
      TextView compositionText = ViewBindings.findChildViewById(rootView, id);
      if (compositionText == null) {
        break missingId;
      }

      id = R$id.Ve;
      ViewPager2 reviewsPager = ViewBindings.findChildViewById(rootView, id);
      if (reviewsPager == null) {
        break missingId;
      }

      id = R$id.ff;
      TextView deliveryText = ViewBindings.findChildViewById(rootView, id);
      if (deliveryText == null) {
        break missingId;
      }

      id = R$id.gf;
      TextView deliveryTitleText = ViewBindings.findChildViewById(rootView, id);
      if (deliveryTitleText == null) {
        break missingId;
      }

      id = R$id.if__2;
      ConstraintLayout deliveryLayout = ViewBindings.findChildViewById(rootView, id);
      if (deliveryLayout == null) {
        break missingId;
      }

      id = R$id.jf;
      TextView pickupText = ViewBindings.findChildViewById(rootView, id);
      if (pickupText == null) {
        break missingId;
      }

      id = R$id.nf;
      TextView pickupTitleText = ViewBindings.findChildViewById(rootView, id);
      if (pickupTitleText == null) {
        break missingId;
      }

      id = R$id.of;
      ImageView pickupIcon = ViewBindings.findChildViewById(rootView, id);
      if (pickupIcon == null) {
        break missingId;
      }

      id = R$id.pf;
      // The implicit cast here targets RatingBarSvg, so a view of another class at R$id.pf fails
      // with ClassCastException rather than taking the missing-view path.
      RatingBarSvg ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R$id.qf;
      LinearLayout ratingLayout = ViewBindings.findChildViewById(rootView, id);
      if (ratingLayout == null) {
        break missingId;
      }

      id = R$id.rf;
      TextView priceLabelText = ViewBindings.findChildViewById(rootView, id);
      if (priceLabelText == null) {
        break missingId;
      }

      id = R$id.sf;
      TextView priceValueText = ViewBindings.findChildViewById(rootView, id);
      if (priceValueText == null) {
        break missingId;
      }

      id = R$id.tf;
      ConstraintLayout priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R$id.uf;
      Flow badgesFlow = ViewBindings.findChildViewById(rootView, id);
      if (badgesFlow == null) {
        break missingId;
      }

      id = R$id.vf;
      TextView badgeText = ViewBindings.findChildViewById(rootView, id);
      if (badgeText == null) {
        break missingId;
      }

      id = R$id.wf;
      Flow chipsFlow = ViewBindings.findChildViewById(rootView, id);
      if (chipsFlow == null) {
        break missingId;
      }

      id = R$id.xf;
      TextView chipText = ViewBindings.findChildViewById(rootView, id);
      if (chipText == null) {
        break missingId;
      }

      id = R$id.Bf;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R$id.Fi;
      TextView notesText = ViewBindings.findChildViewById(rootView, id);
      if (notesText == null) {
        break missingId;
      }

      id = R$id.Hi;
      TextView warningText = ViewBindings.findChildViewById(rootView, id);
      if (warningText == null) {
        break missingId;
      }

      id = R$id.wj;
      TextView disclaimerText = ViewBindings.findChildViewById(rootView, id);
      if (disclaimerText == null) {
        break missingId;
      }

      id = R$id.xj;
      SwitchCompat notifySwitch = ViewBindings.findChildViewById(rootView, id);
      if (notifySwitch == null) {
        break missingId;
      }

      id = R$id.Pj;
      ConstraintLayout notifyLayout = ViewBindings.findChildViewById(rootView, id);
      if (notifyLayout == null) {
        break missingId;
      }

      id = R$id.Qj;
      TextView notifyText = ViewBindings.findChildViewById(rootView, id);
      if (notifyText == null) {
        break missingId;
      }

      id = R$id.Rj;
      RecyclerView variantsList = ViewBindings.findChildViewById(rootView, id);
      if (variantsList == null) {
        break missingId;
      }

      id = R$id.Yj;
      TextView variantsTitleText = ViewBindings.findChildViewById(rootView, id);
      if (variantsTitleText == null) {
        break missingId;
      }

      id = R$id.ek;
      TextView variantsMoreText = ViewBindings.findChildViewById(rootView, id);
      if (variantsMoreText == null) {
        break missingId;
      }

      id = R$id.fk;
      Flow variantsFlow = ViewBindings.findChildViewById(rootView, id);
      if (variantsFlow == null) {
        break missingId;
      }

      // The final lookup. Once it succeeds, every required id has been checked and the constructor
      // below runs.
      id = R$id.hk;
      FrameLayout overlayContainer = ViewBindings.findChildViewById(rootView, id);
      if (overlayContainer == null) {
        break missingId;
      }

      // The cast to ConstraintLayout is applied only here, after all lookups, so a root of another
      // class fails with ClassCastException even when every child was found. The arguments must
      // follow the constructor's parameter order exactly.
      return new ScreenProductDetailsBinding((ConstraintLayout) rootView, containerLayout, titleText,
          bottomBarLayout, mainImage, priceText, nameText, backButtonBinding, moreButtonBinding,
          receiptLabelBinding, frameContainer, shareIcon, cartIcon, closeIcon, backIcon,
          footerLayout, ratingText, reviewsText, tabLayout, pagerContainer, availabilityText,
          infoLayout, tagsFlow, oldPriceText, discountText, pageIndicator, zoomIcon, wishlistIcon,
          playIcon, stockText, descriptionLayout, descriptionText, filterSortBinding, appBarLayout,
          headerText, headerIcon, reviewsLayout, reviewsTitleText, imagesPager, loadingBinding,
          loadingText, similarLayout, similarTitleText, recommendedLayout, similarList,
          similarMoreText, analogsList, analogsTitleText, reviewsList, reviewsMoreText,
          ingredientsLayout, ingredientsText, ingredientsTitleText, compositionText, reviewsPager,
          deliveryText, deliveryTitleText, deliveryLayout, pickupText, pickupTitleText, pickupIcon,
          ratingBar, ratingLayout, priceLabelText, priceValueText, priceLayout, badgesFlow,
          badgeText, chipsFlow, chipText, infoText, notesText, warningText, disclaimerText,
          notifySwitch, notifyLayout, notifyText, variantsList, variantsTitleText, variantsMoreText,
          variantsFlow, overlayContainer);
    }
    // getResourceName turns the numeric id into its full package:type/entry name so the message is
    // readable. It is resolved only on this failure path, so successful binds pay nothing for it.
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException signals the missing required view; its message is the fixed prefix
    // followed by that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
