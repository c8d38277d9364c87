/*
 * Gson type token capturing AuthEventParams for typed argument storage.
 */
package ru.talvira.app.screens.delivery

import unnamed.AuthEventParams
import com.google.gson.reflect.TypeToken

class AuthEventParamsToken: TypeToken<AuthEventParams>()
