package ru.talvira.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.talvira.app.R;
import ru.talvira.app.ui.EditTextWrapper;

/**
 * Holds a reference to each view with an id in screen_proceed_delivery_step1. All of them are
 * found once, in bind(). Every field is final and non-null, so a layout that lacks one of these
 * views fails when it is bound, not when the view is first used.
 */
public final class ScreenProceedDeliveryStep1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout containerEnd;

  @NonNull
  public final FrameLayout containerFirst;

  @NonNull
  public final ComponentToolbarButtonEndCancelBinding containerSecond;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final NestedScrollView contentScrollview;

  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final EditText firstRecipient;

  @NonNull
  public final RecyclerView firstRecipientTelefonsList;

  @NonNull
  public final EditTextWrapper firstRecipientWrapper;

  /**
   * This is the binding of the included toolbar-start block. It is found by the id
   * container_toolbar_start, so renaming that id in the layout breaks this field despite its name.
   */
  @NonNull
  public final ComponentToolbarButtonStartArrowBackBinding fragmentToobar;

  @NonNull
  public final TextView fourthLabel;

  @NonNull
  public final BlockOrderProductListCollapsibleBinding order;

  @NonNull
  public final EditText secondRecipient;

  @NonNull
  public final RecyclerView secondRecipientTelefonsList;

  @NonNull
  public final EditTextWrapper secondRecipientWrapper;

  @NonNull
  public final TextView secondLabel;

  @NonNull
  public final LinearLayout section;

  @NonNull
  public final TextView thirdLabel;

  @NonNull
  public final ConstraintLayout toolbar;

  private ScreenProceedDeliveryStep1Binding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout containerEnd,
      @NonNull FrameLayout containerFirst,
      @NonNull ComponentToolbarButtonEndCancelBinding containerSecond,
      @NonNull LinearLayout content, @NonNull NestedScrollView contentScrollview,
      @NonNull TextView firstLabel, @NonNull EditText firstRecipient,
      @NonNull RecyclerView firstRecipientTelefonsList,
      @NonNull EditTextWrapper firstRecipientWrapper,
      @NonNull ComponentToolbarButtonStartArrowBackBinding fragmentToobar,
      @NonNull TextView fourthLabel, @NonNull BlockOrderProductListCollapsibleBinding order,
      @NonNull EditText secondRecipient,
      @NonNull RecyclerView secondRecipientTelefonsList,
      @NonNull EditTextWrapper secondRecipientWrapper, @NonNull TextView secondLabel,
      @NonNull LinearLayout section, @NonNull TextView thirdLabel,
      @NonNull ConstraintLayout toolbar) {
    this.rootView = rootView;
    this.containerEnd = containerEnd;
    this.containerFirst = containerFirst;
    this.containerSecond = containerSecond;
    this.content = content;
    this.contentScrollview = contentScrollview;
    this.firstLabel = firstLabel;
    this.firstRecipient = firstRecipient;
    this.firstRecipientTelefonsList = firstRecipientTelefonsList;
    this.firstRecipientWrapper = firstRecipientWrapper;
    this.fragmentToobar = fragmentToobar;
    this.fourthLabel = fourthLabel;
    this.order = order;
    this.secondRecipient = secondRecipient;
    this.secondRecipientTelefonsList = secondRecipientTelefonsList;
    this.secondRecipientWrapper = secondRecipientWrapper;
    this.secondLabel = secondLabel;
    this.section = section;
    this.thirdLabel = thirdLabel;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from the container it is later
   * added to.
   */
  @NonNull
  public static ScreenProceedDeliveryStep1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenProceedDeliveryStep1Binding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false and calling addView below leaves attaching to this method, while the parent
    // still supplies layout params during inflation. With attachToParent true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.screen_proceed_delivery_step1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenProceedDeliveryStep1Binding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it still names the view that was not found.
    // Keep that order when adding lookups.
    int id;
    missingId: {
      id = R.id.content;
      // Lookups search below rootView. If the view with this id has a different type than the
      // variable, the assignment throws ClassCastException instead of reaching the break.
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.first_recipient;
      EditText firstRecipient = ViewBindings.findChildViewById(rootView, id);
      if (firstRecipient == null) {
        break missingId;
      }

      id = R.id.second_recipient;
      EditText secondRecipient = ViewBindings.findChildViewById(rootView, id);
      if (secondRecipient == null) {
        break missingId;
      }

      id = R.id.first_recipient_telefons_list;
      RecyclerView firstRecipientTelefonsList = ViewBindings.findChildViewById(rootView, id);
      if (firstRecipientTelefonsList == null) {
        break missingId;
      }

      id = R.id.first_recipient_wrapper;
      EditTextWrapper firstRecipientWrapper = ViewBindings.findChildViewById(rootView, id);
      if (firstRecipientWrapper == null) {
        break missingId;
      }

      id = R.id.second_recipient_wrapper;
      EditTextWrapper secondRecipientWrapper = ViewBindings.findChildViewById(rootView, id);
      if (secondRecipientWrapper == null) {
        break missingId;
      }

      id = R.id.second_recipient_telefons_list;
      RecyclerView secondRecipientTelefonsList = ViewBindings.findChildViewById(rootView, id);
      if (secondRecipientTelefonsList == null) {
        break missingId;
      }

      id = R.id.container_first;
      FrameLayout containerFirst = ViewBindings.findChildViewById(rootView, id);
      if (containerFirst == null) {
        break missingId;
      }

      id = R.id.container_toolbar_start;
      View fragmentToobar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentToobar == null) {
        break missingId;
      }
      // The nested bind checks the included layout's own children and throws its own
      // NullPointerException if one of them is missing.
      ComponentToolbarButtonStartArrowBackBinding binding_fragmentToobar = ComponentToolbarButtonStartArrowBackBinding.bind(fragmentToobar);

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
      TextView firstLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstLabel == null) {
        break missingId;
      }

      id = R.id.second_label;
      TextView secondLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondLabel == null) {
        break missingId;
      }

      id = R.id.section;
      LinearLayout section = ViewBindings.findChildViewById(rootView, id);
      if (section == null) {
        break missingId;
      }

      id = R.id.content_scrollview;
      NestedScrollView contentScrollview = ViewBindings.findChildViewById(rootView, id);
      if (contentScrollview == null) {
        break missingId;
      }

      id = R.id.order;
      View order = ViewBindings.findChildViewById(rootView, id);
      if (order == null) {
        break missingId;
      }
      BlockOrderProductListCollapsibleBinding binding_order = BlockOrderProductListCollapsibleBinding.bind(order);

      id = R.id.third_label;
      TextView thirdLabel = ViewBindings.findChildViewById(rootView, id);
      if (thirdLabel == null) {
        break missingId;
      }

      id = R.id.fourth_label;
      TextView fourthLabel = ViewBindings.findChildViewById(rootView, id);
      if (fourthLabel == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout. Arguments follow the
      // constructor's field order, not the lookup order above.
      return new ScreenProceedDeliveryStep1Binding((ConstraintLayout) rootView,
          containerEnd, containerFirst, binding_containerSecond, content,
          contentScrollview, firstLabel, firstRecipient, firstRecipientTelefonsList,
          firstRecipientWrapper, binding_fragmentToobar, fourthLabel, binding_order,
          secondRecipient, secondRecipientTelefonsList, secondRecipientWrapper, secondLabel,
          section, thirdLabel, toolbar);
    }
    // Reached only through a break. getResourceName turns the numeric id into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
