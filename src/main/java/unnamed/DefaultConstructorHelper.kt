package unnamed

import kotlin.jvm.internal.DefaultConstructorMarker

// Only constructible through the marker constructor; holds no state
class DefaultConstructorHelper(marker: DefaultConstructorMarker?)
