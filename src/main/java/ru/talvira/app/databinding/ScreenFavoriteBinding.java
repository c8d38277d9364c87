/*
 * Binds the favorites screen layout, R.layout.screen_favorite, to twenty typed fields. The fields
 * cover the scroll area, pager and tabs, an empty-state group, a loading widget, and three layout,
 * title and price groups. inflate builds the view tree and calls bind. bind looks up each required
 * view by ID and passes them to the private constructor. If one lookup fails, the whole bind fails
 * with an error naming that ID, so no partly built binding escapes.
 */
package ru.talvira.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import ru.talvira.app.R;

public final class ScreenFavoriteBinding implements ViewBinding {
  /**
   * Filled by casting the view passed to bind. A root that is not a ConstraintLayout fails with
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NestedScrollView scrollContent;

  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final TextView textTitle;

  /**
   * Holds the included loading widget's own binding, created from the view at R.id.loading_state,
   * not the view itself.
   */
  @NonNull
  public final WidgetLoadingBinding loadingState;

  @NonNull
  public final TextView textSubtitle;

  /**
   * Found by R.id.empty_layout. Like the other fields, it is only a reference; nothing here sets
   * its visibility.
   */
  @NonNull
  public final ConstraintLayout emptyLayout;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final ConstraintLayout layoutFirst;

  @NonNull
  public final TextView textFirstTitle;

  @NonNull
  public final TextView textFirstPrice;

  @NonNull
  public final ConstraintLayout layoutSecond;

  @NonNull
  public final TextView textSecondTitle;

  @NonNull
  public final TextView textSecondPrice;

  @NonNull
  public final ConstraintLayout layoutThird;

  @NonNull
  public final TextView textThirdTitle;

  @NonNull
  public final TextView textThirdPrice;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final FrameLayout frameFooter;

  /**
   * Bound to R.id.toolbar_title, even though the field's name suggests a footer.
   */
  @NonNull
  public final TextView textFooter;

  /**
   * Bound to R.id.toolbar, which this layout must give to a FrameLayout.
   */
  @NonNull
  public final FrameLayout frameOverlay;

