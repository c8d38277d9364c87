/*
 * Wraps any number of string-keyed pairs; both a pair and its value may be null.
 */
package ru.cyrafen.talvira.model

class UpdateProfile(vararg val profile: Pair<String, Any?>?)
