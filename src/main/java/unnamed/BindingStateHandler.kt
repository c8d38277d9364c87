/*
 * Renders a state into one screen's views, with the screen chosen by the kind given at
 * construction. The values first and second are that screen's binding and screen, and they are
 * cast on every call. Only kind 26 is handled; any other kind throws IllegalArgumentException on
 * the first call, not when the handler is built.
 */
package unnamed

import android.view.View
import ru.talvira.app.R
import ru.talvira.app.screens.begin.GeoLocationSuggestionScreen

/**
 * Draws a screen's state into its binding; kind picks the screen. Kind 26: the region
 * suggestion screen (GeoState).
 */
class BindingStateHandler(private val kind: Int, private val first: Any?, private val second: Any?) : (Any?) -> Unit {
    override fun invoke(state: Any?) {
        when (kind) {
            26 -> {
                // The casts run on each call, so first and second must be exactly these two types
                // or a ClassCastException is thrown.
                val binding = first as GeoLocationSuggestionBinding
                val screen = second as GeoLocationSuggestionScreen
                // For a null state, or one that is none of the three, all three flags are false,
                // so the progress bar and every listed button are hidden.
                val idle = state == GeoState.Idle
                val loading = state == GeoState.Loading
                val suggested = state is GeoState.Suggested
                binding.progress.visibility = if (loading) View.VISIBLE else View.GONE
                // Idle: detect automatically or pick from the list; loading: cancel; suggested:
                // approve the region or change it.
                binding.buttonSecondary.visibility = if (idle) View.VISIBLE else View.GONE
                binding.buttonSelectManual.visibility = if (idle) View.VISIBLE else View.GONE
                binding.buttonPrimary.visibility = if (loading) View.VISIBLE else View.GONE
                binding.buttonApprove.visibility = if (suggested) View.VISIBLE else View.GONE
                binding.buttonEnableGeo.visibility = if (suggested) View.VISIBLE else View.GONE
                // While loading, the note and footnote keep whatever visibility they already had;
                // they are only forced hidden in the other states.
                if (!loading) {
                    binding.noteText.visibility = View.GONE
                    binding.footnoteText.visibility = View.GONE
                }
                when (state) {
                    is GeoState.Suggested -> {
                        val suggestion = state.suggestion
                        // For a suggestion whose city is null, the region's title fills the
                        // question instead.
                        val title = suggestion.city?.title ?: suggestion.region.title
                        binding.titleText.text = screen.getString(R.string.geo_suggestion_question, title)
                        // The listener is set again on each Suggested state, so it always carries
                        // the latest suggestion.
                        binding.buttonApprove.setOnClickListener(ClickHandler4(21, screen, suggestion))
                    }
                    GeoState.Loading -> binding.titleText.setText(R.string.geo_suggestion_detecting)
                    else -> binding.titleText.setText(R.string.geo_suggestion_title)
                }
            }
            else -> throw IllegalArgumentException("No state handler of kind $kind")
        }
    }
}
