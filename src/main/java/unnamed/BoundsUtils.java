/*
 * Geometry helpers that turn a coordinate node into rectangles, plus script-style reduce and
 * filter over a ValueArray. boundingBox asks the parent to measure the node, or falls back to the
 * node's own packed size. boundsWithClip measures against the topmost node found by findRoot, can
 * clamp to that root's size, and maps the four corners through the root's transform. Packed longs
 * carry two values, one in the high and one in the low 32 bits. reduceArray and filterArray skip
 * missing indices and call a script function for each element.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

public abstract class BoundsUtils {
    /**
     * Shared empty map, built in the static initializer from length-0 arrays so it holds no
     * entries.
     */
    public static final LongKeyArrayMap EMPTY;

    /**
     * Returns the receiver's box in its parent's space; a node with no parent is placed at the
     * origin at its own packed integer size.
     */
    public static final BoundsRect boundingBox(Coordinates receiver) {
        Coordinates parent = receiver.getParent();
        if (parent == null) {
            // The size packs the width into the high and the height into the low 32 bits
            return new BoundsRect(0.0F, 0.0F, (int) (receiver.getSize() >> 32), (int) (receiver.getSize() & 0xffffffffL));
        } else {
            return parent.measureBounds(receiver, true);
        }
    }

    /**
     * Computes the receiver's box in root space. When isDirty is true each edge is clamped to the
     * root's size: with a 100×50 root, a measured left of -10 and right of 150 become 0 and 100.
     * If the clamped width or height is zero the method returns BoundsRect.EMPTY before any
     * transform, e.g. left 120 and right 150 both clamp to 100.
     */
    public static final BoundsRect boundsWithClip(Coordinates receiver, boolean isDirty) {
        Coordinates root = findRoot(receiver);
        float width = (int) (root.getSize() >> 32);
        float height = (int) (root.getSize() & 0xffffffffL);
        BoundsRect bounds = root.measureBounds(receiver, isDirty);
        float left = bounds.left;
        if (isDirty) {
            if (left < 0.0F) {
                left = 0.0F;
            }
            if (left > width) {
                left = width;
            }
        }

        float top = bounds.top;
        if (isDirty) {
            if (top < 0.0F) {
                top = 0.0F;
            }
            if (top > height) {
                top = height;
            }
        }

        float right = bounds.right;
        if (isDirty) {
            if (right < 0.0F) {
                right = 0.0F;
            }
            if (right > width) {
                right = width;
            }
        }

        float bottom = bounds.bottom;
        if (isDirty) {
            if (bottom < 0.0F) {
                bottom = 0.0F;
            }
            if (bottom > height) {
                bottom = height;
            }
        }

        if (left == right || top == bottom) {
            return BoundsRect.EMPTY;
        }

        // Offsets pack x into the high and y into the low 32 bits
        long topLeft = root.transformPacked((long) Float.floatToRawIntBits(left) << 32 | Float.floatToRawIntBits(top) & 0xffffffffL);
        long topRight = root.transformPacked((long) Float.floatToRawIntBits(right) << 32 | Float.floatToRawIntBits(top) & 0xffffffffL);
        long bottomRight = root.transformPacked((long) Float.floatToRawIntBits(right) << 32 | Float.floatToRawIntBits(bottom) & 0xffffffffL);
        long bottomLeft = root.transformPacked((long) Float.floatToRawIntBits(left) << 32 | Float.floatToRawIntBits(bottom) & 0xffffffffL);
        float x0 = Float.intBitsToFloat((int) (topLeft >> 32));
        float x1 = Float.intBitsToFloat((int) (topRight >> 32));
        float x2 = Float.intBitsToFloat((int) (bottomLeft >> 32));
        float x3 = Float.intBitsToFloat((int) (bottomRight >> 32));
        // Taking min and max over all four transformed corners gives an axis-aligned box that
        // encloses them, whatever order the transform leaves them in.
        float minX = Math.min(x0, Math.min(x1, Math.min(x2, x3)));
        float maxX = Math.max(x0, Math.max(x1, Math.max(x2, x3)));
        float y0 = Float.intBitsToFloat((int) (topLeft & 0xffffffffL));
        float y1 = Float.intBitsToFloat((int) (topRight & 0xffffffffL));
        float y2 = Float.intBitsToFloat((int) (bottomLeft & 0xffffffffL));
        float y3 = Float.intBitsToFloat((int) (bottomRight & 0xffffffffL));
        return new BoundsRect(minX, Math.min(y0, Math.min(y1, Math.min(y2, y3))), maxX, Math.max(y0, Math.max(y1, Math.max(y2, y3))));
    }

    /**
     * Climbs getParent links to the topmost node. If that node is a ComposeMeasureNode, the method
     * keeps following wrapper links and returns the last node it reaches; otherwise it returns the
     * topmost node itself.
     */
    public static final Coordinates findRoot(Coordinates receiver) {
        Coordinates root = receiver;
        Coordinates parent = receiver.getParent();
        while (parent != null) {
            root = parent;
            parent = root.getParent();
        }

        ComposeMeasureNode node;
        if (root instanceof ComposeMeasureNode) {
            node = (ComposeMeasureNode) root;
        } else {
            node = null;
        }
        if (node == null) {
            return root;
        }

        // Follow the wrapper chain to its outermost node
        ComposeMeasureNode outer = node.wrapper;
        while (outer != null) {
            node = outer;
            outer = node.wrapper;
        }
        return node;
    }

    /**
     * Accepts one or two args: the callback first, then an optional initial value. leftToRight
     * sets the walk order, and indices the array does not have are skipped. Each failure goes
     * through a throwing TaskDispatcher2 call.
     */
    public static ScriptValue reduceArray(ValueArray array, ReferenceCounter scope, ArrayList args, boolean leftToRight) {
        ArgumentValidator.requireMinArgs("reduce", args, 1);
        ArgumentValidator.requireMaxArgs("reduce", 2, args);
        ScriptValue first = (ScriptValue) args.get(0);
        // The callback is resolved through the scope's holder, which must be a ViewPagerHolder or
        // the cast throws.
        ScriptValue callback = ((ViewPagerHolder) scope.holder).resolve(scope, first);
        if (!(callback instanceof FunctionValue)) {
            TaskDispatcher2.throwIllegalArgumentMessage("Callback should be a method");
            return null;
        }

        ScriptValue accumulator;
        if (args.size() == 2) {
            ScriptValue initial = (ScriptValue) args.get(1);
            accumulator = ((ViewPagerHolder) scope.holder).resolve(scope, initial);
            if (accumulator instanceof ErrorValue) {
                TaskDispatcher2.throwIllegalArgumentMessage("Failed to parse initial value");
                return null;
            }
        } else {
            // An empty array cannot supply a seed, so the method fails before any walk.
            if (array.size() == 0) {
                TaskDispatcher2.throwIllegalState("Empty array with no initial value error");
                return null;
            }
            accumulator = null;
        }

        FunctionValue function = (FunctionValue) callback;
        int size = array.size();
        // (endIndex - i) * step >= 0 means i has not passed endIndex in the walk direction.
        // Example: size 3, right to left, gives i=2, end 0, step -1; at i=-1 the product is -1 and
        // the loop stops.
        int i = leftToRight ? 0 : size - 1;
        int endIndex = leftToRight ? size - 1 : 0;
        int step = leftToRight ? 1 : -1;

        // Without an initial value the first visited element seeds the accumulator
        if (accumulator == null) {
            while ((endIndex - i) * step >= 0 && !array.has(i)) {
                i += step;
            }
            // Every index was a hole, so there is no seed value.
            if ((endIndex - i) * step < 0) {
                TaskDispatcher2.throwIllegalState("Empty array with no initial value error");
                return null;
            }
            accumulator = array.get(i);
            i += step;
        }

        for (; (endIndex - i) * step >= 0; i += step) {
            if (array.has(i)) {
                ScriptValue current = array.get(i);
                Double index = (double) i;
                // The callback receives accumulator, current element, index as a NumberValue, and
                // the array; its result becomes the next accumulator.
                accumulator = function.invoke(scope, Arrays.asList(new ScriptValue[]{accumulator, current, new NumberValue(index), array}));
                if (accumulator instanceof ErrorValue) {
                    TaskDispatcher2.throwIllegalState("Reduce operation failed");
                    return null;
                }
            }
        }
        return accumulator;
    }

    /**
     * Visits keys in iterator order and calls the callback with element, index and array. A result
     * whose value equals stopValue ends the walk; a null stopValue never matches. With a non-null
     * keepValue, only results equal to it are kept. The callback's result, not the element, is
     * stored under the source key, so the output can be sparse.
     */
    public static ValueArray filterArray(ValueArray array, ReferenceCounter scope, Callback callback, Boolean stopValue, Boolean keepValue) {
        ValueArray result = new ValueArray();
        Iterator keys = array.keys();

        while (keys.hasNext()) {
            int key = (Integer) keys.next();
            if (!array.has(key)) {
                continue;
            }
            ScriptValue element = array.get(key);
            Double index = (double) key;
            ScriptValue value = callback.invoke(scope, Arrays.asList(new ScriptValue[]{element, new NumberValue(index), array}));
            if (value.getValue().equals(stopValue)) {
                break;
            }

            if (keepValue != null && !value.getValue().equals(keepValue)) {
                continue;
            }

            result.set(key, value);
        }

        return result;
    }

    static {
        EMPTY = new LongKeyArrayMap(0, new long[0], new Object[0]);
    }
}
