/*
 * Subclasses Gson's TypeToken so the generic type of PharmacyPoint is kept at runtime.
 */
package unnamed

import com.google.gson.reflect.TypeToken

class ItemAdapter: TypeToken<PharmacyPoint>() {

}
