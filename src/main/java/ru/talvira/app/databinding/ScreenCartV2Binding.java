/*
 * Turns an inflated layout with a ConstraintLayout root into one object whose fields reach its
 * toolbar, empty-state area, tabbed pager content, a products block and a bottom bar with
 * selection and proceed controls. Callers either let inflate create the tree or pass an existing
 * root to bind; both paths end in bind. bind searches for 23 children in the order the fields are
 * declared and builds the binding only when all of them are present. getRoot then returns the view
 * to place on screen; the object keeps no other state.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import ru.talvira.app.R;

/**
 * Holds the views of screen_cart_v2 as typed fields, named as CartV2Screen reads them. Every field
 * is non-null because bind() either finds all child views or throws. Two of them (emptyCartContent,
 * productsOfTheDayBlock) are included layouts exposed through their own bindings.
 */
public final class ScreenCartV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A plain ConstraintLayout found by id. The order-confirm binding's toolbar is an include with
   * its own binding; this one is not.
   */
  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView detailsButton;

  /**
   * emptyCart is the container found directly by its own id. emptyCartContent below is a separate
   * id whose view is wrapped in ItemCartScreenEmptyCartBinding.
   */
  @NonNull
  public final FrameLayout emptyCart;

  @NonNull
  public final ItemCartScreenEmptyCartBinding emptyCartContent;

  @NonNull
  public final ConstraintLayout cartContent;

  @NonNull
  public final FrameLayout cartTabBarBlock;

  @NonNull
  public final TabLayout cartTabs;

  /**
   * Typed only as View, so any view class carrying this id is accepted and no cast can fail for
   * it.
   */
  @NonNull
  public final View tabSeparator;

  @NonNull
  public final ViewPager2 cartPager;

  /**
   * Keeps the included block's binding. The include's root is reachable through that binding's
   * getRoot, which the ViewBinding interface requires, rather than through a field here.
   */
  @NonNull
  public final ItemCartScreenProductsListBlockBinding productsOfTheDayBlock;

  @NonNull
  public final ConstraintLayout proceedCart;

  @NonNull
  public final LinearLayout selectControlsBlock;

  @NonNull
  public final LinearLayout selectAllButton;

  @NonNull
  public final ImageView selectAllCheck;

  @NonNull
  public final TextView deleteSelected;

  @NonNull
  public final ConstraintLayout proceedCartButton;

  @NonNull
  public final TextView proceedCartTitle;

  @NonNull
  public final TextView proceedCartButtonText;

  @NonNull
  public final TextView proceedCartButtonLongText;

  @NonNull
  public final TextView proceedCartAmount;

  @NonNull
  public final TextView proceedCartPrice;

  @NonNull
  public final ProgressBar proceedCartProgress;

  /**
   * Parameter order matches field declaration order, and the call at the end of bind passes
   * arguments the same way. Seven TextView, four ConstraintLayout and two each of ImageView,
   * FrameLayout and LinearLayout parameters mean that a swapped pair of one type would compile
   * unnoticed.
   */
  private ScreenCartV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout toolbar,
      @NonNull TextView title,
      @NonNull ImageView detailsButton,
      @NonNull FrameLayout emptyCart,
      @NonNull ItemCartScreenEmptyCartBinding emptyCartContent,
      @NonNull ConstraintLayout cartContent,
      @NonNull FrameLayout cartTabBarBlock,
      @NonNull TabLayout cartTabs,
      @NonNull View tabSeparator,
      @NonNull ViewPager2 cartPager,
      @NonNull ItemCartScreenProductsListBlockBinding productsOfTheDayBlock,
      @NonNull ConstraintLayout proceedCart,
      @NonNull LinearLayout selectControlsBlock,
      @NonNull LinearLayout selectAllButton,
      @NonNull ImageView selectAllCheck,
      @NonNull TextView deleteSelected,
      @NonNull ConstraintLayout proceedCartButton,
      @NonNull TextView proceedCartTitle,
      @NonNull TextView proceedCartButtonText,
      @NonNull TextView proceedCartButtonLongText,
      @NonNull TextView proceedCartAmount,
      @NonNull TextView proceedCartPrice,
      @NonNull ProgressBar proceedCartProgress) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.title = title;
    this.detailsButton = detailsButton;
    this.emptyCart = emptyCart;
    this.emptyCartContent = emptyCartContent;
    this.cartContent = cartContent;
    this.cartTabBarBlock = cartTabBarBlock;
    this.cartTabs = cartTabs;
    this.tabSeparator = tabSeparator;
    this.cartPager = cartPager;
    this.productsOfTheDayBlock = productsOfTheDayBlock;
    this.proceedCart = proceedCart;
    this.selectControlsBlock = selectControlsBlock;
    this.selectAllButton = selectAllButton;
    this.selectAllCheck = selectAllCheck;
    this.deleteSelected = deleteSelected;
    this.proceedCartButton = proceedCartButton;
    this.proceedCartTitle = proceedCartTitle;
    this.proceedCartButtonText = proceedCartButtonText;
    this.proceedCartButtonLongText = proceedCartButtonLongText;
    this.proceedCartAmount = proceedCartAmount;
    this.proceedCartPrice = proceedCartPrice;
    this.proceedCartProgress = proceedCartProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root handed to bind; every other field is a descendant of this view or a binding
    // over one.
    return rootView;
  }

  @NonNull
  public static ScreenCartV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenCartV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params suited to that
    // parent. Adding the view happens only when attachToParent is true, and then parent must not
    // be null.
    View root = inflater.inflate(R.layout.screen_cart_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenCartV2Binding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    // Leaving the block skips the constructor call, so a failure never yields a partly built
    // binding. Example: if every view from cart_toolbar through tab_separator exists but
    // cart_pager does not, id equals R.id.cart_pager at the break, and the later lookups are never
    // tried.
    missingId: {
      id = R.id.cart_toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.cart_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.cart_details_button;
      ImageView detailsButton = ViewBindings.findChildViewById(rootView, id);
      if (detailsButton == null) {
        break missingId;
      }

      id = R.id.empty_cart;
      FrameLayout emptyCart = ViewBindings.findChildViewById(rootView, id);
      if (emptyCart == null) {
        break missingId;
      }

      id = R.id.empty_cart_content;
      // The include is first searched as a plain View and passed to the nested binding only once
      // found, so a missing include reports its own id here rather than anything from inside the
      // nested bind.
      View emptyCartContent = ViewBindings.findChildViewById(rootView, id);
      if (emptyCartContent == null) {
        break missingId;
      }
      ItemCartScreenEmptyCartBinding binding_emptyCartContent = ItemCartScreenEmptyCartBinding.bind(emptyCartContent);

      id = R.id.cart_content;
      ConstraintLayout cartContent = ViewBindings.findChildViewById(rootView, id);
      if (cartContent == null) {
        break missingId;
      }

      id = R.id.cart_tab_bar_block;
      FrameLayout cartTabBarBlock = ViewBindings.findChildViewById(rootView, id);
      if (cartTabBarBlock == null) {
        break missingId;
      }

      id = R.id.cart_tabs;
      TabLayout cartTabs = ViewBindings.findChildViewById(rootView, id);
      if (cartTabs == null) {
        break missingId;
      }

      id = R.id.tab_separator;
      View tabSeparator = ViewBindings.findChildViewById(rootView, id);
      if (tabSeparator == null) {
        break missingId;
      }

      id = R.id.cart_pager;
      // The generic lookup result is cast to ViewPager2 on assignment; a view of another class
      // under this id throws ClassCastException, not the missing-view error.
      ViewPager2 cartPager = ViewBindings.findChildViewById(rootView, id);
      if (cartPager == null) {
        break missingId;
      }

      id = R.id.products_of_the_day_block;
      View productsOfTheDayBlock = ViewBindings.findChildViewById(rootView, id);
      if (productsOfTheDayBlock == null) {
        break missingId;
      }
      // Same pattern as the empty-cart include: the raw view is only a stepping stone, and the
      // field stores the binding built from it.
      ItemCartScreenProductsListBlockBinding binding_productsOfTheDayBlock = ItemCartScreenProductsListBlockBinding.bind(productsOfTheDayBlock);

      id = R.id.proceed_cart;
      ConstraintLayout proceedCart = ViewBindings.findChildViewById(rootView, id);
      if (proceedCart == null) {
        break missingId;
      }

      id = R.id.select_controls_block;
      LinearLayout selectControlsBlock = ViewBindings.findChildViewById(rootView, id);
      if (selectControlsBlock == null) {
        break missingId;
      }

      id = R.id.select_all_button;
      LinearLayout selectAllButton = ViewBindings.findChildViewById(rootView, id);
      if (selectAllButton == null) {
        break missingId;
      }

      id = R.id.select_all_check;
      ImageView selectAllCheck = ViewBindings.findChildViewById(rootView, id);
      if (selectAllCheck == null) {
        break missingId;
      }

      id = R.id.delete_selected;
      TextView deleteSelected = ViewBindings.findChildViewById(rootView, id);
      if (deleteSelected == null) {
        break missingId;
      }

      id = R.id.proceed_cart_button;
      ConstraintLayout proceedCartButton = ViewBindings.findChildViewById(rootView, id);
      if (proceedCartButton == null) {
        break missingId;
      }

      id = R.id.proceed_cart_title;
      TextView proceedCartTitle = ViewBindings.findChildViewById(rootView, id);
      if (proceedCartTitle == null) {
        break missingId;
      }

      id = R.id.proceed_cart_button_text;
      TextView proceedCartButtonText = ViewBindings.findChildViewById(rootView, id);
      if (proceedCartButtonText == null) {
        break missingId;
      }

      id = R.id.proceed_cart_button_long_text;
      TextView proceedCartButtonLongText = ViewBindings.findChildViewById(rootView, id);
      if (proceedCartButtonLongText == null) {
        break missingId;
      }

      id = R.id.proceed_cart_amount;
      TextView proceedCartAmount = ViewBindings.findChildViewById(rootView, id);
      if (proceedCartAmount == null) {
        break missingId;
      }

      id = R.id.proceed_cart_price;
      TextView proceedCartPrice = ViewBindings.findChildViewById(rootView, id);
      if (proceedCartPrice == null) {
        break missingId;
      }

      id = R.id.proceed_cart_progress;
      ProgressBar proceedCartProgress = ViewBindings.findChildViewById(rootView, id);
      if (proceedCartProgress == null) {
        break missingId;
      }

      // The cast requires the root of the layout to be a ConstraintLayout; a different root class
      // fails here after all lookups have succeeded.
      return new ScreenCartV2Binding((ConstraintLayout) rootView, toolbar, title, detailsButton, emptyCart, binding_emptyCartContent, cartContent, cartTabBarBlock, cartTabs, tabSeparator, cartPager, binding_productsOfTheDayBlock, proceedCart, selectControlsBlock, selectAllButton, selectAllCheck, deleteSelected, proceedCartButton, proceedCartTitle, proceedCartButtonText, proceedCartButtonLongText, proceedCartAmount, proceedCartPrice, proceedCartProgress);
    }
    // getResourceName yields a name of the form package:id/entry, so a missing pager would end the
    // message with id/cart_pager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
