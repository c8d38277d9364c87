package unnamed

import com.google.gson.reflect.TypeToken as TypeHolder
import ru.talvira.api.model.ApiPharmacy

// Captures ApiPharmacy as the generic type argument.
class PharmacyHolder : TypeHolder<ApiPharmacy>()