  /**
   * Private, so instances come only from bind after every argument has passed its null check.
   */
  private ScreenFavoriteBinding(@NonNull ConstraintLayout rootView,
      @NonNull NestedScrollView scrollContent, @NonNull ImageView imageIcon,
      @NonNull TextView textTitle, @NonNull WidgetLoadingBinding loadingState,
      @NonNull TextView textSubtitle, @NonNull ConstraintLayout emptyLayout,
      @NonNull ViewPager2 pager, @NonNull ConstraintLayout layoutFirst,
      @NonNull TextView textFirstTitle, @NonNull TextView textFirstPrice,
      @NonNull ConstraintLayout layoutSecond, @NonNull TextView textSecondTitle,
      @NonNull TextView textSecondPrice, @NonNull ConstraintLayout layoutThird,
      @NonNull TextView textThirdTitle, @NonNull TextView textThirdPrice, @NonNull TabLayout tabs,
      @NonNull FrameLayout frameFooter, @NonNull TextView textFooter,
      @NonNull FrameLayout frameOverlay) {
    this.rootView = rootView;
    this.scrollContent = scrollContent;
    this.imageIcon = imageIcon;
    this.textTitle = textTitle;
    this.loadingState = loadingState;
    this.textSubtitle = textSubtitle;
    this.emptyLayout = emptyLayout;
    this.pager = pager;
    this.layoutFirst = layoutFirst;
    this.textFirstTitle = textFirstTitle;
    this.textFirstPrice = textFirstPrice;
    this.layoutSecond = layoutSecond;
    this.textSecondTitle = textSecondTitle;
    this.textSecondPrice = textSecondPrice;
    this.layoutThird = layoutThird;
    this.textThirdTitle = textThirdTitle;
    this.textThirdPrice = textThirdPrice;
    this.tabs = tabs;
    this.frameFooter = frameFooter;
    this.textFooter = textFooter;
    this.frameOverlay = frameOverlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no container LayoutParams until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams while attach is kept false, so attaching happens only
    // through the explicit addView below.
    View root = inflater.inflate(R.layout.screen_favorite, parent, false);
    // When this is true, parent must be non-null; addView on a null parent throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenFavoriteBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The break target sits after this block. Reaching it means id holds the failed ID, and the
    // code there throws.
    missingId: {
      id = R.id.favorites_scroll;
      // findChildViewById looks below rootView, not at rootView itself, and infers the result type
      // from this variable. A view of the wrong class at the ID throws ClassCastException instead
      // of the missing-view error.
      NestedScrollView scrollContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollContent == null) {
        break missingId;
      }

      id = R.id.image_icon;
      ImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.loading_state;
      View loadingState = ViewBindings.findChildViewById(rootView, id);
      if (loadingState == null) {
        break missingId;
      }
      // The found view becomes the root of the included widget's binding before the lookup moves
      // on to R.id.text_subtitle.
      WidgetLoadingBinding binding_loadingState = WidgetLoadingBinding.bind(loadingState);

      id = R.id.text_subtitle;
      TextView textSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textSubtitle == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      ConstraintLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      // Uses R.id.favorites_pager, and the tabs further down use R.id.favorites_tabs, not the
      // shorter pager and tabs IDs used in other layouts.
      id = R.id.favorites_pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.layout_first;
      ConstraintLayout layoutFirst = ViewBindings.findChildViewById(rootView, id);
      if (layoutFirst == null) {
        break missingId;
      }

      id = R.id.text_first_title;
      TextView textFirstTitle = ViewBindings.findChildViewById(rootView, id);
      if (textFirstTitle == null) {
        break missingId;
      }

      id = R.id.text_first_price;
      TextView textFirstPrice = ViewBindings.findChildViewById(rootView, id);
      if (textFirstPrice == null) {
        break missingId;
      }

      id = R.id.layout_second;
      ConstraintLayout layoutSecond = ViewBindings.findChildViewById(rootView, id);
      if (layoutSecond == null) {
        break missingId;
      }

      id = R.id.text_second_title;
      TextView textSecondTitle = ViewBindings.findChildViewById(rootView, id);
      if (textSecondTitle == null) {
        break missingId;
      }

      id = R.id.text_second_price;
      TextView textSecondPrice = ViewBindings.findChildViewById(rootView, id);
      if (textSecondPrice == null) {
        break missingId;
      }

      id = R.id.layout_third;
      ConstraintLayout layoutThird = ViewBindings.findChildViewById(rootView, id);
      if (layoutThird == null) {
        break missingId;
      }

      id = R.id.text_third_title;
      TextView textThirdTitle = ViewBindings.findChildViewById(rootView, id);
      if (textThirdTitle == null) {
        break missingId;
      }

      id = R.id.text_third_price;
      TextView textThirdPrice = ViewBindings.findChildViewById(rootView, id);
      if (textThirdPrice == null) {
        break missingId;
      }

      id = R.id.favorites_tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.frame_footer;
      FrameLayout frameFooter = ViewBindings.findChildViewById(rootView, id);
      if (frameFooter == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView textFooter = ViewBindings.findChildViewById(rootView, id);
      if (textFooter == null) {
        break missingId;
      }

      id = R.id.toolbar;
      FrameLayout frameOverlay = ViewBindings.findChildViewById(rootView, id);
      if (frameOverlay == null) {
        break missingId;
      }

      // Nineteen views plus one nested binding go to the constructor in its parameter order.
      // Twelve of the arguments are TextViews or ConstraintLayouts, so a swap between them
      // compiles without error.
      return new ScreenFavoriteBinding((ConstraintLayout) rootView, scrollContent, imageIcon,
          textTitle, binding_loadingState, textSubtitle, emptyLayout, pager, layoutFirst,
          textFirstTitle, textFirstPrice, layoutSecond, textSecondTitle, textSecondPrice,
          layoutThird, textThirdTitle, textThirdPrice, tabs, frameFooter, textFooter, frameOverlay);
    }
    // getResourceName gives package:type/entry, e.g. "ru.talvira.app:id/favorites_tabs" when the
    // tabs are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
