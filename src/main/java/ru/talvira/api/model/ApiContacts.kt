/*
 * Holds contact details, with phones as a list that may be empty.
 */
package ru.talvira.api.model

data class ApiContacts(
    val address: String,
    val phones: List<String>,
    val email: String,
    val workingHours: String
)
