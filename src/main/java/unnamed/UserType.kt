package unnamed

import ru.talvira.app.model.local.User

/**
 * Empty subclass; its only content is the type argument given to ddb.
 */
class UserType : ddb<User>()
