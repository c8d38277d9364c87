/*
 * Optional user contact details. isBlank holds only when name, email and phone are all null or
 * blank.
 */
package ru.talvira.app.model.local

import ru.talvira.app.model.storable.Storable

data class User(
    val name: String?,
    val email: String?,
    val phone: String?
) : Storable {
    val isBlank: Boolean
        get() = name.isNullOrBlank() && email.isNullOrBlank() && phone.isNullOrBlank()
}
