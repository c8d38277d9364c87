/*
 * Joins the Thunk and Kotlin Function0 interfaces into one type that declares no members of its
 * own.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public interface ThunkAction extends Thunk, Function0 {}
