package unnamed

import com.google.gson.reflect.TypeToken
import ru.talvira.api.model.ApiPharmacy

// Captures ApiPharmacy as the generic type argument.
class PharmacyHolder : TypeToken<ApiPharmacy>()
