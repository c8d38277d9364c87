/*
 * Takes a nullable DefaultConstructorMarker and keeps nothing; the class has no members.
 */
package unnamed

import kotlin.jvm.internal.DefaultConstructorMarker

class DefaultArgsMarker(marker: DefaultConstructorMarker?)
