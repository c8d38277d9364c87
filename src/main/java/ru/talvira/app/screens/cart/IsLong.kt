package ru.talvira.app.screens.cart

/**
 * True only for Long values; an Int such as 5, or null, gives false.
 */
private object IsLong : (Any?) -> Boolean by { it is Long }
