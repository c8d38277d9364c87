/*
 * Inflates the hint item layout and binds its icon and label views. When a lookup fails, it logs
 * the first missing view and returns null.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ru.talvira.app.R;

public final class HintItemBinding implements ViewBinding {
    public final LinearLayout root;

    public final ImageView icon;

    public final TextView label;

    public HintItemBinding(ImageView icon, LinearLayout root, TextView label) {
        this.root = root;
        this.icon = icon;
        this.label = label;
    }

    @Override
    public final View getRoot() {
        return root;
    }

    public static HintItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation never attaches the view itself. The root is added to the parent only when
     * attachToParent is true, and in that case parent must be non-null.
     */
    public static HintItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_hint, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The id variable follows the lookup in progress, so the log names the first missing view.
     * With the icon found but no label, for example, it reports R.id.label. The root must be a
     * LinearLayout for the cast to succeed.
     */
    public static HintItemBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.icon;
            ImageView icon = (ImageView) ViewFinder.findView(rootView, R.id.icon);
            if (icon != null) {
                id = R.id.label;
                TextView label = (TextView) ViewFinder.findView(rootView, R.id.label);
                if (label != null) {
                    return new HintItemBinding(icon, (LinearLayout) rootView, label);
                }
                break missingId;
            }
        }
        TaskDispatcher2.logError("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }
}
