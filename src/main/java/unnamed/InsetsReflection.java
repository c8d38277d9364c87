/*
 * Resolves once, when the class loads, the reflective handles for Drawable.getOpticalInsets and
 * for the left, top, right and bottom fields of android.graphics.Insets. Either every handle is
 * set and available is true, or all are null and available is false, so check available before
 * using any handle.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import kotlin.jvm.internal.Reflection;

public abstract class InsetsReflection {
    /**
     * True only when the method and all four fields were found.
     */
    public static boolean available;
    public static Method opticalInsetsMethod;

    static {
        Field bottom;
        Method method;
        Field left;
        Field top;
        Field right;
        // Any failed lookup clears this, so a partial set of handles is never published.
        boolean found = true;
        try {
            Class<?> clazz = Class.forName("android.graphics.Insets");
            method = Drawable.class.getMethod("getOpticalInsets", new Class[0]);
            left = clazz.getField("left");
            top = clazz.getField("top");
            right = clazz.getField("right");
            bottom = clazz.getField("bottom");
        }
        catch (NoSuchMethodException | ClassNotFoundException | NoSuchFieldException e) {
            found = false;
            top = null;
            right = null;
            bottom = null;
            method = null;
            left = null;
        }
        if (found) {
            opticalInsetsMethod = method;
            leftField = left;
            topField = top;
            rightField = right;
            bottomField = bottom;
            available = true;
        } else {
            opticalInsetsMethod = null;
            leftField = null;
            topField = null;
            rightField = null;
            bottomField = null;
            available = false;
        }
    }

    public static Field bottomField;
    public static Field leftField;
    public static Field rightField;
    public static Field topField;
}
