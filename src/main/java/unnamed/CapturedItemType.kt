/*
 * Subclassing Gson's TypeToken records CapturedItem as a runtime type that Gson can deserialize
 * into.
 */
package unnamed

import com.google.gson.reflect.TypeToken

class CapturedItemType : TypeToken<CapturedItem>()
