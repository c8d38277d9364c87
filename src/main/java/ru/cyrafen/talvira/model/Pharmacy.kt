/*
 * Holds one pharmacy's location, schedule, payment and ordering flags as a data record, with a few
 * mutable fields that can be reassigned after construction.
 */
package ru.cyrafen.talvira.model

import java.util.ArrayList

/**
 * Because this is a data class, equals and hashCode include the var fields, so changing isFavorite
 * or distance changes equality; orderConfirmationTime is 0 when omitted.
 */
data class Pharmacy(val id: Long,
                    val pharmacyNetworkId: Long,
                    val title: String,
                    val address: String,
                    val metroStationId: Long,
                    val workingHours: ArrayList<WorkTime>?,
                    val workingHoursText: String?,
                    val latitude: Double,
                    val longitude: Double,
                    val is24hour: Boolean,
                    val isOpen: Boolean?,
                    val cashOnly: Boolean,
                    val outOfTurn: Boolean?,
                    var isFavorite: Boolean,
                    val orderNumber: Boolean,
                    var distance: Int,
                    var confirmationText: String?,
                    var openCloseText: String?,
                    var pickupText: String?,
                    var orderConfirmationTime: Int = 0)
