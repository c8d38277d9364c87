/*
 * Describes an icon whose image comes from either a Drawable (type 0) or a String (type 1), kept
 * in source, with kind and the selection callback fixed at construction. No constructor sets
 * bounds or labelIndex.
 */
package unnamed;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import kotlin.jvm.functions.Function1;

public final class IconSpec {
    public RectF bounds;
    public final int kind;
    public int labelIndex;
    public final Function1 onSelected;
    public Object source;
    public int type;

    public IconSpec(int i, Function1 function1) {
        this.kind = i;
        this.onSelected = function1;
    }

    public IconSpec(Drawable drawable, int i, CartScreenHandler cartScreenHandler) {
        this(i, cartScreenHandler);
        this.type = 0;
        this.source = drawable;
    }

    public IconSpec(String str, int i, Function1 function1) {
        this(i, function1);
        this.type = 1;
        // getClass throws NullPointerException on a null string, rejecting it before it is stored.
        str.getClass();
        this.source = str;
    }
}
