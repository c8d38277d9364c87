/*
 * Gson TypeToken subclass that captures ApiCity as a reified type.
 */
package unnamed

import ru.talvira.api.model.ApiCity
import com.google.gson.reflect.TypeToken

class CityStore : TypeToken<ApiCity>()
