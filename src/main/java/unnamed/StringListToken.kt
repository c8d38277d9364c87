package unnamed

import com.google.gson.reflect.TypeToken as TypeReference

/**
 * Subclassing keeps the List<String> type argument available at runtime despite generic erasure.
 */
class StringListToken : TypeReference<List<String>>()
