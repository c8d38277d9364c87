/*
 * Holds typed references to every required view of the bottom_sheet_map_filters layout, so callers
 * need no id lookups of their own. An inflate overload inflates the layout and passes its root to
 * bind, or bind can be called on a root that is already inflated. bind looks up each required id
 * under that root in a fixed order. It either hands everything to the private constructor or
 * throws NullPointerException naming the first id it could not find. Nine filter rows are kept as
 * ItemMapFilterSheetElementBinding objects rather than raw views, and the root itself doubles as
 * the container field.
 */
package ru.talvira.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.slider.Slider;

import ru.talvira.app.R;

public final class BottomSheetMapFiltersBinding implements ViewBinding {
  /**
   * Private, so callers reach the root only through getRoot or through container, which bind fills
   * with the same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView captionText;

  /**
   * Found under R.id.toolbar and stored as an ImageView. The assignment in bind casts the generic
   * result, so a view of another type under that id ends in ClassCastException.
   */
  @NonNull
  public final ImageView toolbarIcon;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView bottomText;

  /**
   * Not searched by id: bind casts the root view itself, so this is always the same object as
   * rootView.
   */
  @NonNull
  public final ConstraintLayout container;

  /**
   * Binding of an included row. bind finds the row's view by R.id.filter_item_1 and wraps it at
   * once, so the row's inner views are reached through this object.
   */
  @NonNull
  public final ItemMapFilterSheetElementBinding filterItem1;

  @NonNull
  public final ItemMapFilterSheetElementBinding filterItem2;

  @NonNull
  public final ItemMapFilterSheetElementBinding filterItem3;

  @NonNull
  public final ItemMapFilterSheetElementBinding filterItem4;

  @NonNull
  public final ItemMapFilterSheetElementBinding filterItem5;

  @NonNull
  public final ItemMapFilterSheetElementBinding filterItem6;

  @NonNull
  public final ItemMapFilterSheetElementBinding filterItem7;

  @NonNull
  public final ItemMapFilterSheetElementBinding filterItem8;

  @NonNull
  public final LinearLayout optionsLayout;

  @NonNull
  public final ImageView optionsIcon;

  @NonNull
  public final TextView optionsLabel;

  @NonNull
  public final SwitchCompat toggleSwitch;

  /**
   * Flow helpers are found by id like any other child, and a missing one fails bind just as a
   * missing visible view would.
   */
  @NonNull
  public final Flow switchFlow;

  /**
   * Looked up after switchFlow rather than next to filterItem8. The order of lookups in bind only
   * decides which missing id gets reported first.
   */
  @NonNull
  public final ItemMapFilterSheetElementBinding filterItem9;

  @NonNull
  public final Flow firstColumnFlow;

  @NonNull
  public final TextView sectionTitle;

  @NonNull
  public final Flow secondColumnFlow;

  @NonNull
  public final Flow buttonFlow;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView minLabel;

  /**
   * Material Slider. minLabel and maxLabel are separate TextViews, and nothing in this class ties
   * their text to the slider's values.
   */
  @NonNull
  public final Slider rangeSlider;

  @NonNull
  public final TextView maxLabel;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final Flow actionFlow;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout footerLayout;

