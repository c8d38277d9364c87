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
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import ru.talvira.app.R;

/**
 * Holds the views of one inflated layout as typed fields. Every field is non-null because bind()
 * either finds all twenty-six child views or throws. Three of them (toolbar, emptyCart,
 * productsListBlock) are included layouts exposed through their own bindings rather than as plain
 * views.
 */
public final class ScreenCartV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComponentToolbarButtonEndMoreBinding toolbar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final FrameLayout tabContainer;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ItemCartScreenEmptyCartBinding emptyCart;

  @NonNull
  public final ItemCartScreenProductsListBlockBinding productsListBlock;

  @NonNull
  public final LinearLayout summaryLayout;

  @NonNull
  public final TextView summaryText;

  @NonNull
  public final ConstraintLayout checkoutLayout;

  @NonNull
  public final TextView checkoutText;

  @NonNull
  public final TextView totalText;

  @NonNull
  public final TextView discountText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final Flow itemsFlow;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final FrameLayout bottomContainer;

  @NonNull
  public final TextView counterText;

  @NonNull
  public final LinearLayout footerLayout;

  /**
   * Arguments come in the same order as the fields. bind() passes them positionally, so both sides
   * must be changed together.
   */
  private ScreenCartV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ComponentToolbarButtonEndMoreBinding toolbar, @NonNull TextView titleText,
      @NonNull Guideline startGuideline, @NonNull Guideline endGuideline,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull ViewPager2 viewPager,
      @NonNull TabLayout tabLayout, @NonNull FrameLayout tabContainer,
      @NonNull ConstraintLayout contentLayout, @NonNull ItemCartScreenEmptyCartBinding emptyCart,
      @NonNull ItemCartScreenProductsListBlockBinding productsListBlock,
      @NonNull LinearLayout summaryLayout, @NonNull TextView summaryText,
      @NonNull ConstraintLayout checkoutLayout, @NonNull TextView checkoutText,
      @NonNull TextView totalText, @NonNull TextView discountText, @NonNull ProgressBar progressBar,
      @NonNull TextView footerText, @NonNull Flow itemsFlow, @NonNull ImageView iconImage,
      @NonNull TextView hintText, @NonNull ConstraintLayout bottomLayout,
      @NonNull FrameLayout bottomContainer, @NonNull TextView counterText,
      @NonNull LinearLayout footerLayout) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.startGuideline = startGuideline;
    this.endGuideline = endGuideline;
    this.coordinatorLayout = coordinatorLayout;
    this.viewPager = viewPager;
    this.tabLayout = tabLayout;
    this.tabContainer = tabContainer;
    this.contentLayout = contentLayout;
    this.emptyCart = emptyCart;
    this.productsListBlock = productsListBlock;
    this.summaryLayout = summaryLayout;
    this.summaryText = summaryText;
    this.checkoutLayout = checkoutLayout;
    this.checkoutText = checkoutText;
    this.totalText = totalText;
    this.discountText = discountText;
    this.progressBar = progressBar;
    this.footerText = footerText;
    this.itemsFlow = itemsFlow;
    this.iconImage = iconImage;
    this.hintText = hintText;
    this.bottomLayout = bottomLayout;
    this.bottomContainer = bottomContainer;
    this.counterText = counterText;
    this.footerLayout = footerLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenCartV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout parameters on the root are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenCartV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached and then added by hand. With attach set to true,
    // inflate would return the parent instead of the layout root that bind() needs. attachToParent
    // set to true requires a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.S4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenCartV2Binding bind(@NonNull View rootView) {
    // Each lookup stores its id here first, so after a break it still identifies the view that was
    // not found.
    int id;
    // The first missing view breaks to the throw, and later lookups are skipped, so only one
    // missing id is reported. Reaching the return means all lookups succeeded.
    missingId: {
      View toolbar;
      // In ScreenCartBinding, b2 is an ImageView, but here it is the toolbar include. An id only
      // has to match the type within this layout.
      id = R.id.b2;
      toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Only the include's outer view is found here. Its own binding resolves the toolbar's
      // children.
      ComponentToolbarButtonEndMoreBinding binding_toolbar = ComponentToolbarButtonEndMoreBinding.bind(toolbar);

      id = R.id.o2;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.C2;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.D2;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.c3;
      // Lookups search the whole tree under the root, so views nested inside this coordinator or
      // other containers are found directly from rootView.
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.l3;
      // The declared type fixes the cast. A view with this id but of another class fails with
      // ClassCastException rather than yielding null.
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.m3;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.n3;
      FrameLayout tabContainer = ViewBindings.findChildViewById(rootView, id);
      if (tabContainer == null) {
        break missingId;
      }

      id = R.id.i6;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.j6;
      View emptyCart = ViewBindings.findChildViewById(rootView, id);
      if (emptyCart == null) {
        break missingId;
      }
      // The empty-cart block is an included layout. It is found as a plain View first and then
      // wrapped in its own binding.
      ItemCartScreenEmptyCartBinding binding_emptyCart = ItemCartScreenEmptyCartBinding.bind(emptyCart);

      id = R.id.k6;
      View productsListBlock = ViewBindings.findChildViewById(rootView, id);
      if (productsListBlock == null) {
        break missingId;
      }
      // The product list block is also an included layout, handled the same way as the empty-cart
      // block.
      ItemCartScreenProductsListBlockBinding binding_productsListBlock = ItemCartScreenProductsListBlockBinding.bind(productsListBlock);

      id = R.id.re;
      LinearLayout summaryLayout = ViewBindings.findChildViewById(rootView, id);
      if (summaryLayout == null) {
        break missingId;
      }

      id = R.id.se;
      TextView summaryText = ViewBindings.findChildViewById(rootView, id);
      if (summaryText == null) {
        break missingId;
      }

      id = R.id.te;
      ConstraintLayout checkoutLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkoutLayout == null) {
        break missingId;
      }

      id = R.id.ue;
      TextView checkoutText = ViewBindings.findChildViewById(rootView, id);
      if (checkoutText == null) {
        break missingId;
      }

      id = R.id.ve;
      TextView totalText = ViewBindings.findChildViewById(rootView, id);
      if (totalText == null) {
        break missingId;
      }

      id = R.id.we;
      TextView discountText = ViewBindings.findChildViewById(rootView, id);
      if (discountText == null) {
        break missingId;
      }

      id = R.id.xe;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.ye;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.Ji;
      Flow itemsFlow = ViewBindings.findChildViewById(rootView, id);
      if (itemsFlow == null) {
        break missingId;
      }

      id = R.id.Ki;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.Li;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.Oi;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.Nj;
      FrameLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.Yj;
      TextView counterText = ViewBindings.findChildViewById(rootView, id);
      if (counterText == null) {
        break missingId;
      }

      id = R.id.hk;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout. Binding a view whose top element is anything else
      // fails with ClassCastException.
      return new ScreenCartV2Binding((ConstraintLayout) rootView, binding_toolbar, titleText,
          startGuideline, endGuideline, coordinatorLayout, viewPager, tabLayout, tabContainer,
          contentLayout, binding_emptyCart, binding_productsListBlock, summaryLayout, summaryText,
          checkoutLayout, checkoutText, totalText, discountText, progressBar, footerText, itemsFlow,
          iconImage, hintText, bottomLayout, bottomContainer, counterText, footerLayout);
    }
    // This turns the numeric id into its "package:type/name" form so the message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
