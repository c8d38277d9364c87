/*
 * A marker interface for a zero-argument function type, with no members of its own.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public interface NoArgAction extends Function0 {

}
