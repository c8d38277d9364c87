/*
 * Auth logic that saves and restores its state through a Bundle.
 */
package ru.talvira.app.utils.auth

import android.os.Bundle

interface StatefulAuthLogic : AuthLogic {
    fun saveState(bundle: Bundle)

    fun restoreState(bundle: Bundle)
}
