/*
 * Pairs a Pharmacy with its price, minimum price, active flag and optional pickups.
 */
package ru.cyrafen.talvira.model

data class PharmacyInfo(val price: Float,
                        val minPrice: Float,
                        val active: Boolean,
                        val extendedPickups: List<PickUp>?,
                        val pharmacy: Pharmacy)
