/*
 * Waits five seconds while isError stays true, then calls onError once.
 */
package zaltafen.sdk.ui.utils.images

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import kotlinx.coroutines.delay

//TODO проверить
@Composable
fun WhenErrorWaitAndCall(
    isError: Boolean,
    onError: () -> Unit,
) {
    // Keying on isError cancels the pending wait whenever the flag changes.
    LaunchedEffect(isError) {
        delay(5000)
        if(isError) onError()
    }
}
