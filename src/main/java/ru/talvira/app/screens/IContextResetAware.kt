/*
 * Callback contract with a single no-argument resetContext hook that implementers provide.
 */
package ru.talvira.app.screens

interface IContextResetAware {
    fun resetContext()
}
