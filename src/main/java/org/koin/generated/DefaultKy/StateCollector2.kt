/*
 * Builds a ZoomPanGestureHandler from the scope and the offset, scale, rotation, zoom and
 * drag-scroll states. With that handler as receiver, it passes the events and a z7b built from the
 * handler to ovd.b.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import unnamed.DragScrollState
import unnamed.f88
import unnamed.ovd
import unnamed.z7b

suspend fun collectState(
    events: f88,
    scope: CoroutineScope,
    offset: MutableState<Offset>,
    scale: MutableState<Float>,
    rotation: State<Float>,
    zoom: State<Float>,
    dragScroll: DragScrollState
) {
    with(ZoomPanGestureHandler(scope, offset, scale, rotation, zoom, dragScroll)) {
        ovd.b(events, z7b(false, this, null))
    }
}
