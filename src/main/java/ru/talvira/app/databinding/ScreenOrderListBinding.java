/*
 * Binds a layout built from a coordinator layout with an app bar, a pager with tabs, a message
 * area, a loading widget, labelled rows and a bottom bar to typed fields. inflate produces the
 * view tree and hands it to bind. bind walks the required views in a fixed order, wraps the three
 * sub-layouts (advert block, back button, loading widget) in their own binding classes, and calls
 * the private constructor only when every view is present. The first view not found stops bind
 * with a NullPointerException naming its resource, so callers get either a fully populated binding
 * or an exception.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import ru.talvira.app.R;

public final class ScreenOrderListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding for the advert block sub-layout; it is the first view bind looks for, and if it
   * is absent the error names it regardless of what else is missing.
   */
  @NonNull
  public final ItemHomeScreenAdvertBlockBinding advertBlock;

  @NonNull
  public final ComponentToolbarButtonStartArrowBackBinding backButton;

  /**
   * Found by a direct search under rootView like the other views; bind checks only that it exists,
   * not which of the other bound views sit inside it.
   */
  @NonNull
  public final CoordinatorLayout content;

  /**
   * messageLayout, messageScroll, messageImage and messageText are four independent lookups, and
   * all must exist in the layout for bind to succeed, whatever their visibility.
   */
  @NonNull
  public final ConstraintLayout messageLayout;

  @NonNull
  public final NestedScrollView messageScroll;

  @NonNull
  public final ImageView messageImage;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final WidgetLoadingBinding loading;

  @NonNull
  public final TextView primaryLabel;

  @NonNull
  public final TextView secondaryLabel;

  @NonNull
  public final TextView firstRowText;

  @NonNull
  public final ImageView firstRowIcon;

  @NonNull
  public final TextView secondRowText;

  @NonNull
  public final ImageView secondRowIcon;

  /**
   * pager and tabs are located as separate views only; nothing in this binding connects the
   * TabLayout to the ViewPager2.
   */
  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final FrameLayout tabsContainer;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final TextView bottomText;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final FrameLayout toolbar;

  /**
   * Only bind calls this private constructor. Runs of TextView and ImageView parameters sit next
   * to each other, so the argument list in bind must follow this order exactly; a swap would
   * compile and put views in the wrong fields.
   */
  private ScreenOrderListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemHomeScreenAdvertBlockBinding advertBlock, @NonNull ComponentToolbarButtonStartArrowBackBinding backButton,
      @NonNull CoordinatorLayout content, @NonNull ConstraintLayout messageLayout, @NonNull NestedScrollView messageScroll,
      @NonNull ImageView messageImage, @NonNull TextView messageText, @NonNull AppBarLayout appBar,
      @NonNull WidgetLoadingBinding loading, @NonNull TextView primaryLabel, @NonNull TextView secondaryLabel,
      @NonNull TextView firstRowText, @NonNull ImageView firstRowIcon, @NonNull TextView secondRowText, @NonNull ImageView secondRowIcon,
      @NonNull ViewPager2 pager, @NonNull TabLayout tabs, @NonNull FrameLayout tabsContainer,
      @NonNull LinearLayout bottomLayout, @NonNull TextView bottomText, @NonNull TextView toolbarTitle,
      @NonNull FrameLayout toolbar) {
    this.rootView = rootView;
    this.advertBlock = advertBlock;
    this.backButton = backButton;
    this.content = content;
    this.messageLayout = messageLayout;
    this.messageScroll = messageScroll;
    this.messageImage = messageImage;
    this.messageText = messageText;
    this.appBar = appBar;
    this.loading = loading;
    this.primaryLabel = primaryLabel;
    this.secondaryLabel = secondaryLabel;
    this.firstRowText = firstRowText;
    this.firstRowIcon = firstRowIcon;
    this.secondRowText = secondRowText;
    this.secondRowIcon = secondRowIcon;
    this.pager = pager;
    this.tabs = tabs;
    this.tabsContainer = tabsContainer;
    this.bottomLayout = bottomLayout;
    this.bottomText = bottomText;
    this.toolbarTitle = toolbarTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and attached by hand so that bind always gets the layout's root; a
    // non-null parent is required when attachToParent is true.
    View root = inflater.inflate(R.layout.u5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenOrderListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.D;
      View advertBlockView = ViewBindings.findChildViewById(rootView, id);
      // Only the first lookup uses the positive check; when the advert block is missing, the body
      // is skipped and control reaches the throw with id equal to R.id.D.
      if (advertBlockView != null) {
        ItemHomeScreenAdvertBlockBinding advertBlock = ItemHomeScreenAdvertBlockBinding.bind(advertBlockView);
        id = R.id.t1;
        View backButtonView = ViewBindings.findChildViewById(rootView, id);
        // From here on the break form keeps the nesting flat; both forms leave id set to the view
        // that failed.
        if (backButtonView == null) {
          break missingId;
        }
        ComponentToolbarButtonStartArrowBackBinding backButton = ComponentToolbarButtonStartArrowBackBinding.bind(backButtonView);

        id = R.id.d4;
        CoordinatorLayout content = ViewBindings.findChildViewById(rootView, id);
        if (content == null) {
          break missingId;
        }

        id = R.id.J5;
        ConstraintLayout messageLayout = ViewBindings.findChildViewById(rootView, id);
        if (messageLayout == null) {
          break missingId;
        }

        id = R.id.h6;
        NestedScrollView messageScroll = ViewBindings.findChildViewById(rootView, id);
        if (messageScroll == null) {
          break missingId;
        }

        id = R.id.p6;
        ImageView messageImage = ViewBindings.findChildViewById(rootView, id);
        if (messageImage == null) {
          break missingId;
        }

        id = R.id.c8;
        TextView messageText = ViewBindings.findChildViewById(rootView, id);
        if (messageText == null) {
          break missingId;
        }

        id = R.id.g8;
        AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
        if (appBar == null) {
          break missingId;
        }

        id = R.id.n9;
        View loadingView = ViewBindings.findChildViewById(rootView, id);
        if (loadingView == null) {
          break missingId;
        }
        // WidgetLoadingBinding.bind runs only once loadingView is known to be non-null; the nested
        // binding then handles the widget's own children.
        WidgetLoadingBinding loading = WidgetLoadingBinding.bind(loadingView);

        id = R.id.Da;
        TextView primaryLabel = ViewBindings.findChildViewById(rootView, id);
        if (primaryLabel == null) {
          break missingId;
        }

        id = R.id.Ea;
        TextView secondaryLabel = ViewBindings.findChildViewById(rootView, id);
        if (secondaryLabel == null) {
          break missingId;
        }

        // Worked case: if the lookups up to secondaryLabel succeed and firstRowText is absent, id
        // holds R.id.Fb at the break, and the exception names that resource.
        id = R.id.Fb;
        TextView firstRowText = ViewBindings.findChildViewById(rootView, id);
        if (firstRowText == null) {
          break missingId;
        }

        id = R.id.Gb;
        ImageView firstRowIcon = ViewBindings.findChildViewById(rootView, id);
        if (firstRowIcon == null) {
          break missingId;
        }

        id = R.id.Hb;
        TextView secondRowText = ViewBindings.findChildViewById(rootView, id);
        if (secondRowText == null) {
          break missingId;
        }

        id = R.id.Ib;
        ImageView secondRowIcon = ViewBindings.findChildViewById(rootView, id);
        if (secondRowIcon == null) {
          break missingId;
        }

        id = R.id.rc;
        ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
        if (pager == null) {
          break missingId;
        }

        id = R.id.sc;
        TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
        if (tabs == null) {
          break missingId;
        }

        id = R.id.tc;
        FrameLayout tabsContainer = ViewBindings.findChildViewById(rootView, id);
        if (tabsContainer == null) {
          break missingId;
        }

        id = R.id.hj;
        LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
        if (bottomLayout == null) {
          break missingId;
        }

        id = R.id.ij;
        TextView bottomText = ViewBindings.findChildViewById(rootView, id);
        if (bottomText == null) {
          break missingId;
        }

        id = R.id.Yj;
        TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
        if (toolbarTitle == null) {
          break missingId;
        }

        id = R.id.hk;
        FrameLayout toolbar = ViewBindings.findChildViewById(rootView, id);
        if (toolbar == null) {
          break missingId;
        }

        // Reached only when every lookup above returned a view; the unchecked cast requires the
        // layout's root to be a ConstraintLayout, or it throws ClassCastException.
        return new ScreenOrderListBinding((ConstraintLayout) rootView, advertBlock, backButton, content, messageLayout,
            messageScroll, messageImage, messageText, appBar, loading, primaryLabel, secondaryLabel, firstRowText,
            firstRowIcon, secondRowText, secondRowIcon, pager, tabs, tabsContainer, bottomLayout, bottomText,
            toolbarTitle, toolbar);
      }
    }
    // getResourceName turns the failing id into its full resource name for the message, and throws
    // Resources.NotFoundException instead if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
