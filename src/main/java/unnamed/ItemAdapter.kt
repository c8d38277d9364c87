package unnamed

import com.google.gson.reflect.TypeToken as TypeCapture

/**
 * Fixes PharmacyPoint as the captured type argument. The class adds no members.
 */
class ItemAdapter: TypeCapture<PharmacyPoint>() {

}
