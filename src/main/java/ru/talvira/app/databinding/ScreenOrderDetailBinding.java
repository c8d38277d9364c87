/*
 * Binds a layout with a toolbar, two toolbar buttons, a swipe-to-refresh list, an info panel and
 * an overlay container to typed fields. inflate creates the view tree and passes it to bind, which
 * looks up each required view in a fixed order and wraps the two toolbar-button sub-layouts in
 * their own binding classes before the other lookups run. The first view not found ends bind with
 * a NullPointerException naming its resource.
 */
package ru.talvira.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.talvira.app.R;

public final class ScreenOrderDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComponentToolbarButtonStartArrowBackBinding backButton;

  /**
   * Second nested binding, for the end-side toolbar button; like backButton, it is built by its
   * own bind call and exposes that sub-layout's views.
   */
  @NonNull
  public final ComponentToolbarButtonEndMoreBinding moreButton;

  @NonNull
  public final RecyclerView content;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextView panelLabel;

  @NonNull
  public final ConstraintLayout panel;

  @NonNull
  public final TextView panelValue;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final FrameLayout overlayContainer;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView toolbarSubtitle;

  @NonNull
  public final FrameLayout toolbar;

  /**
   * Only bind calls this private constructor, after every lookup has succeeded. Several parameters
   * share TextView or FrameLayout, so the argument order in bind must match this signature, or
   * views end up in the wrong fields without a compile error.
   */
  private ScreenOrderDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComponentToolbarButtonStartArrowBackBinding backButton,
      @NonNull ComponentToolbarButtonEndMoreBinding moreButton, @NonNull RecyclerView content,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull TextView panelLabel, @NonNull ConstraintLayout panel,
      @NonNull TextView panelValue, @NonNull TextView infoText, @NonNull FrameLayout overlayContainer, @NonNull TextView toolbarTitle,
      @NonNull TextView toolbarSubtitle, @NonNull FrameLayout toolbar) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.moreButton = moreButton;
    this.content = content;
    this.refreshLayout = refreshLayout;
    this.panelLabel = panelLabel;
    this.panel = panel;
    this.panelValue = panelValue;
    this.infoText = infoText;
    this.overlayContainer = overlayContainer;
    this.toolbarTitle = toolbarTitle;
    this.toolbarSubtitle = toolbarSubtitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and attached by hand so that bind receives the layout's own root;
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.t5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenOrderDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.t1;
      View backButtonView = ViewBindings.findChildViewById(rootView, id);
      // Both sub-layout buttons use the positive-check form, so the block nests two levels deep:
      // if either view is missing, control falls out with id holding that button's id (R.id.t1 or
      // R.id.b2) and reaches the throw.
      if (backButtonView != null) {
        ComponentToolbarButtonStartArrowBackBinding backButton = ComponentToolbarButtonStartArrowBackBinding.bind(backButtonView);
        id = R.id.b2;
        View moreButtonView = ViewBindings.findChildViewById(rootView, id);
        if (moreButtonView != null) {
          // Built before the content lookup, so a problem inside the more-button sub-layout is
          // reported by its own binding class first.
          ComponentToolbarButtonEndMoreBinding moreButton = ComponentToolbarButtonEndMoreBinding.bind(moreButtonView);
          id = R.id.d4;
          RecyclerView content = ViewBindings.findChildViewById(rootView, id);
          if (content == null) {
            break missingId;
          }

          // content and refreshLayout are separate searches under rootView; bind checks only that
          // both exist somewhere below the root, not that one sits inside the other.
          id = R.id.f4;
          SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
          if (refreshLayout == null) {
            break missingId;
          }

          id = R.id.zb;
          TextView panelLabel = ViewBindings.findChildViewById(rootView, id);
          if (panelLabel == null) {
            break missingId;
          }

          id = R.id.Ab;
          ConstraintLayout panel = ViewBindings.findChildViewById(rootView, id);
          if (panel == null) {
            break missingId;
          }

          id = R.id.Bb;
          TextView panelValue = ViewBindings.findChildViewById(rootView, id);
          if (panelValue == null) {
            break missingId;
          }

          id = R.id.wb;
          TextView infoText = ViewBindings.findChildViewById(rootView, id);
          if (infoText == null) {
            break missingId;
          }

          id = R.id.Hf;
          FrameLayout overlayContainer = ViewBindings.findChildViewById(rootView, id);
          if (overlayContainer == null) {
            break missingId;
          }

          id = R.id.Yj;
          TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
          if (toolbarTitle == null) {
            break missingId;
          }

          id = R.id.ck;
          TextView toolbarSubtitle = ViewBindings.findChildViewById(rootView, id);
          if (toolbarSubtitle == null) {
            break missingId;
          }

          id = R.id.hk;
          FrameLayout toolbar = ViewBindings.findChildViewById(rootView, id);
          if (toolbar == null) {
            break missingId;
          }

          // Unchecked cast: the layout's root must be a ConstraintLayout, or this throws
          // ClassCastException after every lookup has passed.
          return new ScreenOrderDetailBinding((ConstraintLayout) rootView, backButton, moreButton, content, refreshLayout,
              panelLabel, panel, panelValue, infoText, overlayContainer, toolbarTitle, toolbarSubtitle, toolbar);
        }
      }
    }
    // id is the last value assigned, that is, the lookup that failed; for example, if panelValue
    // is missing, the message ends with the resource name for R.id.Bb.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
