/*
 * Inflates the screen_pickup_confirm layout and gathers references to its required child views
 * into one object, so callers reach each view through a typed field instead of repeated id
 * lookups. Control runs from either inflate overload into bind, which finds each view by id in a
 * fixed order and then passes every reference to the private constructor. Included sub-layouts are
 * found as plain views and wrapped in their own binding objects before being stored. If any id is
 * absent, bind stops at the first one and throws a NullPointerException naming that id, so no
 * partly filled binding is ever returned.
 */
package ru.talvira.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.talvira.app.R;

/**
 * Every field is final and is assigned exactly once in the constructor, so a binding always refers
 * to the same views for its whole life. Holding an instance keeps the whole view tree reachable
 * through these references.
 */
public final class ScreenPickupConfirmBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. bind casts the view it receives to
   * ConstraintLayout, so this field is never a different layout class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The first id bind looks up. If the tree lacks it, the exception message names this id even
   * when later ids are missing too.
   */
  @NonNull
  public final LinearLayout mainContainer;

  /**
   * Stores the binding object built from the included sub-layout found under its id, not the raw
   * view, so callers reach that block's children through its own fields.
   */
  @NonNull
  public final ItemOrderDetailBlockExtraInfoBinding extraInfoBlock;

  /**
   * Another included block, wrapped in its own binding type the same way as extraInfoBlock.
   */
  @NonNull
  public final WidgetAuthBlockBinding authBlock;

  @NonNull
  public final ComponentToolbarButtonStartArrowBackBinding toolbarButton;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView titleText;

  /**
   * One of two separate ProgressBar references found under different ids. Changing one has no
   * effect on the other.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ProgressBar secondProgressBar;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final LinearLayout sectionLayout;

  @NonNull
  public final TextView sectionTitle;

  /**
   * Typed as plain View, so bind accepts any view class under this id without a narrower cast.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final ConstraintLayout cardLayout;

  @NonNull
  public final TextView cardTitle;

  @NonNull
  public final ImageView cardIcon;

  @NonNull
  public final TextView cardSubtitle;

  @NonNull
  public final ImageView cardArrow;

  /**
   * Wrapped binding for an included loading sub-layout, filled in the same way as the other nested
   * blocks.
   */
  @NonNull
  public final WidgetLoadingBinding loadingBlock;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView discountText;

  @NonNull
  public final TextView totalText;

  @NonNull
  public final TextView deliveryText;

  @NonNull
  public final TextView bonusText;

  @NonNull
  public final TextView paymentText;

  /**
   * A ConstraintLayout Group draws nothing itself. Its parent ConstraintLayout applies the Group's
   * visibility to the views it references, which overrides visibility set directly on those
   * members.
   */
  @NonNull
  public final Group optionsGroup;

  @NonNull
  public final ConstraintLayout addressLayout;

  @NonNull
  public final FrameLayout addressFrame;

  @NonNull
  public final ImageView addressIcon;

  @NonNull
  public final ImageView pickupIcon;

  @NonNull
  public final TextView pickupTitle;

  @NonNull
  public final FrameLayout pickupFrame;

  @NonNull
  public final TextView pickupDetail;

  @NonNull
  public final FrameLayout phoneFrame;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final TextView emailText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView commentText;

  @NonNull
  public final ImageView commentIcon;

  @NonNull
  public final ConstraintLayout promoLayout;

  @NonNull
  public final TextView promoTitle;

  @NonNull
  public final TextView promoValue;

  /**
   * Wrapped binding for the included product list block. Its own children are reached through this
   * object.
   */
  @NonNull
  public final BlockOrderProductListCollapsibleBinding productListBlock;

  @NonNull
  public final LinearLayout itemsLayout;

  @NonNull
  public final LinearLayout summaryLayout;

  @NonNull
  public final TextView summaryText;

  @NonNull
  public final ConstraintLayout paymentLayout;

  @NonNull
  public final ImageView paymentIcon;

  @NonNull
  public final TextView paymentTitle;

  @NonNull
  public final TextView paymentValue;

  @NonNull
  public final LinearLayout deliveryLayout;

  @NonNull
  public final TextView deliveryTitle;

  @NonNull
  public final TextView deliveryValue;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final TextView submitText;

  @NonNull
  public final TextView cancelText;

  /**
   * Wrapped binding for the included registration block, built in bind after the button row
   * lookups.
   */
  @NonNull
  public final BlockRegistrationBinding registrationBlock;

  @NonNull
  public final TextView registrationTitle;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final FrameLayout footerFrame;

  @NonNull
  public final LinearLayout userInfoLayout;

  /**
   * The last lookup in bind. Once it succeeds, every earlier one has succeeded as well.
   */
  @NonNull
  public final WidgetBlockUserInfoBinding userInfoBlock;

  /**
   * Private, so bind is the only way to create an instance, and bind passes only non-null
   * references. Parameters are positional, and many share the type TextView. Swapping two of them
   * in the bind call would still compile but would wire the wrong view to a field, so the argument
   * order must follow this parameter list exactly.
   */
  private ScreenPickupConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout mainContainer, @NonNull ItemOrderDetailBlockExtraInfoBinding extraInfoBlock,
      @NonNull WidgetAuthBlockBinding authBlock,
      @NonNull ComponentToolbarButtonStartArrowBackBinding toolbarButton,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView titleText,
      @NonNull ProgressBar progressBar, @NonNull TextView subtitleText,
      @NonNull ProgressBar secondProgressBar, @NonNull NestedScrollView scrollView,
      @NonNull LinearLayout sectionLayout, @NonNull TextView sectionTitle, @NonNull View dividerView,
      @NonNull ConstraintLayout cardLayout, @NonNull TextView cardTitle, @NonNull ImageView cardIcon,
      @NonNull TextView cardSubtitle, @NonNull ImageView cardArrow,
      @NonNull WidgetLoadingBinding loadingBlock, @NonNull TextView priceText,
      @NonNull TextView discountText, @NonNull TextView totalText, @NonNull TextView deliveryText,
      @NonNull TextView bonusText, @NonNull TextView paymentText, @NonNull Group optionsGroup,
      @NonNull ConstraintLayout addressLayout, @NonNull FrameLayout addressFrame,
      @NonNull ImageView addressIcon, @NonNull ImageView pickupIcon, @NonNull TextView pickupTitle,
      @NonNull FrameLayout pickupFrame, @NonNull TextView pickupDetail,
      @NonNull FrameLayout phoneFrame, @NonNull TextView phoneText, @NonNull TextView emailText,
      @NonNull TextView nameText, @NonNull TextView commentText, @NonNull ImageView commentIcon,
      @NonNull ConstraintLayout promoLayout, @NonNull TextView promoTitle,
      @NonNull TextView promoValue, @NonNull BlockOrderProductListCollapsibleBinding productListBlock,
      @NonNull LinearLayout itemsLayout, @NonNull LinearLayout summaryLayout,
      @NonNull TextView summaryText, @NonNull ConstraintLayout paymentLayout,
      @NonNull ImageView paymentIcon, @NonNull TextView paymentTitle,
      @NonNull TextView paymentValue, @NonNull LinearLayout deliveryLayout,
      @NonNull TextView deliveryTitle, @NonNull TextView deliveryValue,
      @NonNull LinearLayout bottomLayout, @NonNull LinearLayout buttonLayout,
      @NonNull TextView submitText, @NonNull TextView cancelText,
      @NonNull BlockRegistrationBinding registrationBlock, @NonNull TextView registrationTitle,
      @NonNull LinearLayout footerLayout, @NonNull FrameLayout footerFrame,
      @NonNull LinearLayout userInfoLayout, @NonNull WidgetBlockUserInfoBinding userInfoBlock) {
    // Only stores references. No view is changed, so building the binding has no visible effect on
    // screen.
    this.rootView = rootView;
    this.mainContainer = mainContainer;
    this.extraInfoBlock = extraInfoBlock;
    this.authBlock = authBlock;
    this.toolbarButton = toolbarButton;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.progressBar = progressBar;
    this.subtitleText = subtitleText;
    this.secondProgressBar = secondProgressBar;
    this.scrollView = scrollView;
    this.sectionLayout = sectionLayout;
    this.sectionTitle = sectionTitle;
    this.dividerView = dividerView;
    this.cardLayout = cardLayout;
    this.cardTitle = cardTitle;
    this.cardIcon = cardIcon;
    this.cardSubtitle = cardSubtitle;
    this.cardArrow = cardArrow;
    this.loadingBlock = loadingBlock;
    this.priceText = priceText;
    this.discountText = discountText;
    this.totalText = totalText;
    this.deliveryText = deliveryText;
    this.bonusText = bonusText;
    this.paymentText = paymentText;
    this.optionsGroup = optionsGroup;
    this.addressLayout = addressLayout;
    this.addressFrame = addressFrame;
    this.addressIcon = addressIcon;
    this.pickupIcon = pickupIcon;
    this.pickupTitle = pickupTitle;
    this.pickupFrame = pickupFrame;
    this.pickupDetail = pickupDetail;
    this.phoneFrame = phoneFrame;
    this.phoneText = phoneText;
    this.emailText = emailText;
    this.nameText = nameText;
    this.commentText = commentText;
    this.commentIcon = commentIcon;
    this.promoLayout = promoLayout;
    this.promoTitle = promoTitle;
    this.promoValue = promoValue;
    this.productListBlock = productListBlock;
    this.itemsLayout = itemsLayout;
    this.summaryLayout = summaryLayout;
    this.summaryText = summaryText;
    this.paymentLayout = paymentLayout;
    this.paymentIcon = paymentIcon;
    this.paymentTitle = paymentTitle;
    this.paymentValue = paymentValue;
    this.deliveryLayout = deliveryLayout;
    this.deliveryTitle = deliveryTitle;
    this.deliveryValue = deliveryValue;
    this.bottomLayout = bottomLayout;
    this.buttonLayout = buttonLayout;
    this.submitText = submitText;
    this.cancelText = cancelText;
    this.registrationBlock = registrationBlock;
    this.registrationTitle = registrationTitle;
    this.footerLayout = footerLayout;
    this.footerFrame = footerFrame;
    this.userInfoLayout = userInfoLayout;
    this.userInfoBlock = userInfoBlock;
  }

  /**
   * Returns the same ConstraintLayout on every call. The return type is narrower than the View
   * required by ViewBinding, so callers get the concrete layout type without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes have no parent to build LayoutParams
   * from. The caller supplies LayoutParams when it later adds the root somewhere.
   */
  @NonNull
  public static ScreenPickupConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenPickupConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching LayoutParams for the root.
    // Attaching is always left to the check below, so the root is never added during inflation
    // itself.
    View root = inflater.inflate(R.layout.screen_pickup_confirm, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it. The
    // root is added with the LayoutParams produced by the inflate call above.
    if (attachToParent) {
      parent.addView(root);
    }
    // The inflate overloads hold no lookup logic of their own. Any missing-view failure comes out
    // of bind and reaches inflate's caller unchanged.
    return bind(root);
  }

  /**
   * Can also be called on a view inflated elsewhere. That view must be a ConstraintLayout and must
   * contain every required id among its children, or bind throws.
   */
  @NonNull
  public static ScreenPickupConfirmBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Leaving this labeled block by break skips the return and lands on the throw below. The block
    // otherwise ends only by returning, so the lines after it run only when a view is missing.
    missingId: {
      // The id is stored before each lookup, so when a lookup returns null and breaks out, id
      // still holds the value that failed.
      id = R.id.M;
      // findChildViewById is generic, so assigning its result to a LinearLayout performs the cast.
      // A view of a different class under this id raises ClassCastException rather than the
      // missing-view message.
      LinearLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.W;
      // Included blocks are first found as a plain View, so only their presence is checked here,
      // not their class.
      View extraInfoBlock = ViewBindings.findChildViewById(rootView, id);
      if (extraInfoBlock == null) {
        break missingId;
      }
      // The nested bind runs at once, before any later id here is checked. If it throws, that
      // failure surfaces before the remaining outer lookups run.
      ItemOrderDetailBlockExtraInfoBinding binding_extraInfoBlock = ItemOrderDetailBlockExtraInfoBinding.bind(extraInfoBlock);

      id = R.id.Z;
      View authBlock = ViewBindings.findChildViewById(rootView, id);
      if (authBlock == null) {
        break missingId;
      }
      WidgetAuthBlockBinding binding_authBlock = WidgetAuthBlockBinding.bind(authBlock);

      id = R.id.t1;
      View toolbarButton = ViewBindings.findChildViewById(rootView, id);
      if (toolbarButton == null) {
        break missingId;
      }
      ComponentToolbarButtonStartArrowBackBinding binding_toolbarButton = ComponentToolbarButtonStartArrowBackBinding.bind(toolbarButton);

      id = R.id.A1;
      // Several fields here are ConstraintLayout containers. Each one is still checked separately,
      // because finding a parent container does not prove its children exist.
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.j2;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.m2;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.W3;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.Z3;
      // Looked up under its own id, separate from progressBar above.
      ProgressBar secondProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (secondProgressBar == null) {
        break missingId;
      }

      id = R.id.d5;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.w5;
      LinearLayout sectionLayout = ViewBindings.findChildViewById(rootView, id);
      if (sectionLayout == null) {
        break missingId;
      }

      id = R.id.y5;
      TextView sectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (sectionTitle == null) {
        break missingId;
      }

      id = R.id.B5;
      // Found without a narrower type, matching the plain View field it fills.
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.J5;
      ConstraintLayout cardLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardLayout == null) {
        break missingId;
      }

      id = R.id.K5;
      TextView cardTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardTitle == null) {
        break missingId;
      }

      id = R.id.L5;
      ImageView cardIcon = ViewBindings.findChildViewById(rootView, id);
      if (cardIcon == null) {
        break missingId;
      }

      id = R.id.M5;
      TextView cardSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (cardSubtitle == null) {
        break missingId;
      }

      id = R.id.N5;
      ImageView cardArrow = ViewBindings.findChildViewById(rootView, id);
      if (cardArrow == null) {
        break missingId;
      }

      id = R.id.n9;
      View loadingBlock = ViewBindings.findChildViewById(rootView, id);
      if (loadingBlock == null) {
        break missingId;
      }
      // Wrapped right after its view is found, so failures stay in lookup order.
      WidgetLoadingBinding binding_loadingBlock = WidgetLoadingBinding.bind(loadingBlock);

      id = R.id.Qa;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.Nb;
      TextView discountText = ViewBindings.findChildViewById(rootView, id);
      if (discountText == null) {
        break missingId;
      }

      id = R.id.Ub;
      TextView totalText = ViewBindings.findChildViewById(rootView, id);
      if (totalText == null) {
        break missingId;
      }

      id = R.id.Vb;
      TextView deliveryText = ViewBindings.findChildViewById(rootView, id);
      if (deliveryText == null) {
        break missingId;
      }

      id = R.id.ed;
      TextView bonusText = ViewBindings.findChildViewById(rootView, id);
      if (bonusText == null) {
        break missingId;
      }

      id = R.id.id;
      TextView paymentText = ViewBindings.findChildViewById(rootView, id);
      if (paymentText == null) {
        break missingId;
      }

      id = R.id.nd;
      // Group is a View subclass in the tree, so it is found like any other child, even though it
      // only references other views.
      Group optionsGroup = ViewBindings.findChildViewById(rootView, id);
      if (optionsGroup == null) {
        break missingId;
      }

      id = R.id.pd;
      ConstraintLayout addressLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressLayout == null) {
        break missingId;
      }

      id = R.id.qd;
      FrameLayout addressFrame = ViewBindings.findChildViewById(rootView, id);
      if (addressFrame == null) {
        break missingId;
      }

      id = R.id.rd;
      ImageView addressIcon = ViewBindings.findChildViewById(rootView, id);
      if (addressIcon == null) {
        break missingId;
      }

      id = R.id.vd;
      ImageView pickupIcon = ViewBindings.findChildViewById(rootView, id);
      if (pickupIcon == null) {
        break missingId;
      }

      id = R.id.xd;
      TextView pickupTitle = ViewBindings.findChildViewById(rootView, id);
      if (pickupTitle == null) {
        break missingId;
      }

      id = R.id.yd;
      FrameLayout pickupFrame = ViewBindings.findChildViewById(rootView, id);
      if (pickupFrame == null) {
        break missingId;
      }

      id = R.id.Ad;
      TextView pickupDetail = ViewBindings.findChildViewById(rootView, id);
      if (pickupDetail == null) {
        break missingId;
      }

      id = R.id.Bd;
      FrameLayout phoneFrame = ViewBindings.findChildViewById(rootView, id);
      if (phoneFrame == null) {
        break missingId;
      }

      id = R.id.Fd;
      TextView phoneText = ViewBindings.findChildViewById(rootView, id);
      if (phoneText == null) {
        break missingId;
      }

      id = R.id.Gd;
      TextView emailText = ViewBindings.findChildViewById(rootView, id);
      if (emailText == null) {
        break missingId;
      }

      id = R.id.Ld;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.Md;
      TextView commentText = ViewBindings.findChildViewById(rootView, id);
      if (commentText == null) {
        break missingId;
      }

      id = R.id.Nd;
      ImageView commentIcon = ViewBindings.findChildViewById(rootView, id);
      if (commentIcon == null) {
        break missingId;
      }

      id = R.id.Pd;
      ConstraintLayout promoLayout = ViewBindings.findChildViewById(rootView, id);
      if (promoLayout == null) {
        break missingId;
      }

      id = R.id.Oe;
      TextView promoTitle = ViewBindings.findChildViewById(rootView, id);
      if (promoTitle == null) {
        break missingId;
      }

      id = R.id.Pe;
      TextView promoValue = ViewBindings.findChildViewById(rootView, id);
      if (promoValue == null) {
        break missingId;
      }

      id = R.id.Ze;
      // Same pattern as the other included blocks: a presence check first, then wrapping via that
      // block's bind.
      View productListBlock = ViewBindings.findChildViewById(rootView, id);
      if (productListBlock == null) {
        break missingId;
      }
      BlockOrderProductListCollapsibleBinding binding_productListBlock = BlockOrderProductListCollapsibleBinding.bind(productListBlock);

      id = R.id.Af;
      LinearLayout itemsLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemsLayout == null) {
        break missingId;
      }

      id = R.id.Ng;
      LinearLayout summaryLayout = ViewBindings.findChildViewById(rootView, id);
      if (summaryLayout == null) {
        break missingId;
      }

      id = R.id.Og;
      TextView summaryText = ViewBindings.findChildViewById(rootView, id);
      if (summaryText == null) {
        break missingId;
      }

      id = R.id.Pg;
      ConstraintLayout paymentLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentLayout == null) {
        break missingId;
      }

      id = R.id.Qg;
      ImageView paymentIcon = ViewBindings.findChildViewById(rootView, id);
      if (paymentIcon == null) {
        break missingId;
      }

      id = R.id.Rg;
      TextView paymentTitle = ViewBindings.findChildViewById(rootView, id);
      if (paymentTitle == null) {
        break missingId;
      }

      id = R.id.Sg;
      TextView paymentValue = ViewBindings.findChildViewById(rootView, id);
      if (paymentValue == null) {
        break missingId;
      }

      id = R.id.Tg;
      LinearLayout deliveryLayout = ViewBindings.findChildViewById(rootView, id);
      if (deliveryLayout == null) {
        break missingId;
      }

      id = R.id.Ug;
      TextView deliveryTitle = ViewBindings.findChildViewById(rootView, id);
      if (deliveryTitle == null) {
        break missingId;
      }

      id = R.id.Yg;
      TextView deliveryValue = ViewBindings.findChildViewById(rootView, id);
      if (deliveryValue == null) {
        break missingId;
      }

      id = R.id.Zg;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.ah;
      LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.bh;
      TextView submitText = ViewBindings.findChildViewById(rootView, id);
      if (submitText == null) {
        break missingId;
      }

      id = R.id.ch;
      TextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.jh;
      // Found as a plain View and wrapped, unlike registrationTitle, which is looked up next as an
      // ordinary TextView.
      View registrationBlock = ViewBindings.findChildViewById(rootView, id);
      if (registrationBlock == null) {
        break missingId;
      }
      BlockRegistrationBinding binding_registrationBlock = BlockRegistrationBinding.bind(registrationBlock);

      id = R.id.Uh;
      TextView registrationTitle = ViewBindings.findChildViewById(rootView, id);
      if (registrationTitle == null) {
        break missingId;
      }

      id = R.id.Vh;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.hk;
      FrameLayout footerFrame = ViewBindings.findChildViewById(rootView, id);
      if (footerFrame == null) {
        break missingId;
      }

      id = R.id.rk;
      LinearLayout userInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (userInfoLayout == null) {
        break missingId;
      }

      id = R.id.il;
      // The final required lookup. bind makes 63 lookups in total, seven of which are wrapped as
      // nested bindings.
      View userInfoBlock = ViewBindings.findChildViewById(rootView, id);
      if (userInfoBlock == null) {
        break missingId;
      }
      WidgetBlockUserInfoBinding binding_userInfoBlock = WidgetBlockUserInfoBinding.bind(userInfoBlock);

      // The cast of rootView happens only here, after every lookup has passed. A root that is not
      // a ConstraintLayout therefore fails with ClassCastException only when all ids were found.
      // The argument order must match the constructor's parameter list.
      return new ScreenPickupConfirmBinding((ConstraintLayout) rootView, mainContainer,
          binding_extraInfoBlock, binding_authBlock, binding_toolbarButton, contentLayout,
          titleText, progressBar, subtitleText, secondProgressBar, scrollView, sectionLayout,
          sectionTitle, dividerView, cardLayout, cardTitle, cardIcon, cardSubtitle, cardArrow,
          binding_loadingBlock, priceText, discountText, totalText, deliveryText, bonusText,
          paymentText, optionsGroup, addressLayout, addressFrame, addressIcon, pickupIcon,
          pickupTitle, pickupFrame, pickupDetail, phoneFrame, phoneText, emailText, nameText,
          commentText, commentIcon, promoLayout, promoTitle, promoValue, binding_productListBlock,
          itemsLayout, summaryLayout, summaryText, paymentLayout, paymentIcon, paymentTitle,
          paymentValue, deliveryLayout, deliveryTitle, deliveryValue, bottomLayout, buttonLayout,
          submitText, cancelText, binding_registrationBlock, registrationTitle, footerLayout,
          footerFrame, userInfoLayout, binding_userInfoBlock);
    }
    // Reached only through break. For example, if every lookup through progressBar succeeds but
    // the view for subtitleText is absent, id holds R.id.W3 at the break, and its resource name is
    // what appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers of either inflate overload receive it directly. The
    // message names only the first missing id, even if several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