  /**
   * Private, so bind is the only way to build an instance. It stores every argument unchanged and
   * makes no checks, relying on bind having already rejected any missing view.
   */
  private BottomSheetMapFiltersBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView captionText, @NonNull ImageView toolbarIcon,
      @NonNull TextView descriptionText, @NonNull TextView bottomText,
      @NonNull ConstraintLayout container,
      @NonNull ItemMapFilterSheetElementBinding filterItem1,
      @NonNull ItemMapFilterSheetElementBinding filterItem2,
      @NonNull ItemMapFilterSheetElementBinding filterItem3,
      @NonNull ItemMapFilterSheetElementBinding filterItem4,
      @NonNull ItemMapFilterSheetElementBinding filterItem5,
      @NonNull ItemMapFilterSheetElementBinding filterItem6,
      @NonNull ItemMapFilterSheetElementBinding filterItem7,
      @NonNull ItemMapFilterSheetElementBinding filterItem8,
      @NonNull LinearLayout optionsLayout, @NonNull ImageView optionsIcon,
      @NonNull TextView optionsLabel, @NonNull SwitchCompat toggleSwitch,
      @NonNull Flow switchFlow, @NonNull ItemMapFilterSheetElementBinding filterItem9,
      @NonNull Flow firstColumnFlow, @NonNull TextView sectionTitle,
      @NonNull Flow secondColumnFlow, @NonNull Flow buttonFlow,
      @NonNull NestedScrollView scrollView, @NonNull TextView minLabel,
      @NonNull Slider rangeSlider, @NonNull TextView maxLabel, @NonNull TextView subtitleText,
      @NonNull Flow actionFlow, @NonNull ConstraintLayout bottomLayout,
      @NonNull TextView footerText, @NonNull TextView titleText,
      @NonNull LinearLayout footerLayout) {
    this.rootView = rootView;
    this.captionText = captionText;
    this.toolbarIcon = toolbarIcon;
    this.descriptionText = descriptionText;
    this.bottomText = bottomText;
    this.container = container;
    this.filterItem1 = filterItem1;
    this.filterItem2 = filterItem2;
    this.filterItem3 = filterItem3;
    this.filterItem4 = filterItem4;
    this.filterItem5 = filterItem5;
    this.filterItem6 = filterItem6;
    this.filterItem7 = filterItem7;
    this.filterItem8 = filterItem8;
    this.optionsLayout = optionsLayout;
    this.optionsIcon = optionsIcon;
    this.optionsLabel = optionsLabel;
    this.toggleSwitch = toggleSwitch;
    this.switchFlow = switchFlow;
    this.filterItem9 = filterItem9;
    this.firstColumnFlow = firstColumnFlow;
    this.sectionTitle = sectionTitle;
    this.secondColumnFlow = secondColumnFlow;
    this.buttonFlow = buttonFlow;
    this.scrollView = scrollView;
    this.minLabel = minLabel;
    this.rangeSlider = rangeSlider;
    this.maxLabel = maxLabel;
    this.subtitleText = subtitleText;
    this.actionFlow = actionFlow;
    this.bottomLayout = bottomLayout;
    this.footerText = footerText;
    this.titleText = titleText;
    this.footerLayout = footerLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The same ConstraintLayout that bind received, so it is also the object held in container.
    return rootView;
  }

  /**
   * With no parent, layout_ attributes on the root cannot be resolved against a container, and the
   * root is left detached for the caller to add.
   */
  @NonNull
  public static BottomSheetMapFiltersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent lets the inflater build layout params for that container type without
   * attaching. attachToParent true needs a non-null parent, since parent.addView is then called on
   * it directly.
   */
  @NonNull
  public static BottomSheetMapFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout's own root rather than the parent, which is
    // what bind must receive.
    View root = inflater.inflate(R.layout.bottom_sheet_map_filters, parent, false);
    if (attachToParent) {
      // Attached only after inflation, so bind below still gets the layout root and not the
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves all thirty-two id lookups beneath rootView and returns a binding with no null fields.
   * The root must be a ConstraintLayout, because it is cast for container. Lookups run in source
   * order and stop at the first miss, so views after it are never checked.
   */
  @NonNull
  public static BottomSheetMapFiltersBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is assigned before each lookup, so that after a break it still names the view that was
      // being searched for.
      id = R.id.caption_text;
      // ViewBindings.findChildViewById searches the children of rootView and their subtrees, not
      // rootView itself, and returns null when nothing matches.
      TextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ImageView toolbarIcon = ViewBindings.findChildViewById(rootView, id);
      if (toolbarIcon == null) {
        break missingId;
      }

      id = R.id.description_text;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.bottom_text;
      TextView bottomText = ViewBindings.findChildViewById(rootView, id);
      if (bottomText == null) {
        break missingId;
      }

      // No lookup happens here, so no missing-id error can ever name the container. The cast
      // throws ClassCastException if the root is another view type, after the first four views
      // have already been found.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.filter_item_1;
      View filterItem1 = ViewBindings.findChildViewById(rootView, id);
      if (filterItem1 == null) {
        break missingId;
      }
      // The included row is stored as its own binding. Checks on the views inside the row are left
      // to ItemMapFilterSheetElementBinding.bind.
      ItemMapFilterSheetElementBinding binding_filterItem1 = ItemMapFilterSheetElementBinding.bind(filterItem1);

      id = R.id.filter_item_2;
      View filterItem2 = ViewBindings.findChildViewById(rootView, id);
      if (filterItem2 == null) {
        break missingId;
      }
      ItemMapFilterSheetElementBinding binding_filterItem2 = ItemMapFilterSheetElementBinding.bind(filterItem2);

      id = R.id.filter_item_3;
      View filterItem3 = ViewBindings.findChildViewById(rootView, id);
      if (filterItem3 == null) {
        break missingId;
      }
      ItemMapFilterSheetElementBinding binding_filterItem3 = ItemMapFilterSheetElementBinding.bind(filterItem3);

      id = R.id.filter_item_4;
      View filterItem4 = ViewBindings.findChildViewById(rootView, id);
      if (filterItem4 == null) {
        break missingId;
      }
      ItemMapFilterSheetElementBinding binding_filterItem4 = ItemMapFilterSheetElementBinding.bind(filterItem4);

      id = R.id.filter_item_5;
      View filterItem5 = ViewBindings.findChildViewById(rootView, id);
      if (filterItem5 == null) {
        break missingId;
      }
      ItemMapFilterSheetElementBinding binding_filterItem5 = ItemMapFilterSheetElementBinding.bind(filterItem5);

      id = R.id.filter_item_6;
      View filterItem6 = ViewBindings.findChildViewById(rootView, id);
      if (filterItem6 == null) {
        break missingId;
      }
      ItemMapFilterSheetElementBinding binding_filterItem6 = ItemMapFilterSheetElementBinding.bind(filterItem6);

      id = R.id.filter_item_7;
      View filterItem7 = ViewBindings.findChildViewById(rootView, id);
      if (filterItem7 == null) {
        break missingId;
      }
      ItemMapFilterSheetElementBinding binding_filterItem7 = ItemMapFilterSheetElementBinding.bind(filterItem7);

      id = R.id.filter_item_8;
      View filterItem8 = ViewBindings.findChildViewById(rootView, id);
      if (filterItem8 == null) {
        break missingId;
      }
      ItemMapFilterSheetElementBinding binding_filterItem8 = ItemMapFilterSheetElementBinding.bind(filterItem8);

      id = R.id.options_layout;
      LinearLayout optionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (optionsLayout == null) {
        break missingId;
      }

      id = R.id.options_icon;
      ImageView optionsIcon = ViewBindings.findChildViewById(rootView, id);
      if (optionsIcon == null) {
        break missingId;
      }

      id = R.id.options_label;
      TextView optionsLabel = ViewBindings.findChildViewById(rootView, id);
      if (optionsLabel == null) {
        break missingId;
      }

      id = R.id.toggle_switch;
      SwitchCompat toggleSwitch = ViewBindings.findChildViewById(rootView, id);
      if (toggleSwitch == null) {
        break missingId;
      }

      id = R.id.switch_flow;
      Flow switchFlow = ViewBindings.findChildViewById(rootView, id);
      if (switchFlow == null) {
        break missingId;
      }

      id = R.id.filter_item_9;
      View filterItem9 = ViewBindings.findChildViewById(rootView, id);
      if (filterItem9 == null) {
        break missingId;
      }
      ItemMapFilterSheetElementBinding binding_filterItem9 = ItemMapFilterSheetElementBinding.bind(filterItem9);

      id = R.id.first_column_flow;
      Flow firstColumnFlow = ViewBindings.findChildViewById(rootView, id);
      if (firstColumnFlow == null) {
        break missingId;
      }

      id = R.id.section_title;
      TextView sectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (sectionTitle == null) {
        break missingId;
      }

      id = R.id.second_column_flow;
      Flow secondColumnFlow = ViewBindings.findChildViewById(rootView, id);
      if (secondColumnFlow == null) {
        break missingId;
      }

      id = R.id.button_flow;
      Flow buttonFlow = ViewBindings.findChildViewById(rootView, id);
      if (buttonFlow == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      // Views nested inside the scroll view are still found by these root-level lookups, because
      // each child's whole subtree is searched.
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.min_label;
      TextView minLabel = ViewBindings.findChildViewById(rootView, id);
      if (minLabel == null) {
        break missingId;
      }

      id = R.id.range_slider;
      Slider rangeSlider = ViewBindings.findChildViewById(rootView, id);
      if (rangeSlider == null) {
        break missingId;
      }

      id = R.id.max_label;
      TextView maxLabel = ViewBindings.findChildViewById(rootView, id);
      if (maxLabel == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.action_flow;
      Flow actionFlow = ViewBindings.findChildViewById(rootView, id);
      if (actionFlow == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.footer_text;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Last lookup. Passing it means all thirty-two ids were found.
      id = R.id.footer_layout;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. rootView is cast again for the root field, so
      // rootView and container end up as one object.
      return new BottomSheetMapFiltersBinding((ConstraintLayout) rootView, captionText,
          toolbarIcon, descriptionText, bottomText, container, binding_filterItem1,
          binding_filterItem2, binding_filterItem3, binding_filterItem4, binding_filterItem5,
          binding_filterItem6, binding_filterItem7, binding_filterItem8, optionsLayout,
          optionsIcon, optionsLabel, toggleSwitch, switchFlow, binding_filterItem9,
          firstColumnFlow, sectionTitle, secondColumnFlow, buttonFlow, scrollView, minLabel,
          rangeSlider, maxLabel, subtitleText, actionFlow, bottomLayout, footerText, titleText,
          footerLayout);
    }
    // Example: if filter_item_3 is absent, the first six lookups succeed and id still holds
    // R.id.filter_item_3 at the break. getResourceName turns it into the package:type/entry form
    // ending in id/filter_item_3, which completes the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view always ends in this exception; a binding is never returned with a
    // null reference.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
