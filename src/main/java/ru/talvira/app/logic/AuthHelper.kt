/*
 * Checks that a stored login is usable: a local logged-in flag, then a remote check of the saved
 * profile.
 */
package ru.talvira.app.logic

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.talvira.app.api.RPC
import ru.talvira.app.storage.LocalData

class AuthHelper(
    private val localData: LocalData,
    private val rpc: RPC
) {

    fun isAuthorized() = localData.isLoggedIn

    /**
     * Runs on Dispatchers.IO. Returns false with no call when logged out, the profile is missing
     * or the email is blank, and true only for a non-null result with isValid true.
     */
    suspend fun isUserAuthorizedAndValid() =
        withContext(Dispatchers.IO) {
            if (!isAuthorized()) return@withContext false
            val profile = localData.userProfile ?: return@withContext false
            val email = profile.email?.takeIf { it.isNotBlank() } ?: return@withContext false
            return@withContext rpc.validateRegister(profile.phone, email, profile.name)?.isValid == true
        }
}
