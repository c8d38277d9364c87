package unnamed

import ru.talvira.app.model.local.User
import com.google.gson.reflect.TypeToken

/**
 * Empty subclass; its only content is the type argument given to TypeToken.
 */
class UserType : TypeToken<User>()
