/*
 * Holds a shared lookup table from the ten alignment name strings to their AspectRatioAlignment
 * constants. It is filled once in the static initializer, so a caller can turn a parsed name into
 * a constant with a map lookup.
 */
package unnamed;

import java.util.HashMap;

public abstract class AspectRatioAlignments {
    /**
     * Capacity 10 is rounded up to 16 with a resize threshold of 12, so the ten entries fit
     * without rehashing; keys match only with exact case.
     */
    public static final HashMap alignmentsByName = new HashMap(10);

    static {
        alignmentsByName.put("none", AspectRatioAlignment.none);
        alignmentsByName.put("xMinYMin", AspectRatioAlignment.xMinYMin);
        alignmentsByName.put("xMidYMin", AspectRatioAlignment.xMidYMin);
        alignmentsByName.put("xMaxYMin", AspectRatioAlignment.xMaxYMin);
        alignmentsByName.put("xMinYMid", AspectRatioAlignment.xMinYMid);
        alignmentsByName.put("xMidYMid", AspectRatioAlignment.xMidYMid);
        alignmentsByName.put("xMaxYMid", AspectRatioAlignment.xMaxYMid);
        alignmentsByName.put("xMinYMax", AspectRatioAlignment.xMinYMax);
        alignmentsByName.put("xMidYMax", AspectRatioAlignment.xMidYMax);
        alignmentsByName.put("xMaxYMax", AspectRatioAlignment.xMaxYMax);
    }
}
