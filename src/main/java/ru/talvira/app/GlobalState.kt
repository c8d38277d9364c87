/*
 * Enumerates five app-wide states, such as online, maintenance or captcha.
 */
package ru.talvira.app

enum class GlobalState { Online, Offline, Maintenance, UserBanned, Captcha }
