/*
 * Gives the rules page's code typed access to its toolbar, back button, title, pull-to-refresh
 * wrapper, content frame, web view and error text. inflate creates the view tree of rules_screen
 * and passes it to bind. bind finds each required child by ID in a fixed order. The first child
 * not found aborts binding with an exception that names its resource, so a returned binding holds
 * every view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.talvira.app.R;

/**
 * Binding for rules_screen: a rules page (ARulesScreen).
 */
public final class RulesBinding implements ViewBinding {
  /**
   * The layout's root, which getRoot hands out. bind casts the passed view to this type, so
   * another root type fails there.
   */
  @NonNull
  private final android.widget.LinearLayout rootView;
  @NonNull
  public final android.widget.LinearLayout tbToolbar;
  @NonNull
  public final android.widget.ImageView flBack;
  @NonNull
  public final android.widget.TextView tvTitle;
  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout srlRefresh;
  @NonNull
  public final android.widget.FrameLayout flContent;
  @NonNull
  public final android.webkit.WebView wvWebView;
  @NonNull
  public final android.widget.TextView vbsError;

  private RulesBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.LinearLayout tbToolbar, @NonNull android.widget.ImageView flBack, @NonNull android.widget.TextView tvTitle, @NonNull androidx.swiperefreshlayout.widget.SwipeRefreshLayout srlRefresh, @NonNull android.widget.FrameLayout flContent, @NonNull android.webkit.WebView wvWebView, @NonNull android.widget.TextView vbsError) {
    this.rootView = rootView;
    this.tbToolbar = tbToolbar;
    this.flBack = flBack;
    this.tvTitle = tvTitle;
    this.srlRefresh = srlRefresh;
    this.flContent = flContent;
    this.wvWebView = wvWebView;
    this.vbsError = vbsError;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a detached tree: with no parent, nothing is attached and no parent layout params apply
   * to the root.
   */
  @NonNull
  public static RulesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RulesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root itself instead of parent, and
    // bind expects that root.
    View root = inflater.inflate(R.layout.rules_screen, parent, false);
    // parent must be non-null whenever attachToParent is true, because it is attached here by
    // hand.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RulesBinding bind(@NonNull View rootView) {
    // id always holds the ID looked up last, so after a break it names the view that was missing.
    int id;
    // Every lookup that returns null breaks out of this labelled block, and only a complete set
    // reaches the return inside it.
    missingId: {
      id = R.id.rules_screen_tb_toolbar;
      // findChildViewById searches below the root and gives null when no view has the ID. Its
      // result is cast to the declared type, so a type mismatch in the layout fails here.
      android.widget.LinearLayout tbToolbar = ViewBindings.findChildViewById(rootView, id);
      if (tbToolbar == null) {
        break missingId;
      }
      id = R.id.rules_screen_fl_back;
      android.widget.ImageView flBack = ViewBindings.findChildViewById(rootView, id);
      if (flBack == null) {
        break missingId;
      }
      id = R.id.rules_screen_tv_title;
      android.widget.TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }
      id = R.id.rules_screen_srl_refresh;
      androidx.swiperefreshlayout.widget.SwipeRefreshLayout srlRefresh = ViewBindings.findChildViewById(rootView, id);
      if (srlRefresh == null) {
        break missingId;
      }
      id = R.id.rules_screen_fl_content;
      android.widget.FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }
      id = R.id.rules_screen_wv_web_view;
      android.webkit.WebView wvWebView = ViewBindings.findChildViewById(rootView, id);
      if (wvWebView == null) {
        break missingId;
      }
      id = R.id.rules_screen_vbs_error;
      android.widget.TextView vbsError = ViewBindings.findChildViewById(rootView, id);
      if (vbsError == null) {
        break missingId;
      }
      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new RulesBinding((android.widget.LinearLayout) rootView, tbToolbar, flBack, tvTitle, srlRefresh, flContent, wvWebView, vbsError);
    }
    // Example: with the title absent, id is rules_screen_tv_title, so the message ends with its
    // full resource name in the form package:id/rules_screen_tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
