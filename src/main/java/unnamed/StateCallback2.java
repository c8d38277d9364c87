/*
 * Joins CompositeType with Kotlin's two-argument Function2 and declares no members.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public interface StateCallback2 extends CompositeType, Function2 {}
