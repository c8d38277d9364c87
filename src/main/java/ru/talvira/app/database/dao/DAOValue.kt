/*
 * Holds a nullable value and a nullable title string.
 */
package ru.talvira.app.database.dao

data class DAOValue(
    val value: String?,
    val title: String?
)
