/*
 * Two static helpers. One reads the platform emoji consistency set through reflection and returns
 * an empty set if that fails. The other reads a string resource through the Resources held in a
 * composition scope.
 */
package unnamed;

import android.content.res.Resources;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.Iterator;
import java.util.Set;

public abstract class EmojiCompatHelper {

    public static Set loadConsistencySet() {
        Class clazz;
        Method method;
        Iterator iterator;

        try {
            // Looking up the class by name keeps the code working where the class does not exist.
            // Any Throwable thrown in this block returns the empty set.
            clazz = Class.forName("android.text.EmojiConsistency");
            method = clazz.getMethod("getEmojiConsistencySet", (Class[]) null);
            Object result = method.invoke(null, (Object[]) null);
            if (result == null) {
                return Collections.EMPTY_SET;
            }
            Set set = (Set) result;
            iterator = set.iterator();
            // The set is returned only if every element is an int[]. The first element of any
            // other type exits the loop, and the empty set is returned.
            while (true) {
                boolean hasNext = iterator.hasNext();
                if (!hasNext) {
                    return set;
                }
                boolean isInstance = iterator.next() instanceof int[];
                if (!isInstance) {
                    break;
                }
            }
            return Collections.EMPTY_SET;
        } catch (Throwable th) {
            return Collections.EMPTY_SET;
        }
    }

    public static final String getString(int i, CompositionScope scope) {
        CompositionKey key = AndroidLocals.RESOURCES;
        // The scope must be a CompositionScopeImpl, or the cast throws ClassCastException.
        return ((Resources) ((CompositionScopeImpl) scope).read(key)).getString(i);
    }
}
