/*
 * Binds a layout made of a toolbar, a back button, a scrolling content area, a loading widget and
 * two sections of switch rows to typed fields, so screen code can reach each view without doing
 * its own lookups. Callers either inflate the layout through one of the two inflate methods, which
 * both end in bind, or pass an already inflated root straight to bind. bind finds every required
 * view under the root in a fixed order and wraps the two sub-layouts in their own binding classes.
 * It calls the private constructor only when every lookup succeeds; the first view not found
 * becomes a NullPointerException naming its resource.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.talvira.app.R;

public final class ScreenNotificationSettingsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; bind stores the same view object it searched,
   * cast to ConstraintLayout, so getRoot and every public field belong to one view tree.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the binding of the back-button sub-layout rather than the view itself; that binding is
   * built by its own bind call and exposes the sub-layout's views.
   */
  @NonNull
  public final ComponentToolbarButtonStartArrowBackBinding backButton;

  @NonNull
  public final NestedScrollView content;

  /**
   * Each numbered switch is looked up separately from the row with the same number, and bind
   * requires both, so removing either from the layout makes bind throw rather than leave a field
   * unset.
   */
  @NonNull
  public final SwitchCompat firstSectionSwitch1;

  @NonNull
  public final LinearLayout firstSectionRow1;

  @NonNull
  public final SwitchCompat firstSectionSwitch2;

  @NonNull
  public final LinearLayout firstSectionRow2;

  @NonNull
  public final SwitchCompat firstSectionSwitch3;

  @NonNull
  public final LinearLayout firstSectionRow3;

  @NonNull
  public final SwitchCompat firstSectionSwitch4;

  @NonNull
  public final LinearLayout firstSectionRow4;

  @NonNull
  public final SwitchCompat firstSectionSwitch5;

  @NonNull
  public final LinearLayout firstSectionRow5;

  @NonNull
  public final Flow firstSectionFlow;

  @NonNull
  public final TextView firstSectionTitle;

  @NonNull
  public final TextView firstSectionSubtitle;

  /**
   * Nested binding for the loading widget, created only after bind has found the widget's view;
   * WidgetLoadingBinding.bind then handles the widget's own children.
   */
  @NonNull
  public final WidgetLoadingBinding loading;

  @NonNull
  public final SwitchCompat secondSectionMainSwitch;

  @NonNull
  public final ConstraintLayout secondSectionHeader;

  @NonNull
  public final ImageView secondSectionIcon;

  @NonNull
  public final TextView secondSectionHeaderText;

  @NonNull
  public final SwitchCompat secondSectionSwitch1;

  @NonNull
  public final LinearLayout secondSectionRow1;

  @NonNull
  public final SwitchCompat secondSectionSwitch2;

  @NonNull
  public final LinearLayout secondSectionRow2;

  @NonNull
  public final SwitchCompat secondSectionSwitch3;

  @NonNull
  public final LinearLayout secondSectionRow3;

  @NonNull
  public final SwitchCompat secondSectionSwitch4;

  @NonNull
  public final LinearLayout secondSectionRow4;

  @NonNull
  public final Flow secondSectionFlow;

  @NonNull
  public final TextView secondSectionTitle;

  @NonNull
  public final TextView secondSectionSubtitle;

  @NonNull
  public final FrameLayout toolbar;

  private ScreenNotificationSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComponentToolbarButtonStartArrowBackBinding backButton, @NonNull NestedScrollView content,
      @NonNull SwitchCompat firstSectionSwitch1, @NonNull LinearLayout firstSectionRow1, @NonNull SwitchCompat firstSectionSwitch2,
      @NonNull LinearLayout firstSectionRow2, @NonNull SwitchCompat firstSectionSwitch3, @NonNull LinearLayout firstSectionRow3,
      @NonNull SwitchCompat firstSectionSwitch4, @NonNull LinearLayout firstSectionRow4, @NonNull SwitchCompat firstSectionSwitch5,
      @NonNull LinearLayout firstSectionRow5, @NonNull Flow firstSectionFlow, @NonNull TextView firstSectionTitle, @NonNull TextView firstSectionSubtitle,
      @NonNull WidgetLoadingBinding loading, @NonNull SwitchCompat secondSectionMainSwitch, @NonNull ConstraintLayout secondSectionHeader,
      @NonNull ImageView secondSectionIcon, @NonNull TextView secondSectionHeaderText, @NonNull SwitchCompat secondSectionSwitch1, @NonNull LinearLayout secondSectionRow1,
      @NonNull SwitchCompat secondSectionSwitch2, @NonNull LinearLayout secondSectionRow2, @NonNull SwitchCompat secondSectionSwitch3,
      @NonNull LinearLayout secondSectionRow3, @NonNull SwitchCompat secondSectionSwitch4, @NonNull LinearLayout secondSectionRow4,
      @NonNull Flow secondSectionFlow, @NonNull TextView secondSectionTitle, @NonNull TextView secondSectionSubtitle, @NonNull FrameLayout toolbar) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.content = content;
    this.firstSectionSwitch1 = firstSectionSwitch1;
    this.firstSectionRow1 = firstSectionRow1;
    this.firstSectionSwitch2 = firstSectionSwitch2;
    this.firstSectionRow2 = firstSectionRow2;
    this.firstSectionSwitch3 = firstSectionSwitch3;
    this.firstSectionRow3 = firstSectionRow3;
    this.firstSectionSwitch4 = firstSectionSwitch4;
    this.firstSectionRow4 = firstSectionRow4;
    this.firstSectionSwitch5 = firstSectionSwitch5;
    this.firstSectionRow5 = firstSectionRow5;
    this.firstSectionFlow = firstSectionFlow;
    this.firstSectionTitle = firstSectionTitle;
    this.firstSectionSubtitle = firstSectionSubtitle;
    this.loading = loading;
    this.secondSectionMainSwitch = secondSectionMainSwitch;
    this.secondSectionHeader = secondSectionHeader;
    this.secondSectionIcon = secondSectionIcon;
    this.secondSectionHeaderText = secondSectionHeaderText;
    this.secondSectionSwitch1 = secondSectionSwitch1;
    this.secondSectionRow1 = secondSectionRow1;
    this.secondSectionSwitch2 = secondSectionSwitch2;
    this.secondSectionRow2 = secondSectionRow2;
    this.secondSectionSwitch3 = secondSectionSwitch3;
    this.secondSectionRow3 = secondSectionRow3;
    this.secondSectionSwitch4 = secondSectionSwitch4;
    this.secondSectionRow4 = secondSectionRow4;
    this.secondSectionFlow = secondSectionFlow;
    this.secondSectionTitle = secondSectionTitle;
    this.secondSectionSubtitle = secondSectionSubtitle;
    this.toolbar = toolbar;
  }

  /**
   * Returns the view given to bind, the top of the tree that holds every bound field; the return
   * type is narrowed to ConstraintLayout because bind casts the root to that type.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent: when the parent passed to LayoutInflater is null, the layout_
   * attributes of the layout's root element are ignored, so the returned root has no LayoutParams
   * until it is added to a container.
   */
  @NonNull
  public static ScreenNotificationSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenNotificationSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, using parent only to build LayoutParams for the
    // root; attaching by hand below means bind always receives the inflated root, not the parent
    // that inflate returns when it attaches.
    View root = inflater.inflate(R.layout.s5, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing view in the inflated layout surfaces here as the same NullPointerException that
    // bind throws; with attachToParent true, the view has already been added to parent by then.
    return bind(root);
  }

  /**
   * Lookups run in field order, and each one first records its resource id in id; a null result
   * leaves the labeled block with id still holding that lookup's id, which the code after the
   * block turns into the error message.
   */
  @NonNull
  public static ScreenNotificationSettingsBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this labeled block, and the return at the end of the block
    // is the only way to skip the throw below it.
    missingId: {
      // The first lookup is written as a positive check: if the back button is absent, the whole
      // body is skipped and control falls out of the block to the throw with id still set to
      // R.id.t1, just as a break would.
      id = R.id.t1;
      View backButtonView = ViewBindings.findChildViewById(rootView, id);
      if (backButtonView != null) {
        // The sub-layout's binding is built at once, before the remaining lookups, so a problem
        // inside the back-button sub-layout is reported by
        // ComponentToolbarButtonStartArrowBackBinding.bind even if a later view of this layout is
        // also missing.
        ComponentToolbarButtonStartArrowBackBinding backButton = ComponentToolbarButtonStartArrowBackBinding.bind(backButtonView);
        id = R.id.d4;
        NestedScrollView content = ViewBindings.findChildViewById(rootView, id);
        if (content == null) {
          break missingId;
        }

        // Each step assigns id before searching, which keeps id matched to the view being checked;
        // moving an assignment after its findChildViewById call would make the error name the
        // previous view.
        id = R.id.U5;
        SwitchCompat firstSectionSwitch1 = ViewBindings.findChildViewById(rootView, id);
        if (firstSectionSwitch1 == null) {
          break missingId;
        }

        id = R.id.V5;
        LinearLayout firstSectionRow1 = ViewBindings.findChildViewById(rootView, id);
        if (firstSectionRow1 == null) {
          break missingId;
        }

        id = R.id.W5;
        SwitchCompat firstSectionSwitch2 = ViewBindings.findChildViewById(rootView, id);
        if (firstSectionSwitch2 == null) {
          break missingId;
        }

        id = R.id.X5;
        LinearLayout firstSectionRow2 = ViewBindings.findChildViewById(rootView, id);
        if (firstSectionRow2 == null) {
          break missingId;
        }

        id = R.id.Y5;
        SwitchCompat firstSectionSwitch3 = ViewBindings.findChildViewById(rootView, id);
        if (firstSectionSwitch3 == null) {
          break missingId;
        }

        id = R.id.Z5;
        LinearLayout firstSectionRow3 = ViewBindings.findChildViewById(rootView, id);
        if (firstSectionRow3 == null) {
          break missingId;
        }

        id = R.id.a6;
        SwitchCompat firstSectionSwitch4 = ViewBindings.findChildViewById(rootView, id);
        if (firstSectionSwitch4 == null) {
          break missingId;
        }

        id = R.id.b6;
        LinearLayout firstSectionRow4 = ViewBindings.findChildViewById(rootView, id);
        if (firstSectionRow4 == null) {
          break missingId;
        }

        id = R.id.c6;
        SwitchCompat firstSectionSwitch5 = ViewBindings.findChildViewById(rootView, id);
        if (firstSectionSwitch5 == null) {
          break missingId;
        }

        id = R.id.d6;
        LinearLayout firstSectionRow5 = ViewBindings.findChildViewById(rootView, id);
        if (firstSectionRow5 == null) {
          break missingId;
        }

        // Worked case: if every lookup up to firstSectionRow5 succeeds but no view with R.id.e6
        // exists, findChildViewById returns null, the break leaves id equal to R.id.e6, and the
        // exception message ends with that id's resource name.
        id = R.id.e6;
        Flow firstSectionFlow = ViewBindings.findChildViewById(rootView, id);
        if (firstSectionFlow == null) {
          break missingId;
        }

        id = R.id.f6;
        TextView firstSectionTitle = ViewBindings.findChildViewById(rootView, id);
        if (firstSectionTitle == null) {
          break missingId;
        }

        id = R.id.g6;
        TextView firstSectionSubtitle = ViewBindings.findChildViewById(rootView, id);
        if (firstSectionSubtitle == null) {
          break missingId;
        }

        id = R.id.n9;
        // Looked up as a plain View because it is handled by a nested binding class; the null
        // check comes first so that WidgetLoadingBinding.bind only ever receives a found view.
        View loadingView = ViewBindings.findChildViewById(rootView, id);
        if (loadingView == null) {
          break missingId;
        }
        WidgetLoadingBinding loading = WidgetLoadingBinding.bind(loadingView);

        id = R.id.jg;
        SwitchCompat secondSectionMainSwitch = ViewBindings.findChildViewById(rootView, id);
        if (secondSectionMainSwitch == null) {
          break missingId;
        }

        id = R.id.kg;
        ConstraintLayout secondSectionHeader = ViewBindings.findChildViewById(rootView, id);
        if (secondSectionHeader == null) {
          break missingId;
        }

        id = R.id.lg;
        ImageView secondSectionIcon = ViewBindings.findChildViewById(rootView, id);
        if (secondSectionIcon == null) {
          break missingId;
        }

        id = R.id.mg;
        TextView secondSectionHeaderText = ViewBindings.findChildViewById(rootView, id);
        if (secondSectionHeaderText == null) {
          break missingId;
        }

        id = R.id.ng;
        SwitchCompat secondSectionSwitch1 = ViewBindings.findChildViewById(rootView, id);
        if (secondSectionSwitch1 == null) {
          break missingId;
        }

        id = R.id.og;
        LinearLayout secondSectionRow1 = ViewBindings.findChildViewById(rootView, id);
        if (secondSectionRow1 == null) {
          break missingId;
        }

        id = R.id.pg;
        SwitchCompat secondSectionSwitch2 = ViewBindings.findChildViewById(rootView, id);
        if (secondSectionSwitch2 == null) {
          break missingId;
        }

        id = R.id.qg;
        LinearLayout secondSectionRow2 = ViewBindings.findChildViewById(rootView, id);
        if (secondSectionRow2 == null) {
          break missingId;
        }

        id = R.id.rg;
        SwitchCompat secondSectionSwitch3 = ViewBindings.findChildViewById(rootView, id);
        if (secondSectionSwitch3 == null) {
          break missingId;
        }

        id = R.id.sg;
        LinearLayout secondSectionRow3 = ViewBindings.findChildViewById(rootView, id);
        if (secondSectionRow3 == null) {
          break missingId;
        }

        id = R.id.tg;
        SwitchCompat secondSectionSwitch4 = ViewBindings.findChildViewById(rootView, id);
        if (secondSectionSwitch4 == null) {
          break missingId;
        }

        id = R.id.ug;
        LinearLayout secondSectionRow4 = ViewBindings.findChildViewById(rootView, id);
        if (secondSectionRow4 == null) {
          break missingId;
        }

        id = R.id.vg;
        Flow secondSectionFlow = ViewBindings.findChildViewById(rootView, id);
        if (secondSectionFlow == null) {
          break missingId;
        }

        id = R.id.wg;
        TextView secondSectionTitle = ViewBindings.findChildViewById(rootView, id);
        if (secondSectionTitle == null) {
          break missingId;
        }

        id = R.id.xg;
        TextView secondSectionSubtitle = ViewBindings.findChildViewById(rootView, id);
        if (secondSectionSubtitle == null) {
          break missingId;
        }

        // The toolbar container is the last required view; control reaches the constructor only
        // after it is found.
        id = R.id.hk;
        FrameLayout toolbar = ViewBindings.findChildViewById(rootView, id);
        if (toolbar == null) {
          break missingId;
        }

        // The cast is unchecked, so bind requires the root to be a ConstraintLayout; a root of
        // another type would pass every lookup and then fail here with ClassCastException.
        return new ScreenNotificationSettingsBinding((ConstraintLayout) rootView, backButton, content,
            firstSectionSwitch1, firstSectionRow1, firstSectionSwitch2, firstSectionRow2,
            firstSectionSwitch3, firstSectionRow3, firstSectionSwitch4, firstSectionRow4,
            firstSectionSwitch5, firstSectionRow5, firstSectionFlow, firstSectionTitle, firstSectionSubtitle,
            loading, secondSectionMainSwitch, secondSectionHeader, secondSectionIcon, secondSectionHeaderText,
            secondSectionSwitch1, secondSectionRow1, secondSectionSwitch2, secondSectionRow2,
            secondSectionSwitch3, secondSectionRow3, secondSectionSwitch4, secondSectionRow4,
            secondSectionFlow, secondSectionTitle, secondSectionSubtitle, toolbar);
      }
    }
    // Reached through a break or the skipped first check, with id naming the view that was not
    // found; getResourceName turns it into the full resource name and throws
    // Resources.NotFoundException itself if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that does not match this binding stops at the first bind call with an unchecked
    // exception, so callers of bind and inflate are not forced to catch anything.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
