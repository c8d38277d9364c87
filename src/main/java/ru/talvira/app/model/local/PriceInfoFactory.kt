/*
 * Builds PriceInfo values from nullable numbers and falls back to NotAvailable when a value fails
 * isOk. fromBounds gives Inexact when only the lower bound passes, Exact when the bounds are
 * equal, and Range otherwise.
 */
package ru.talvira.app.model.local

import unnamed.isOk

object PriceInfoFactory {
    val RUB0: PriceInfo = PriceInfo.Exact(0f)

    fun fromBounds(from: Float?, to: Float?): PriceInfo = when {
        !from.isOk -> PriceInfo.NotAvailable
        !to.isOk -> PriceInfo.Inexact(from!!)
        from == to -> PriceInfo.Exact(from!!)
        else -> PriceInfo.Range(from!!, to!!)
    }

    fun exact(num: Number?): PriceInfo = if (num.isOk) PriceInfo.Exact(num!!.toFloat()) else PriceInfo.NotAvailable

    fun inexact(num: Float?): PriceInfo = if (num.isOk) PriceInfo.Inexact(num!!) else PriceInfo.NotAvailable
}
