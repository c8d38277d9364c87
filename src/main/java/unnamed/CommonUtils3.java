/*
 * Collects small stateless static helpers used from many places. They include switch tables that
 * turn small integer codes into names or back (visibility, SVG unit, platform, change type,
 * terminal state) and a routine that applies a fragment view's final state to the view tree. They
 * also include hash-combining steps of the form (hash + result) * prime, string builders for
 * messages, and null checks done with getClass(). No method keeps state, so any can be called in
 * any order.
 */
package unnamed;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.fragment.app.FragmentManager;

import java.util.List;
import java.util.Map;

import org.xml.sax.Attributes;

import ru.talvira.app.model.local.Text;
import kotlin.jvm.internal.ReflectionFactory;

public abstract class CommonUtils3 {
    /**
     * Codes 1 to 4 map to names; any other value, including 0, yields the literal string "null"
     * rather than a null reference.
     */
    public static String visibilityName(int visibility) {
        switch (visibility) {
            case 1:
                return "REMOVED";
            case 2:
                return "VISIBLE";
            case 3:
                return "GONE";
            case 4:
                return "INVISIBLE";
        }
        return "null";
    }
    /**
     * Maps an SVG unit suffix to a 1-based code in the order checked, e.g. "cm" gives 5 and
     * "percent" gives 9. Matching is exact and case-sensitive, so "PX" falls through. Null and
     * unknown names are handed to TaskDispatcher2 helpers with a message, and 0 is returned only
     * if those calls come back.
     */
    public static int parseUnit(String name) {
        if (name == null) {
            TaskDispatcher2.throwNullPointer("Name is null");
            return 0;
        }
        if (name.equals("px")) {
            return 1;
        }
        if (name.equals("em")) {
            return 2;
        }
        if (name.equals("ex")) {
            return 3;
        }
        if (name.equals("in")) {
            return 4;
        }
        if (name.equals("cm")) {
            return 5;
        }
        if (name.equals("mm")) {
            return 6;
        }
        if (name.equals("pt")) {
            return 7;
        }
        if (name.equals("pc")) {
            return 8;
        }
        if (name.equals("percent")) {
            return 9;
        }
        TaskDispatcher2.throwIllegalArgumentMessage("No enum constant com.caverock.androidsvg.SVG.Unit.".concat(name));
        return 0;
    }
    /**
     * finalState is mapped through ArrayUtils.ordinalOf to 0..3: remove, visible, gone, invisible.
     * Log strings are only built when FragmentManager verbose logging (level 2) is on.
     */
    public static final void applyStateToView(int finalState, View view, ViewGroup container) {
        // The getClass() calls throw NullPointerException on a null view or container before any
        // change is made.
        view.getClass();
        container.getClass();
        if (FragmentManager.isLoggingEnabled(2)) Log.v("FragmentManager", "SpecialEffectsController: Calling apply state");
        switch (ArrayUtils.ordinalOf(finalState)) {
            case 0:
                // Removal uses the view's actual parent, which may differ from container; a view
                // with no ViewGroup parent is left untouched.
                ViewParent parent = view.getParent();
                ViewGroup parentContainer = parent instanceof ViewGroup ? (ViewGroup) parent : null;
                if (parentContainer != null) {
                    if (FragmentManager.isLoggingEnabled(2)) {
                        Log.v("FragmentManager", "SpecialEffectsController: Removing view " + view + " from container " + parentContainer);
                    }
                    parentContainer.removeView(view);
                    break;
                }
                break;
            case 1:
                if (FragmentManager.isLoggingEnabled(2)) {
                    Log.v("FragmentManager", "SpecialEffectsController: Setting view " + view + " to VISIBLE");
                }
                ViewParent p2 = view.getParent();
                ViewGroup g2 = p2 instanceof ViewGroup ? (ViewGroup) p2 : null;
                // The view is added to container only when it has no ViewGroup parent, so an
                // attached view is not passed to addView, which rejects a child that already has a
                // parent.
                if (g2 == null) {
                    if (FragmentManager.isLoggingEnabled(2)) {
                        Log.v("FragmentManager", "SpecialEffectsController: Adding view " + view + " to Container " + container);
                    }
                    container.addView(view);
                }
                // The values 0, 8 and 4 used in this switch are View.VISIBLE, View.GONE and
                // View.INVISIBLE.
                view.setVisibility(0);
                break;
            case 2:
                if (FragmentManager.isLoggingEnabled(2)) {
                    Log.v("FragmentManager", "SpecialEffectsController: Setting view " + view + " to GONE");
                }
                view.setVisibility(8);
                break;
            case 3:
                if (FragmentManager.isLoggingEnabled(2)) {
                    Log.v("FragmentManager", "SpecialEffectsController: Setting view " + view + " to INVISIBLE");
                }
                view.setVisibility(4);
                break;
        }
    }
    /**
     * Codes 1 to 3 are non-terminal and 4 and 5 terminal; any other value reaches throw null,
     * which throws NullPointerException.
     */
    public static boolean isTerminalState(int i) {
        switch (i) {
            case 1:
            case 2:
            case 3:
                return false;
            case 4:
            case 5:
                return true;
            default:
                throw null;
        }
    }
    /**
     * Values outside 1 to 6 throw NullPointerException through throw null.
     */
    public static String platformName(int i) {
        switch (i) {
            case 1: return "kotlin";
            case 2: return "unity";
            case 3: return "flutter";
            case 4: return "unreal-engine";
            case 5: return "godot";
            case 6: return "react-native";
            default: throw null;
        }
    }
    /**
     * Each hashCombine step adds a field hash to the running result and multiplies by prime, with
     * int overflow wrapping silently. For example, result 0, prime 31 and b true gives (1231 + 0)
     * * 31 = 38161. Chained calls fold fields in order, so reordering calls changes the hash.
     */
    public static int hashCombineDouble(double d, int result, int prime) {
        return (Double.hashCode(d) + result) * prime;
    }
    /**
     * Argument order differs between these helpers (value first or last), so check each signature
     * when chaining. A null s, obj or m throws NullPointerException from hashCode().
     */
    public static int hashCombineString(int result, int prime, String s) {
        return (s.hashCode() + result) * prime;
    }
    public static int hashCombineBoolean(int result, boolean b, int prime) {
        return (Boolean.hashCode(b) + result) * prime;
    }
    public static int hashCombineObject(TextStyle2 obj, int result, int prime) {
        return (obj.hashCode() + result) * prime;
    }
    public static int hashCombineMap(Map m, int result, int prime) {
        return (m.hashCode() + result) * prime;
    }
    /**
     * Resolves the attribute's local name through AttributeKind.fromName and returns that
     * constant's position in its enum.
     */
    public static int getAttributeTypeOrdinal(Attributes attrs, int index) {
        return AttributeKind.fromName(attrs.getLocalName(index)).ordinal();
    }
    public static int hashCombineText(Text obj, int result, int prime) {
        return (obj.hashCode() + result) * prime;
    }
    /**
     * Returns the exception without throwing it, so the caller must throw; value is only checked
     * for null.
     */
    public static ClassCastException newClassCastException(Object value) {
        value.getClass();
        return new ClassCastException();
    }
    public static String concatIntToString(int value, String prefix) {
        return new StringBuilder(prefix).append(value).toString();
    }
    /**
     * Appends to the caller's builder, so sb keeps the added text after the call, and returns the
     * whole builder content, not just the type name.
     */
    public static String appendTypeName(ReflectionFactory classFactory, Class type, StringBuilder sb) {
        sb.append(classFactory.typeName(type));
        return sb.toString();
    }
    public static String appendClassToString(Class type, String prefix) {
        return new StringBuilder(prefix).append(type).toString();
    }
    public static String concatIntAndChar(String prefix, int value, char suffix) {
        return new StringBuilder(prefix).append(value).append(suffix).toString();
    }
    public static String appendClassAndString(String prefix, Class type, String suffix) {
        return new StringBuilder(prefix).append(type).append(suffix).toString();
    }
    public static String concatThreeStrings(String prefix, String sep, String suffix) {
        return new StringBuilder(prefix).append(sep).append(suffix).toString();
    }
    /**
     * The ints are placed between the strings: ("(", ", ", ")", 3, 4) gives "(3, 4)".
     */
    public static String concatWithInts(String prefix, String sep, String suffix, int a, int b) {
        return new StringBuilder(prefix).append(a).append(sep).append(b).append(suffix).toString();
    }
    /**
     * This and the next two appendX helpers mutate sb and return its full text.
     */
    public static String appendIntAndChar(StringBuilder sb, int value, char suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }
    public static String appendListAndChar(StringBuilder sb, List list, char suffix) {
        sb.append(list);
        sb.append(suffix);
        return sb.toString();
    }
    public static String appendBooleanAndChar(StringBuilder sb, boolean value, char suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }
    /**
     * Returns the builder itself rather than a String, so the caller can keep appending.
     */
    public static StringBuilder buildWithLong(String prefix, long value, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix);
    }
    // addMappedPair: CameraX's quality-to-size mapping outline (library code, no caller in the tree); its `Defaults.defaultOptions` is no member of unnamed.Defaults.
    public static void reportIfNotNull(Object value) {
        // Null passes silently; any non-null value throws ClassCastException.
        if (value == null) return;
        throw new ClassCastException();
    }
    /**
     * Checks run in order a to e, so the first null argument is the one that raises
     * NullPointerException.
     */
    public static void requireNonNullAll(String a, String b, String c, String d, String e) {
        a.getClass();
        b.getClass();
        c.getClass();
        d.getClass();
        e.getClass();
    }
    /**
     * Unknown codes give the string "null", as in visibilityName.
     */
    public static String changeTypeName(int type) {
        switch (type) {
            case 1:
                return "NONE";
            case 2:
                return "ADDING";
            case 3:
                return "REMOVING";
        }
        return "null";
    }
}
