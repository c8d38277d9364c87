/*
 * Suspending helper returning getContent from the screen's view-model state.
 */
package ru.talvira.app.screens

suspend fun loadContent(screen: HomeScreen) = screen.getViewModel().getState().getContent()
