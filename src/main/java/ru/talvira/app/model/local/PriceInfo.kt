/*
 * Price model of four cases (NotAvailable, an Exact price, an Inexact lower bound and a Range)
 * that can be ordered and added. Companion factories map nullable bounds to a case, and each plus
 * rebuilds its result through them after dispatching on the other operand. NotAvailable absorbs
 * every sum and, in compareTo, sorts after every available price; available prices are ordered by
 * minimum, with tie-breaks set per pair of cases.
 */
package ru.talvira.app.model.local

import ru.talvira.app.model.storable.Storable
import unnamed.neverReached

/**
 * Price of an item: exact, a lower bound, a range, or not available.
 */
sealed interface PriceInfo : Comparable<PriceInfo>, Storable {

  /**
   * Lower bound used for ordering and summing; for Exact it is the price itself.
   */
  val minPrice: Float

  fun isAvailable(): Boolean = this != NotAvailable

  operator fun plus(other: PriceInfo): PriceInfo

  companion object {
    fun exact(price: Float?): PriceInfo = if (price == null) NotAvailable else Exact(price)

    fun inexact(minPrice: Float?): PriceInfo = if (minPrice == null) NotAvailable else Inexact(minPrice)

    /**
     * A null minimum gives NotAvailable whatever the maximum is; a null maximum alone gives an
     * open-ended Inexact, e.g. (3, null) becomes Inexact(3).
     */
    fun fromBounds(minPrice: Float?, maxPrice: Float?): PriceInfo = when {
      minPrice == null -> NotAvailable
      maxPrice == null -> Inexact(minPrice)
      else -> Range(minPrice, maxPrice)
    }
  }

  data object NotAvailable : PriceInfo {
    /**
     * Reads as 0, but every plus returns NotAvailable before reading minPrice, so this value never
     * enters a sum.
     */
    override val minPrice: Float = 0F
    override fun compareTo(other: PriceInfo): Int = if (other != NotAvailable) 1 else 0
    override fun plus(other: PriceInfo): NotAvailable = this
    override fun toString(): String = "\u2205"
  }

  class Exact(val price: Float) : PriceInfo {
    override val minPrice: Float get() = price
    /**
     * At equal minimums an Exact sorts before Inexact and Range; the other classes mirror this,
     * giving Exact < Range < Inexact at a tie.
     */
    override fun compareTo(other: PriceInfo): Int = when (other) {
      is NotAvailable -> -1
      is Exact -> price.compareTo(other.price)
      is Inexact -> if (price == other.minPrice) -1 else price.compareTo(other.minPrice)
      is Range -> if (price == other.minPrice) -1 else price.compareTo(other.minPrice)
      else -> neverReached
    }

    override fun plus(other: PriceInfo): PriceInfo {
      if (other == NotAvailable) return NotAvailable
      // Exact(5) + Range(2, 3) gives Range(7, 8); adding an Inexact keeps only an open lower
      // bound.
      return when (other) {
        is Exact -> exact(price + other.price)
        is Inexact -> inexact(price + other.minPrice)
        is Range -> fromBounds(price + other.minPrice, price + other.maxPrice)
        else -> neverReached
      }
    }

    override fun toString(): String = price.toString()

    /**
     * Float.compareTo is used so NaN equals NaN and 0.0 differs from -0.0, which keeps equals
     * consistent with hashCode.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Exact) return false
      return price.compareTo(other.price) == 0
    }

    override fun hashCode(): Int {
      return price.hashCode()
    }
  }

  class Inexact(override val minPrice: Float) : PriceInfo {
    override fun compareTo(other: PriceInfo): Int = when (other) {
      is NotAvailable -> -1
      is Inexact -> minPrice.compareTo(other.minPrice)
      is Exact -> if (minPrice == other.price) 1 else minPrice.compareTo(other.price)
      is Range -> if (minPrice == other.minPrice) 1 else minPrice.compareTo(other.minPrice)
      else -> neverReached
    }

    override fun plus(other: PriceInfo): PriceInfo {
      if (other == NotAvailable) return NotAvailable
      // Any available operand is reduced to its minimum, since the sum has no upper bound.
      return inexact(minPrice + other.minPrice)
    }

    override fun toString(): String = "[$minPrice; +\u221e)"

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Inexact) return false
      return minPrice.compareTo(other.minPrice) == 0
    }

    override fun hashCode(): Int {
      return minPrice.hashCode()
    }
  }

  class Range(override val minPrice: Float, val maxPrice: Float) : PriceInfo {
    /**
     * Ranges with the same minimum are ordered by their upper bound, e.g. [2; 3] before [2; 5].
     */
    override fun compareTo(other: PriceInfo): Int = when (other) {
      is NotAvailable -> -1
      is Inexact -> if (minPrice == other.minPrice) -1 else minPrice.compareTo(other.minPrice)
      is Exact -> if (minPrice == other.price) 1 else minPrice.compareTo(other.price)
      is Range -> if (minPrice == other.minPrice) maxPrice.compareTo(other.maxPrice) else minPrice.compareTo(other.minPrice)
      else -> neverReached
    }

    override fun plus(other: PriceInfo): PriceInfo {
      if (other == NotAvailable) return NotAvailable
      return when (other) {
        is Exact -> fromBounds(minPrice + other.price, maxPrice + other.price)
        is Inexact -> inexact(minPrice + other.minPrice)
        is Range -> fromBounds(minPrice + other.minPrice, maxPrice + other.maxPrice)
        else -> neverReached
      }
    }

    override fun toString(): String = "[$minPrice; $maxPrice]"

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Range) return false
      if (minPrice.compareTo(other.minPrice) != 0) return false
      return maxPrice.compareTo(other.maxPrice) == 0
    }

    override fun hashCode(): Int {
      var result = minPrice.hashCode()
      result = 31 * result + maxPrice.hashCode()
      return result
    }
  }
}
