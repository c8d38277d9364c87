/*
 * Code screen that registers the user with the entered code, phone, name and email. The code
 * counts as valid only when registration returns a token.
 */
package ru.cyrafen.talvira.screens.account

import android.os.Bundle
import ru.cyrafen.talvira.App

internal abstract class ARegisterFirstCodeScreen(val sendUserInfo:Boolean = false, titleTextResId:Int):ACodeScreen(titleTextResId = titleTextResId){
    protected var username = ""
    protected var email = ""
    override fun getUserName(): String = username

    override fun restoreState(bundle: Bundle) {
        super.restoreState(bundle)
        // Missing keys leave the empty-string defaults in place.
        bundle.getString("UserName")?.let { username = it }
        bundle.getString("Email")?.let { email = it }
    }

    override fun saveState(): Bundle {
        val bundle = super.saveState()
        bundle.putString("UserName", username)
        bundle.putString("Email", email)
        return bundle
    }

    override suspend fun checkCodeAction(code: String): Boolean {
        // sendUserInfo comes from the constructor and is false unless a subclass passes true.
        val token = App.data.registerUser(code,phone,username,email,sendUserInfo).await()
        return token != null
    }
}
