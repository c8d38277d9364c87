/*
 * Resolves image sources in HTML text to tinted drawables. The source's last path segment is
 * matched against four fixed names; a match loads a drawable resource, applies a color state list
 * as its tint and sets its bounds to its intrinsic size, while an unknown name, a null source or a
 * failed load yields null. Two names share one resource and differ only in tint color.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;

import androidx.core.content.ContextCompat;

import kotlin.text.StringsKt;
import ru.talvira.app.R;

public final class HtmlImageGetter implements Html.ImageGetter {
    public final Context context;

    public HtmlImageGetter(Context context) {
        // getClass makes a null context throw at construction rather than on the first lookup.
        context.getClass();
        this.context = context;
    }

    @Override
    public final Drawable getDrawable(String source) {
        String key;
        Drawable drawable;

        if (source != null) {
            // The key matched below is the part of source after its last '/', not the full source.
            key = StringsKt.substringAfterLast(source, '/', source);
        } else {
            key = null;
        }

        if (key != null) {
            int id;
            // The hash only narrows the choice; each case still compares with equals, so a
            // different string sharing the hash yields null.
            switch (key.hashCode()) {
                case -1101902662:
                    if (!key.equals("heart_12")) {
                        drawable = null;
                    } else {
                        id = R.drawable.ic_html_inline_a;
                        drawable = ContextCompat.getDrawable(context, id);
                        if (drawable != null) {
                            drawable.setTintList(ContextCompat.getColorStateList(context, R.color.icon_tint_secondary));
                        }
                    }
                    break;
                case -1101902658:
                    if (!key.equals("heart_16")) {
                        drawable = null;
                    } else {
                        id = R.drawable.ic_html_inline_b;
                        drawable = ContextCompat.getDrawable(context, id);
                        if (drawable != null) {
                            // mutate() gives this drawable its own state, so the differing tints
                            // that heart_16 and heart_16_active apply to the same resource don't
                            // overwrite each other through shared constant state.
                            drawable = drawable.mutate();
                            drawable.setTintList(ContextCompat.getColorStateList(context, R.color.icon_tint_secondary));
                        }
                    }
                    break;
                case -1101902664:
                    if (!key.equals("heart_10")) {
                        drawable = null;
                    } else {
                        id = R.drawable.ic_html_inline_c;
                        drawable = ContextCompat.getDrawable(context, id);
                        if (drawable != null) {
                            drawable.setTintList(ContextCompat.getColorStateList(context, R.color.icon_tint_secondary));
                        }
                    }
                    break;
                case 545193383:
                    if (!key.equals("heart_16_active")) {
                        drawable = null;
                    } else {
                        // Same resource as heart_16, tinted with a different color state list.
                        id = R.drawable.ic_html_inline_b;
                        drawable = ContextCompat.getDrawable(context, id);
                        if (drawable != null) {
                            drawable = drawable.mutate();
                            drawable.setTintList(ContextCompat.getColorStateList(context, R.color.text_primary_dark));
                        }
                    }
                    break;
                default:
                    drawable = null;
                    break;
            }
        } else {
            drawable = null;
        }

        if (drawable != null) {
            // A Drawable's bounds default to empty, so without this it would draw at zero size;
            // here it takes its intrinsic width and height.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            return drawable;
        }
        return null;
    }
}
