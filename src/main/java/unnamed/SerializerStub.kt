/*
 * Subclasses TypeToken so Gson can capture the ReviewModel type.
 */
package unnamed
import com.google.gson.reflect.TypeToken

internal class SerializerStub : TypeToken<ReviewModel>()
