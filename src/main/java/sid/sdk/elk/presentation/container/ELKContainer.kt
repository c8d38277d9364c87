/*
 * Composable that renders ELKScreen in a wrap-content-height, bottom-padded container, passing the
 * caller's activity provider and parameters, with only the container name changed.
 */
package sid.sdk.elk.presentation.container

import unnamed.SizeModifiers
import androidx.compose.runtime.Composable
import androidx.fragment.app.FragmentActivity
import sid.sdk.elk.presentation.container.models.ELKContainerParameters
import sid.sdk.ui.screens.compose.elk.root.ELKScreen
import androidx.compose.ui.Modifier
import unnamed.TextNormalizer
import unnamed.background
import unnamed.backgroundPrimaryColor
import unnamed.navigationBarsPadding

@Composable
fun ELKContainer(
    modifier: Modifier = Modifier,
    activityProvider: () -> FragmentActivity,
    parameters: ELKContainerParameters = ELKContainerParameters()
) {
    // The modifier keeps its height wrapped to content, paints the primary background color, then
    // pads for the navigation bars.
    ELKScreen(
        modifier = SizeModifiers.wrapContentHeight(modifier)
            .background(backgroundPrimaryColor(), null).navigationBarsPadding(),
        activityProvider = activityProvider,
        parameters = parameters.copy(
            containerName = parameters.containerName?.let { TextNormalizer.normalize(36, it) }
        )
    )
}
