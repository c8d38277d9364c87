/*
 * Builds, once at class load, an ordered set of ClassIdentifiers from six PathConstants nodes,
 * each made from the node's parent and short name, plus one separate identifier from
 * PathConstants.DEFAULT.
 */
package unnamed;

import java.util.LinkedHashSet;

public abstract class SupportedLocales {
    public static final LinkedHashSet LOCALE_SET;
    public static final ClassIdentifier DEFAULT_LOCALE;

    static {
        Iterable nodes = (Iterable) Arrays2.listOf(new PathNode[]{PathConstants.PRIMARY, PathConstants.ALTERNATE, PathConstants.OPTIONAL, PathConstants.OUTER, PathConstants.INNER, PathConstants.MARKER});
        // LinkedHashSet keeps insertion order and skips any identifier equal to an earlier one.
        LinkedHashSet linkedHashSet = new LinkedHashSet();
        for (Object localeObj : nodes) {
            PathNode node = (PathNode) localeObj;
            linkedHashSet.add(new ClassIdentifier(node.getParent(), node.node.shortName()));
        }
        LOCALE_SET = linkedHashSet;
        PathNode defaultNode = PathConstants.DEFAULT;
        DEFAULT_LOCALE = new ClassIdentifier(defaultNode.getParent(), defaultNode.node.shortName());
    }
}
