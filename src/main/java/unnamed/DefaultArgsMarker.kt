/*
 * Its only constructor takes a DefaultConstructorMarker and ignores it.
 */
package unnamed

import kotlin.jvm.internal.DefaultConstructorMarker

public class DefaultArgsMarker(@Suppress("UNUSED_PARAMETER") marker: DefaultConstructorMarker?)
