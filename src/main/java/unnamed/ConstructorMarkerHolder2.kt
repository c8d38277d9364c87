/*
 * Declares a class whose single constructor takes a nullable DefaultConstructorMarker and keeps
 * nothing.
 */
package unnamed

import kotlin.jvm.internal.DefaultConstructorMarker

class ConstructorMarkerHolder2(
    value: DefaultConstructorMarker?
)
