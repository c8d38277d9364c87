/*
 * Tracks overscroll stretch for a two-dimensional area by driving platform EdgeEffect objects held
 * in edgeEffects. Sizes and positions are packed into a Long as two 32-bit float halves, with x or
 * width in the high half and y or height in the low half. The pull methods each feed a drag delta
 * into one edge and report how much of it they took. animateFling lets stretched edges absorb
 * velocity before and after the caller's own fling, and releaseEdges lets them settle, with
 * changes signalled through notifyChanged writing unitState. updateSize should run before pulls or
 * flings, since those divide by or test size, which starts at 0.
 */
package unnamed

import android.content.Context
import android.os.Build
import android.widget.EdgeEffect

class EdgeOverscrollState(
    context: Context,
    val density: DensityScope,
    initialSize: Long,
    clock: Clock,
) {
    var isAnimating: Boolean = false

    // Packed unspecified position until a pointer position is known.
    var lastVelocity: Long = 9205357640488583168L
    val edgeEffects: EdgeEffects = EdgeEffects(context, DensityMath.toArgbInt(initialSize))
    val unitState = androidx.compose.runtime.mutableStateOf(Unit, Defaults.statePolicy)
    val enabled: Boolean = true
    var size: Long = 0L
    var lastSize: Long = -1L
    val flingBehavior: t23

    init {
        val sharedChannel = SharedChannel(null, null, FlingBehaviorHolder(this, 0))
        // On API 31 and later the render-effect variant is chosen; older versions get the legacy
        // one, which alone receives the clock.
        flingBehavior = if (Build.VERSION.SDK_INT >= 31) {
            RenderEffectOverscroll(sharedChannel, this, edgeEffects)
        } else {
            LegacyOverscroll(sharedChannel, this, edgeEffects, clock)
        }
    }

    /**
     * Releases each edge that exists and calls notifyChanged only if at least one of them is still
     * unfinished afterwards.
     */
    fun releaseEdges() {
        val c = edgeEffects
        val edgeEffect2 = c.topEdge
        var zA = false
        if (edgeEffect2 != null) {
            edgeEffect2.onRelease()
            zA = !edgeEffect2.isFinished
        }
        val edgeEffect4 = c.bottomEdge
        if (edgeEffect4 != null) {
            edgeEffect4.onRelease()
            // Equivalent to zA || !isFinished, so the flag accumulates over the four edges, and an
            // absent edge leaves it unchanged.
            zA = !(edgeEffect4.isFinished && !zA)
        }
        val edgeEffect6 = c.leftEdge
        if (edgeEffect6 != null) {
            edgeEffect6.onRelease()
            zA = !(edgeEffect6.isFinished && !zA)
        }
        val edgeEffect8 = c.rightEdge
        if (edgeEffect8 != null) {
            edgeEffect8.onRelease()
            zA = !(edgeEffect8.isFinished && !zA)
        }
        if (zA) {
            notifyChanged()
        }
    }

    /**
     * Splits fling velocity c in three steps: edges already stretched take their share first, xx
     * flings with the rest and returns what it consumed, and whatever remains is absorbed by the
     * edges, which are then released.
     */
    suspend fun animateFling(c: Long, xx: DurationSumLambda) {
        // With an empty size there is nothing to stretch, so the whole velocity goes to xx and no
        // edge is touched.
        if (PriceValue.isEmpty(size)) {
            xx(c)
            return
        }
        val gVar = EdgeEffects.hasStretch(edgeEffects.leftEdge)
        val fB = VelocityMath.pack(
            if (gVar && VelocityValue.x(c) < 0.0f) {
                StretchMath.absorbFling(edgeEffects.obtainLeft(), VelocityValue.x(c), Float.fromBits((size shr 32).toInt()), density)
            } else if (EdgeEffects.hasStretch(edgeEffects.rightEdge) && VelocityValue.x(c) > 0.0f) {
                -StretchMath.absorbFling(edgeEffects.obtainRight(), -VelocityValue.x(c), Float.fromBits((size shr 32).toInt()), density)
            } else {
                0.0f
            },
            if (EdgeEffects.hasStretch(edgeEffects.topEdge) && VelocityValue.y(c) < 0.0f) {
                StretchMath.absorbFling(edgeEffects.obtainTop(), VelocityValue.y(c), Float.fromBits((size and 0xffffffffL).toInt()), density)
            } else if (EdgeEffects.hasStretch(edgeEffects.bottomEdge) && VelocityValue.y(c) > 0.0f) {
                -StretchMath.absorbFling(edgeEffects.obtainBottom(), -VelocityValue.y(c), Float.fromBits((size and 0xffffffffL).toInt()), density)
            } else {
                0.0f
            }
        )
        // fB is nonzero only when some edge took velocity, so observers are notified only then.
        if (fB != 0L) {
            notifyChanged()
        }
        // Example: c = (-800, 0) with the left edge stretched and absorbFling returning -300 gives
        // jD = (-500, 0) for xx.
        val jD = VelocityValue.minus(c, fB)
        val consumed = xx(jD) as VelocityValue
        val remaining = VelocityValue.minus(jD, consumed.packed)
        isAnimating = false
        applyAbsorb(remaining)
        releaseEdges()
    }

    /**
     * Leftover velocity goes into the edge opposite its sign. Positive x goes to the left edge,
     * and negative x goes to the right edge with its magnitude made positive; y does the same with
     * top and bottom. A zero component absorbs nothing.
     */
    private fun applyAbsorb(d3: Long) {
        if (VelocityValue.x(d3) > 0.0f) {
            absorb(edgeEffects.obtainLeft(), DpConverter.round(VelocityValue.x(d3)))
        } else if (VelocityValue.x(d3) < 0.0f) {
            absorb(edgeEffects.obtainRight(), -DpConverter.round(VelocityValue.x(d3)))
        }
        if (VelocityValue.y(d3) > 0.0f) {
            absorb(edgeEffects.obtainTop(), DpConverter.round(VelocityValue.y(d3)))
        } else if (VelocityValue.y(d3) < 0.0f) {
            absorb(edgeEffects.obtainBottom(), -DpConverter.round(VelocityValue.y(d3)))
        }
    }

    /**
     * Below API 31 an absorb is applied only to a finished effect, so one still animating is left
     * as it is; from API 31 every call absorbs.
     */
    private fun absorb(effect: EdgeEffect, value: Int) {
        if (Build.VERSION.SDK_INT >= 31) {
            effect.onAbsorb(value)
            return
        }
        if (effect.isFinished) {
            effect.onAbsorb(value)
        }
    }

    /**
     * Returns lastVelocity divided component-wise by size, using SizeMath.center(size) when no
     * position is known. Example: (50, 100) in size (200, 400) gives (0.25, 0.25).
     */
    fun currentVelocity(): Long {
        var v = this.lastVelocity
        // The mask clears both sign bits, so the unspecified marker matches whatever sign its
        // halves carry.
        if ((v and 0x7fffffff7fffffffL) == 9205357640488583168L) {
            v = SizeMath.center(this.size)
        }
        val j2 = this.size
        val x = Float.fromBits((v shr 32).toInt()) / Float.fromBits((j2 shr 32).toInt())
        val y = Float.fromBits((v and 0xffffffffL).toInt()) / Float.fromBits((j2 and 0xffffffffL).toInt())
        // Repacks with x in the high 32 bits and y in the low 32 bits.
        return (y.toRawBits().toLong() and 0xffffffffL) or (x.toRawBits().toLong() shl 32)
    }

    fun notifyChanged() {
        if (enabled) {
            unitState.value = Unit
        }
    }

    /**
     * Pulls the bottom edge by the y delta of l as a fraction of height. The pull is displaced at
     * 1 minus the x fraction from currentVelocity, and the method returns a y distance in pixels.
     */
    fun pullLeft(l: Long): Float {
        val f = Float.fromBits((currentVelocity() shr 32).toInt())
        val i = (l and 0xffffffffL).toInt()
        val f2 = Float.fromBits(i) / Float.fromBits((size and 0xffffffffL).toInt())
        val edgeEffectB = edgeEffects.obtainBottom()
        var fX = -f2
        val f3 = 1.0f - f
        if (Build.VERSION.SDK_INT >= 0x1f) {
            fX = EdgeEffectApi31.pullDistance(edgeEffectB, fX, f3)
        } else {
            edgeEffectB.onPull(fX, f3)
        }
        val f4 = (-fX) * Float.fromBits((size and 0xffffffffL).toInt())
        // While the edge stays stretched the whole delta is reported; once its distance is 0 only
        // the amount actually taken is returned. Below API 31 distance reads as 0 and fX stays
        // -f2, so the input comes back: y = -30 and height 300 give f2 = -0.1, fX = 0.1 and f4 =
        // -30.
        if ((if (Build.VERSION.SDK_INT >= 0x1f) EdgeEffectApi31.distance(edgeEffectB) else 0.0f) == 0.0f) {
            return f4
        }
        return Float.fromBits(i)
    }

    /**
     * Same scheme on the x axis for the left edge: the fraction is x over width, displacement is 1
     * minus the y fraction, and there are no sign flips.
     */
    fun pullTop(l: Long): Float {
        val f = Float.fromBits((currentVelocity() and 0xffffffffL).toInt())
        val i = (l shr 32).toInt()
        var f2 = Float.fromBits(i) / Float.fromBits((size shr 32).toInt())
        val edgeEffectC = edgeEffects.obtainLeft()
        val f3 = 1.0f - f
        if (Build.VERSION.SDK_INT >= 0x1f) {
            f2 = EdgeEffectApi31.pullDistance(edgeEffectC, f2, f3)
        } else {
            edgeEffectC.onPull(f2, f3)
        }
        val f4 = Float.fromBits((size shr 32).toInt()) * f2
        if ((if (Build.VERSION.SDK_INT >= 0x1f) EdgeEffectApi31.distance(edgeEffectC) else 0.0f) == 0.0f) {
            return f4
        }
        return Float.fromBits(i)
    }

    /**
     * Right edge on the x axis: the fraction is negated going in and coming out, and the
     * displacement is the y fraction itself rather than 1 minus it.
     */
    fun pullBottom(l: Long): Float {
        val f = Float.fromBits((currentVelocity() and 0xffffffffL).toInt())
        val i = (l shr 32).toInt()
        val f2 = Float.fromBits(i) / Float.fromBits((size shr 32).toInt())
        val edgeEffectD = edgeEffects.obtainRight()
        var fX = -f2
        if (Build.VERSION.SDK_INT >= 0x1f) {
            fX = EdgeEffectApi31.pullDistance(edgeEffectD, fX, f)
        } else {
            edgeEffectD.onPull(fX, f)
        }
        val fS = Float.fromBits((size shr 32).toInt()) * (-fX)
        if ((if (Build.VERSION.SDK_INT >= 0x1f) EdgeEffectApi31.distance(edgeEffectD) else 0.0f) == 0.0f) {
            return fS
        }
        return Float.fromBits(i)
    }

    /**
     * Top edge on the y axis, without sign flips and with the x fraction itself as displacement.
     */
    fun pullRight(l: Long): Float {
        val f = Float.fromBits((currentVelocity() shr 32).toInt())
        val i = (l and 0xffffffffL).toInt()
        var f2 = Float.fromBits(i) / Float.fromBits((size and 0xffffffffL).toInt())
        val edgeEffectE = edgeEffects.obtainTop()
        if (Build.VERSION.SDK_INT >= 0x1f) {
            f2 = EdgeEffectApi31.pullDistance(edgeEffectE, f2, f)
        } else {
            edgeEffectE.onPull(f2, f)
        }
        val fS = Float.fromBits((size and 0xffffffffL).toInt()) * f2
        if ((if (Build.VERSION.SDK_INT >= 0x1f) EdgeEffectApi31.distance(edgeEffectE) else 0.0f) == 0.0f) {
            return fS
        }
        return Float.fromBits(i)
    }

    /**
     * Stores newSize and, when it differs, rounds it to whole pixels and resizes every existing
     * edge. Top and bottom edges, plain and negation, get (width, height), while left and right
     * get (height, width).
     */
    fun updateSize(newSize: Long) {
        val wasZero = PriceValue.isSame(size, 0L)
        val same = PriceValue.isSame(newSize, size)
        size = newSize
        if (!same) {
            val width = DpConverter.round(Float.fromBits((newSize shr 32).toInt()))
            val height = DpConverter.round(Float.fromBits((newSize and 0xffffffffL).toInt()))
            val packed = (width.toLong() shl 32) or (height.toLong() and 0xffffffffL)
            val edges = edgeEffects
            edges.size = packed
            edges.topEdge?.setSize((packed shr 32).toInt(), (packed and 0xffffffffL).toInt())
            edges.bottomEdge?.setSize((packed shr 32).toInt(), (packed and 0xffffffffL).toInt())
            edges.leftEdge?.setSize((packed and 0xffffffffL).toInt(), (packed shr 32).toInt())
            edges.rightEdge?.setSize((packed and 0xffffffffL).toInt(), (packed shr 32).toInt())
            edges.topEdgeNegation?.setSize((packed shr 32).toInt(), (packed and 0xffffffffL).toInt())
            edges.bottomEdgeNegation?.setSize((packed shr 32).toInt(), (packed and 0xffffffffL).toInt())
            edges.leftEdgeNegation?.setSize((packed and 0xffffffffL).toInt(), (packed shr 32).toInt())
            edges.rightEdgeNegation?.setSize((packed and 0xffffffffL).toInt(), (packed shr 32).toInt())
        }
        // Edges are released on a real change, but not when the size is first set after being 0.
        if (!wasZero && !same) {
            releaseEdges()
        }
    }
}
