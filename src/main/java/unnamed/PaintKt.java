/*
 * newPaint wraps a new Paint built with flags 7 in a DependencyFactory; keyOf turns a StringPair
 * or a HashedPair into a StringKey.
 */
package unnamed;

import android.graphics.Paint;

public abstract class PaintKt {
    public static final DependencyFactory newPaint() {
        return new DependencyFactory(new Paint(7));
    }

    public static StringKey keyOf(NamedCallable v) {
        // A StringPair's parts are joined with no separator, so "ab" and "c" give "abc"; getClass
        // throws NullPointerException if either part is null.
        if (v instanceof StringPair) {
            StringPair pair = (StringPair) v;
            String left = pair.left;
            String right = pair.right;
            left.getClass();
            right.getClass();
            return new StringKey(left.concat(right));
        } else if (v instanceof HashedPair) {
            HashedPair hashed = (HashedPair) v;
            String left = hashed.left;
            String right = hashed.right;
            left.getClass();
            right.getClass();
            return new StringKey(CollectionUtils2.join('#', left, right));
        } else {
            ErrorReporter.unreachable();
            return null;
        }
    }
}
