/*
 * View binding whose layout root is a single ImageView. inflate creates the footer layout,
 * optionally attaches it to a parent, and bind wraps the root.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import ru.talvira.app.R;

public final class FooterBinding implements ViewBinding {
    public final ImageView imageView;

    public FooterBinding(ImageView imageView) {
        this.imageView = imageView;
    }

    public static FooterBinding bind(View view) {
        if (view == null) {
            Logger3.throwNullPointer("rootView");
            return null;
        }
        // The root is cast directly, so the layout's top element must be an ImageView or a
        // ClassCastException follows.
        return new FooterBinding((ImageView) view);
    }

    public static FooterBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    public final View getRoot() {
        return this.imageView;
    }

    public static FooterBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Passing z true with a null parent fails at addView, so attaching needs a real parent.
        View inflate = layoutInflater.inflate(R.layout.item_reminder_footer, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
