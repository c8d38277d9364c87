package unnamed

import ru.talvira.api.model.FieldError

/**
 * Carries the List<FieldError> type argument to ddb; adds no members.
 */
class FieldErrorListType : ddb<List<FieldError>>()
