/*
 * Hosts composable content in a plain Fragment: onCreateView returns a HostComposeView whose
 * content comes from ELKFragmentContentLambda bound to this fragment.
 */
package sid.sdk.ui.screens.view.elk.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import org.koin.generated.DefaultKy.ELKFragmentContentLambda
import unnamed.ComposableContent
import unnamed.HostComposeView
import unnamed.KeepMarker
import unnamed.ViewCompositionStrategies

@KeepMarker
class ELKBlockFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = HostComposeView(requireContext()).apply {
        // Disposes the composition when the view tree's lifecycle is destroyed, so the composition
        // is not tied to the fragment's own lifecycle.
        setViewCompositionStrategy(ViewCompositionStrategies.DisposeOnViewTreeLifecycleDestroyed)
        setContent(ComposableContent(ELKFragmentContentLambda(this@ELKBlockFragment), -1292654368, true))
    }
}
