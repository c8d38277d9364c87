package unnamed

import ru.talvira.api.model.FieldError
import com.google.gson.reflect.TypeToken

/**
 * Carries the List<FieldError> type argument to TypeToken; adds no members.
 */
class FieldErrorListType : TypeToken<List<FieldError>>()
