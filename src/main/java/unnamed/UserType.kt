package unnamed

import ru.talvira.app.model.local.User
import com.google.gson.reflect.TypeToken as ddb

/**
 * Empty subclass; its only content is the type argument given to ddb.
 */
class UserType : ddb<User>()
