/*
 * Parses a nullable string as a Version, giving NO_VERSION for null, empty or invalid text.
 */
@file:JvmName("VersionKt")

package ru.talvira.app.model.storable

val String?.asVersion: Version
    inline get() = if (this.isNullOrEmpty()) {
        Version.NO_VERSION
    } else {
        runCatching { Version.valueOf(this) }.getOrElse { Version.NO_VERSION }
    }
