/*
 * Gives a bound, settable reference to the screen's videoOffsets property.
 */
package ru.talvira.app.screens.catalog

private fun AProductDetailScreen.videoOffsetsProperty() = this::videoOffsets
