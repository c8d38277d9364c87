package ru.talvira.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import ru.talvira.app.R;

/**
 * Holds a reference to each view with an id in screen_proceed_delivery_step2, all found once in
 * bind(). Several fields are named differently from the ids they are bound to, so check the
 * lookups in bind() before renaming an id in the layout.
 */
public final class ScreenProceedDeliveryStep2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound to the view with id order, not to an id named after this field.
   */
  @NonNull
  public final BlockOrderProductListCollapsibleBinding blockDeliveryAddress;

  @NonNull
  public final FrameLayout containerEnd;

  @NonNull
  public final FrameLayout containerFirst;

  @NonNull
  public final ComponentToolbarButtonEndCancelBinding containerSecond;

  @NonNull
  public final ComponentToolbarButtonStartArrowBackBinding containerToolbarStart;

  /**
   * Bound to first_step_layout. The layout's second_step_layout goes to secondStepLayout.
   */
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final CircularProgressIndicator contentProgress;

  @NonNull
  public final NestedScrollView contentScrollview;

  @NonNull
  public final ConstraintLayout footer;

  /**
   * Bound to the id section.
   */
  @NonNull
  public final FrameLayout frameIce;

  @NonNull
  public final LayoutProgressLoaderAnimatedBinding frameIceLoader;

  @NonNull
  public final SwipeRefreshLayout frameRefresh;

  @NonNull
  public final WidgetFilterSortControlsBinding headerDeliveryGroup;

  @NonNull
  public final ImageView imageStep1;

  @NonNull
  public final ImageView imageStep2;

  @NonNull
  public final Flow imageStepFlow;

  @NonNull
  public final RecyclerView itemList;

  /**
   * label1 and label2 come from first_label and second_label. label11 and label12 come from
   * third_label and fourth_label. label3 to label10 use their own ids.
   */
  @NonNull
  public final TextView label1;

  @NonNull
  public final TextView label2;

  @NonNull
  public final TextView label3;

  @NonNull
  public final TextView label4;

  @NonNull
  public final TextView label5;

  @NonNull
  public final TextView label6;

  @NonNull
  public final TextView label7;

  @NonNull
  public final TextView label8;

  @NonNull
  public final TextView label9;

  @NonNull
  public final TextView label10;

  @NonNull
  public final TextView label11;

  @NonNull
  public final TextView label12;

  @NonNull
  public final ConstraintLayout secondStepLayout;

  @NonNull
  public final ConstraintLayout toolbar;

  private ScreenProceedDeliveryStep2Binding(@NonNull ConstraintLayout rootView,
      @NonNull BlockOrderProductListCollapsibleBinding blockDeliveryAddress,
      @NonNull FrameLayout containerEnd, @NonNull FrameLayout containerFirst,
      @NonNull ComponentToolbarButtonEndCancelBinding containerSecond,
      @NonNull ComponentToolbarButtonStartArrowBackBinding containerToolbarStart,
      @NonNull ConstraintLayout content, @NonNull CircularProgressIndicator contentProgress,
      @NonNull NestedScrollView contentScrollview,
      @NonNull ConstraintLayout footer, @NonNull FrameLayout frameIce,
      @NonNull LayoutProgressLoaderAnimatedBinding frameIceLoader,
      @NonNull SwipeRefreshLayout frameRefresh,
      @NonNull WidgetFilterSortControlsBinding headerDeliveryGroup, @NonNull ImageView imageStep1,
      @NonNull ImageView imageStep2, @NonNull Flow imageStepFlow, @NonNull RecyclerView itemList,
      @NonNull TextView label1, @NonNull TextView label2, @NonNull TextView label3,
      @NonNull TextView label4, @NonNull TextView label5, @NonNull TextView label6,
      @NonNull TextView label7, @NonNull TextView label8, @NonNull TextView label9,
      @NonNull TextView label10, @NonNull TextView label11, @NonNull TextView label12,
      @NonNull ConstraintLayout secondStepLayout, @NonNull ConstraintLayout toolbar) {
    this.rootView = rootView;
    this.blockDeliveryAddress = blockDeliveryAddress;
    this.containerEnd = containerEnd;
    this.containerFirst = containerFirst;
    this.containerSecond = containerSecond;
    this.containerToolbarStart = containerToolbarStart;
    this.content = content;
    this.contentProgress = contentProgress;
    this.contentScrollview = contentScrollview;
    this.footer = footer;
    this.frameIce = frameIce;
    this.frameIceLoader = frameIceLoader;
    this.frameRefresh = frameRefresh;
    this.headerDeliveryGroup = headerDeliveryGroup;
    this.imageStep1 = imageStep1;
    this.imageStep2 = imageStep2;
    this.imageStepFlow = imageStepFlow;
    this.itemList = itemList;
    this.label1 = label1;
    this.label2 = label2;
    this.label3 = label3;
    this.label4 = label4;
    this.label5 = label5;
    this.label6 = label6;
    this.label7 = label7;
    this.label8 = label8;
    this.label9 = label9;
    this.label10 = label10;
    this.label11 = label11;
    this.label12 = label12;
    this.secondStepLayout = secondStepLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenProceedDeliveryStep2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenProceedDeliveryStep2Binding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false and calling addView below leaves attaching to this method, while the parent
    // still supplies layout params during inflation. With attachToParent true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.screen_proceed_delivery_step2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenProceedDeliveryStep2Binding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it still names the view that was not found.
    // Keep that order when adding lookups.
    int id;
    missingId: {
      id = R.id.container_first;
      // Lookups search below rootView. If the view with this id has a different type than the
      // variable, the assignment throws ClassCastException instead of reaching the break.
      FrameLayout containerFirst = ViewBindings.findChildViewById(rootView, id);
      if (containerFirst == null) {
        break missingId;
      }

      id = R.id.container_toolbar_start;
      View containerToolbarStart = ViewBindings.findChildViewById(rootView, id);
      if (containerToolbarStart == null) {
        break missingId;
      }
      // Each nested bind checks the included layout's own children and throws its own
      // NullPointerException when one is missing. That exception is not routed through the message
      // at the end of this method.
      ComponentToolbarButtonStartArrowBackBinding binding_containerToolbarStart = ComponentToolbarButtonStartArrowBackBinding.bind(containerToolbarStart);

      id = R.id.container_end;
      FrameLayout containerEnd = ViewBindings.findChildViewById(rootView, id);
      if (containerEnd == null) {
        break missingId;
      }

      id = R.id.container_second;
      View containerSecond = ViewBindings.findChildViewById(rootView, id);
      if (containerSecond == null) {
        break missingId;
      }
      ComponentToolbarButtonEndCancelBinding binding_containerSecond = ComponentToolbarButtonEndCancelBinding.bind(containerSecond);

      id = R.id.first_label;
      TextView label1 = ViewBindings.findChildViewById(rootView, id);
      if (label1 == null) {
        break missingId;
      }

      id = R.id.second_label;
      TextView label2 = ViewBindings.findChildViewById(rootView, id);
      if (label2 == null) {
        break missingId;
      }

      id = R.id.label3;
      TextView label3 = ViewBindings.findChildViewById(rootView, id);
      if (label3 == null) {
        break missingId;
      }

      id = R.id.label4;
      TextView label4 = ViewBindings.findChildViewById(rootView, id);
      if (label4 == null) {
        break missingId;
      }

      id = R.id.frame_refresh;
      SwipeRefreshLayout frameRefresh = ViewBindings.findChildViewById(rootView, id);
      if (frameRefresh == null) {
        break missingId;
      }

      id = R.id.first_step_layout;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.image_step1;
      ImageView imageStep1 = ViewBindings.findChildViewById(rootView, id);
      if (imageStep1 == null) {
        break missingId;
      }

      id = R.id.label5;
      TextView label5 = ViewBindings.findChildViewById(rootView, id);
      if (label5 == null) {
        break missingId;
      }

      id = R.id.label6;
      TextView label6 = ViewBindings.findChildViewById(rootView, id);
      if (label6 == null) {
        break missingId;
      }

      id = R.id.image_step_flow;
      // Flow is a ConstraintLayout helper, so it is found like any other child view with an id.
      Flow imageStepFlow = ViewBindings.findChildViewById(rootView, id);
      if (imageStepFlow == null) {
        break missingId;
      }

      id = R.id.label7;
      TextView label7 = ViewBindings.findChildViewById(rootView, id);
      if (label7 == null) {
        break missingId;
      }

      id = R.id.section;
      // The id section is bound here as a FrameLayout. In the other delivery steps the same id is
      // bound as a LinearLayout, so each layout decides the type.
      FrameLayout frameIce = ViewBindings.findChildViewById(rootView, id);
      if (frameIce == null) {
        break missingId;
      }

      id = R.id.frame_ice_loader;
      View frameIceLoader = ViewBindings.findChildViewById(rootView, id);
      if (frameIceLoader == null) {
        break missingId;
      }
      LayoutProgressLoaderAnimatedBinding binding_frameIceLoader = LayoutProgressLoaderAnimatedBinding.bind(frameIceLoader);

      id = R.id.content_scrollview;
      NestedScrollView contentScrollview = ViewBindings.findChildViewById(rootView, id);
      if (contentScrollview == null) {
        break missingId;
      }

      id = R.id.second_step_layout;
      ConstraintLayout secondStepLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondStepLayout == null) {
        break missingId;
      }

      id = R.id.image_step2;
      ImageView imageStep2 = ViewBindings.findChildViewById(rootView, id);
      if (imageStep2 == null) {
        break missingId;
      }

      id = R.id.label8;
      TextView label8 = ViewBindings.findChildViewById(rootView, id);
      if (label8 == null) {
        break missingId;
      }

      id = R.id.label9;
      TextView label9 = ViewBindings.findChildViewById(rootView, id);
      if (label9 == null) {
        break missingId;
      }

      id = R.id.item_list;
      RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
      if (itemList == null) {
        break missingId;
      }

      id = R.id.footer;
      ConstraintLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.order;
      // The included block is found under id order but stored as blockDeliveryAddress.
      View blockDeliveryAddress = ViewBindings.findChildViewById(rootView, id);
      if (blockDeliveryAddress == null) {
        break missingId;
      }
      BlockOrderProductListCollapsibleBinding binding_blockDeliveryAddress = BlockOrderProductListCollapsibleBinding.bind(blockDeliveryAddress);

      id = R.id.label10;
      TextView label10 = ViewBindings.findChildViewById(rootView, id);
      if (label10 == null) {
        break missingId;
      }

      id = R.id.content_progress;
      CircularProgressIndicator contentProgress = ViewBindings.findChildViewById(rootView, id);
      if (contentProgress == null) {
        break missingId;
      }

      id = R.id.header_delivery_group;
      View headerDeliveryGroup = ViewBindings.findChildViewById(rootView, id);
      if (headerDeliveryGroup == null) {
        break missingId;
      }
      WidgetFilterSortControlsBinding binding_headerDeliveryGroup = WidgetFilterSortControlsBinding.bind(headerDeliveryGroup);

      id = R.id.third_label;
      TextView label11 = ViewBindings.findChildViewById(rootView, id);
      if (label11 == null) {
        break missingId;
      }

      id = R.id.fourth_label;
      TextView label12 = ViewBindings.findChildViewById(rootView, id);
      if (label12 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout. Arguments follow the
      // constructor's field order, not the lookup order above.
      return new ScreenProceedDeliveryStep2Binding((ConstraintLayout) rootView,
          binding_blockDeliveryAddress, containerEnd, containerFirst, binding_containerSecond,
          binding_containerToolbarStart, content, contentProgress, contentScrollview, footer,
          frameIce, binding_frameIceLoader, frameRefresh, binding_headerDeliveryGroup, imageStep1,
          imageStep2, imageStepFlow, itemList, label1, label2, label3, label4, label5, label6,
          label7, label8, label9, label10, label11, label12, secondStepLayout, toolbar);
    }
    // Reached only through a break. getResourceName turns the numeric id into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
