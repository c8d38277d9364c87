/*
 * Captures User as a Gson type token; only code in this module can construct it.
 */
package ru.cyrafen.talvira.model

import com.google.gson.reflect.TypeToken

class UserInfoToken internal constructor() : TypeToken<User>()
