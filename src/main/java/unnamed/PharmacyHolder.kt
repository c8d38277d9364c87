package unnamed

import ru.talvira.api.model.ApiPharmacy

// Captures ApiPharmacy as the generic type argument.
class PharmacyHolder : TypeHolder<ApiPharmacy>()
