package unnamed

import ru.talvira.api.model.ApiPharmacy

/** The pharmacy picked on the pharmacies map, and whether it is a favorite. */
data class SelectedPharmacy(val pharmacy: ApiPharmacy, val isFavorite: Boolean)
