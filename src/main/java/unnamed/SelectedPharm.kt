package unnamed

import android.graphics.drawable.Drawable
import ru.talvira.app.model.local.Text

/**
 * Map pin of one pharmacy. Without a label (no product in stock) the empty pin is drawn;
 * highlighted marks a pharmacy that has only part of the cart.
 */
data class SelectedPharm(
    override val pinId: String,
    val hasLabel: Boolean,
    val pharmacyId: Long,
    val selected: Boolean,
    val isFavorite: Boolean,
    val logo: Drawable?,
    val highlighted: Boolean,
    val isRegion: Boolean,
    val label: Text,
    override val latitude: Double,
    override val longitude: Double,
) : ClusterItem
