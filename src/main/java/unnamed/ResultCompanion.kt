/*
 * Empty class whose constructor takes a nullable DefaultConstructorMarker and ignores it.
 */
package unnamed

import kotlin.jvm.internal.DefaultConstructorMarker

class ResultCompanion(marker: DefaultConstructorMarker?)
