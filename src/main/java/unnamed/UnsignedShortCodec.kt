package unnamed

import kotlin.jvm.internal.DefaultConstructorMarker

// Stateless holder; instances are only created through the compiler's constructor marker.
class UnsignedShortCodec(@Suppress("UNUSED_PARAMETER") marker: DefaultConstructorMarker?)
