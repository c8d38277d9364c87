/*
 * Keeps a semantics holder's config and the ids of its children that also appear in the given
 * AccessibilityNodes, in child order.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

public final class PartFilter {
    public final AutofillCallbacks filtered;
    public final SemanticsConfigHolder source;

    public PartFilter(SemanticsHolder semanticsHolder, AccessibilityNodes accessibilityNodes) {
        SemanticsConfigHolder semanticsConfigHolder = semanticsHolder.config;
        this.source = semanticsConfigHolder;
        // Children are collected with the argument 4, and the id list is sized to the full child
        // count. Only matching ids are added; children missing from accessibilityNodes are
        // skipped.
        List children = SemanticsHolder.collectChildren(4, semanticsHolder);
        AutofillCallbacks autofillCallbacks = new AutofillCallbacks(children.size());
        int size = ((Collection) children).size();
        for (int i = 0; i < size; i++) {
            SemanticsHolder semanticsHolder2 = (SemanticsHolder) children.get(i);
            if (accessibilityNodes.contains(semanticsHolder2.id)) {
                autofillCallbacks.add(semanticsHolder2.id);
            }
        }
        this.filtered = autofillCallbacks;
    }
}
