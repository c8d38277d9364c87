/*
 * Gson TypeToken holding the List<FilterElement> type so its element type survives erasure.
 */
package unnamed

import ru.talvira.app.model.storable.FilterElement
import com.google.gson.reflect.TypeToken

internal class FilterElementListType : TypeToken<List<FilterElement>>()
