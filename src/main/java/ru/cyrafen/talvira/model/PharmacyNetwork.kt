/*
 * Describes a pharmacy network by id, title, image and optional phone list.
 */
package ru.cyrafen.talvira.model

data class PharmacyNetwork(val id: Long,
                           val title: String,
                           val image: String,
                           val phones: List<String>?)
