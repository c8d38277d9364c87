/*
 * Contract over a PathNode: a boolean test, an append into a caller's ArrayList, and a
 * Function1-based filter returning a Collection.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.jvm.functions.Function1;

public interface ItemCollector3 {
    boolean accepts(PathNode pathNode);

    void collectInto(PathNode pathNode, ArrayList arrayList);

    Collection filter(PathNode pathNode, Function1 function1);
}
