/*
 * Carries an express-button flag plus a minimum and maximum price as integers.
 */
package ru.cyrafen.talvira.model

data class PharmStatistics(val showExpressButton: Boolean, val minPrice: Int, val maxPrice: Int)
