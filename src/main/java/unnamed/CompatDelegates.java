/*
 * Static helpers that build ra2 components through the qa2 builder, either from a fixed
 * name/version pair or from a Context through an extractor. A separate helper resolves the package
 * name from a resource.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;

public abstract class CompatDelegates {
    /**
     * Single-bit masks from 16 down to 1.
     */
    public static final int[] BIT_MASKS = new int[]{16, 8, 4, 2, 1};

    public static ra2 createComponentFromStrings(String name, String version) {
        uz0 component = new uz0(name, version);
        qa2 builder = ra2.b(uz0.class);
        builder.b = 1;
        builder.g = new IndexedFactory(component, 0);
        return builder.b();
    }

    public static String resolvePackageName(Context context) {
        // Falls back to the context's own package name when the resource does not exist.
        try {
            return context.getResources().getResourcePackageName(2131952220);
        } catch (Resources.NotFoundException ignored) {
            return context.getPackageName();
        }
    }

    public static ra2 createContextComponent(String packageName, sv3 extractor) {
        qa2 builder = ra2.b(uz0.class);
        builder.b = 1;
        // Declares Context as a dependency, so the extractor callback can read it.
        builder.a(l83.b(Context.class));
        builder.g = new SwitchCallback(12, packageName, extractor);
        return builder.b();
    }
}
