/*
 * View binding for the web content layout: inflate builds the view tree, can attach it to a
 * parent, and passes it to bind. bind looks up five required children in a fixed order and stops
 * at the first one missing. The resource name of that ID is then reported through
 * throwNullPointer. Four of the five children are kept, along with the ConstraintLayout root.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.talvira.app.R;

public final class WebContentBinding implements ViewBinding {

    /**
     * Convenience form that has no parent and does not attach.
     */
    public static WebContentBinding inflate(final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public WebContentBinding(final ConstraintLayout rootView, final ImageView image, final WebView webView, final TextView title, final FrameLayout container) {
        this.rootView = rootView;
        this.image = image;
        this.webView = webView;
        this.title = title;
        this.container = container;
    }

    public static WebContentBinding bind(
            final View view
    ) {
        // i always holds the ID being looked up, so it names the missing view when a lookup fails.
        // Example: image, content and web view found but title missing leaves i at
        // web_content_title, and that resource name ends the message.
        int i = R.id.web_content_image;
        final ImageView image = (ImageView) ViewBindings.findChildViewById(view, R.id.web_content_image);
        if (image != null) {
            i = R.id.web_content_content;
            // The content layout must be present but is not stored; only the image, web view,
            // title and container reach the binding.
            final LinearLayout content = (LinearLayout) ViewBindings.findChildViewById(view, R.id.web_content_content);
            if (content != null) {
                i = R.id.web_content_web_view;
                final WebView webView = (WebView) ViewBindings.findChildViewById(view, R.id.web_content_web_view);
                if (webView != null) {
                    i = R.id.web_content_title;
                    final TextView title = (TextView) ViewBindings.findChildViewById(view, R.id.web_content_title);
                    if (title != null) {
                        i = R.id.web_content_container;
                        final FrameLayout container = (FrameLayout) ViewBindings.findChildViewById(view, R.id.web_content_container);
                        if (container != null) {
                            // The root cast throws ClassCastException if the layout's root is not
                            // a ConstraintLayout; each child cast above fails the same way if the
                            // layout declares a different view type under that ID.
                            return new WebContentBinding(
                                    (ConstraintLayout) view, image, webView, title, container);
                        }
                    }
                }
            }
        }
        final String resourceName = view.getResources().getResourceName(i);
        final String prefix = "Missing required view with ID: ";
        // The null return below is reached only if throwNullPointer returns normally.
        TaskDispatcher2.throwNullPointer(prefix.concat(resourceName));
        return null;
    }

    public static WebContentBinding inflate(
            final LayoutInflater inflater,
            final ViewGroup parent,
            final boolean attachToParent
    ) {
        // Inflating unattached keeps the layout as the returned root; attachToParent true needs a
        // non-null parent, or addView throws NullPointerException.
        final View inflate = inflater.inflate(R.layout.web_content, parent, false);
        if (attachToParent) {
            parent.addView(inflate);
        }
        return WebContentBinding.bind(inflate);
    }

    public final ConstraintLayout rootView;

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public final ImageView image;
    public final WebView webView;
    public final TextView title;
    public final FrameLayout container;
}
