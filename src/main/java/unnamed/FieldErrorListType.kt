package unnamed

import ru.talvira.api.model.FieldError
import com.google.gson.reflect.TypeToken as ddb

/**
 * Carries the List<FieldError> type argument to ddb; adds no members.
 */
class FieldErrorListType : ddb<List<FieldError>>()
