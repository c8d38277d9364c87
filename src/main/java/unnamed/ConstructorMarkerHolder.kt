package unnamed

import kotlin.jvm.internal.DefaultConstructorMarker

// Constructor shape used by callers that pass a default-arguments marker.
class ConstructorMarkerHolder(dummy: DefaultConstructorMarker?)
