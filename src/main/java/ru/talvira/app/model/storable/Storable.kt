package ru.talvira.app.model.storable

/**
 * Marker interface for storable entities
 */
interface Storable
