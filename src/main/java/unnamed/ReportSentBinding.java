/*
 * Gives typed access to the sheet_report_sent layout. inflate builds it and calls bind, which
 * finds the title text and the OK button under the LinearLayout root, or throws naming the first
 * id not found.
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
 * Binding for sheet_report_sent: the report-sent sheet (ReportSentFragment): message and OK button.
 */
public final class ReportSentBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;
  @NonNull
  public final android.widget.TextView titleText;
  @NonNull
  public final android.widget.Button okButton;

  private ReportSentBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView titleText, @NonNull android.widget.Button okButton) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.okButton = okButton;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportSentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching happens on the next lines when
    // requested.
    View root = inflater.inflate(R.layout.sheet_report_sent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportSentBinding bind(@NonNull View rootView) {
    // id always holds the id currently being searched, so a break skips the return and reaches the
    // throw with the missing view's id.
    int id;
    missingId: {
      id = R.id.report_sent_title;
      android.widget.TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      id = R.id.report_sent_ok;
      android.widget.Button okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }
      // Requires the layout's root to be a LinearLayout, or the cast throws.
      return new ReportSentBinding((android.widget.LinearLayout) rootView, titleText, okButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
