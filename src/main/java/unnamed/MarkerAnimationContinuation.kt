/*
 * Handles one multi-pointer gesture per call: it suspends for the first touch, then processes each
 * main-pass event in a loop. For every event it derives a scale factor from the pointer spread, a
 * weighted rotation from pointers that stayed down and a pan from the shift of the center. These
 * deltas feed accumulators until one passes the slop; after that, each event's own deltas go to
 * onUpdate and moved pointers are consumed. The loop returns when a change arrives already
 * consumed or when no pointer is still down.
 */
package unnamed

/**
 * Waits for the first touch, then accumulates zoom, rotation and pan until one of them
 * exceeds the touch slop; from then on every change is reported to [onUpdate].
 */
class MarkerAnimationContinuation(
    val animated: Boolean,
    val onUpdate: mi4
) : suspend (Subscriber2) -> Unit {

    override suspend fun invoke(scope: Subscriber2) {
        // The slop from the scope's settings is the distance each accumulated change is compared
        // against.
        val threshold = scope.settings().slop()
        var accumulatedAngle = 0f
        // Scale accumulates by multiplication, so it starts at 1; angle and offset start at zero,
        // the offset as a packed zero point.
        var accumulatedScale = 1f
        var accumulatedOffset = 0L
        // Once set, finished stays true, so accumulation stops and every later event is reported.
        var finished = false
        var useFastMode = false

        FirstTouch.await(scope)
        var poll = scope.awaitEvent(Event2.Main)

        while (true) {
            val items = poll.changes
            val count = items.size
            var exitLoop = false
            var i = 0
            while (true) {
                if (i >= count) break
                // A change already consumed elsewhere ends the gesture: the event is skipped and
                // the method returns below.
                if (items[i].isConsumed()) {
                    exitLoop = true
                    break
                }
                i += 1
            }
            if (!exitLoop) {
                val newGeoScaleLog = GestureMath.spread(poll, true)
                val oldGeoScaleLog = GestureMath.spread(poll, false)

                // Ratio of the current to the previous spread, e.g. 150 / 100 gives 1.5; a zero
                // spread on either side yields 1, which avoids dividing by zero.
                val baseScaleMultiplier = if (newGeoScaleLog == 0f || oldGeoScaleLog == 0f) 1f else (newGeoScaleLog / oldGeoScaleLog)
                var validAnimatorsCount = 0
                var i2 = 0
                while (i2 < count) {
                    val animator = items[i2]
                    // Only pointers down in both this event and the previous one are counted,
                    // since only they have an angle before and after.
                    validAnimatorsCount += if (animator.wasDown && animator.down) 1 else 0
                    i2 += 1
                }

                // Rotation is the distance-weighted mean angle change of all pointers that stayed down
                val averageAnimatedRotateAngle = if (validAnimatorsCount < 2) 0f else {
                    val newRotateAngle = GestureMath.center(poll, true)
                    val oldRotateAngle = GestureMath.center(poll, false)
                    var combinedWeight = 0f
                    var weightedSum = 0f
                    var i3 = 0
                    while (i3 < count) {
                        val animator = items[i3]
                        if (animator.down) {
                            if (animator.wasDown) {
                                val interpolatedAngle = animator.position

                                // Each pointer's offset from the previous center and from the
                                // current center gives its angle before and after the move.
                                val deltaFrom = PackedPoint.minus(animator.previousPosition, oldRotateAngle)
                                val deltaTo = PackedPoint.minus(interpolatedAngle, newRotateAngle)
                                val angleFrom = GestureMath.angle(deltaFrom)
                                var angle = GestureMath.angle(deltaTo) - angleFrom
                                // The weight is the length of the mean of the two offsets, so
                                // pointers far from the center count more.
                                val weight = PackedPoint.length(PackedPoint.plus(deltaTo, deltaFrom)) / 2f
                                when {
                                    // Wraps the difference into -180..180, e.g. 170 minus -170 is
                                    // 340, which becomes -20.
                                    angle > 180 -> {
                                        angle -= 360f
                                    }
                                    angle < -180 -> {
                                        angle += 360f
                                    }
                                }
                                weightedSum += (angle * weight)
                                combinedWeight += weight
                            }
                        }
                        i3 += 1
                    }
                    // A total weight of zero, as when every pointer sits on the center, gives no
                    // rotation.
                    if (combinedWeight == 0f) 0f else weightedSum / combinedWeight
                }

                // Pan is the movement of the center between the previous event and this one.
                val newGeoOffset = GestureMath.center(poll, true)

                // 9205357640488583168L is the packed point whose coordinates are both NaN
                val interpolatedGeoOffset = if (PackedPoint.same(newGeoOffset, 9205357640488583168L)) 0L
                else PackedPoint.minus(newGeoOffset, GestureMath.center(poll, false))

                if (!finished) {
                    run {
                        accumulatedScale *= baseScaleMultiplier
                        accumulatedAngle += averageAnimatedRotateAngle
                        accumulatedOffset = PackedPoint.plus(accumulatedOffset, interpolatedGeoOffset)

                        val mapSize = GestureMath.spread(poll, false)
                        // Scale and rotation are turned into distances at the previous spread,
                        // e.g. scale 1.1 at spread 200 gives 20, and 5 degrees gives about 17.5.
                        val scaledDiff = Math.abs(1f - accumulatedScale) * mapSize
                        val angleDiff = Math.abs(Math.PI.toFloat() * accumulatedAngle * mapSize / 180f)
                        val offsetDistance = PackedPoint.length(accumulatedOffset)

                        if (scaledDiff > threshold || angleDiff > threshold || offsetDistance > threshold) {
                            // This is set only once, so in animated mode a gesture that passed the
                            // slop without enough rotation has its rotation suppressed until it
                            // ends.
                            useFastMode = animated && angleDiff < threshold
                            finished = true
                        }
                    }
                }

                if (finished) {
                    // onUpdate receives the previous center, this event's pan, the scale factor
                    // and the effective angle.
                    val rotateAngle = GestureMath.center(poll, false)
                    val effectiveAngle = if (useFastMode) 0f else averageAnimatedRotateAngle
                    // Events with no rotation, a scale factor of 1 and zero pan are not reported.
                    if (effectiveAngle != 0f || baseScaleMultiplier != 1f || !PackedPoint.same(interpolatedGeoOffset, 0L)) {
                        onUpdate.invoke(
                            PackedPoint(rotateAngle),
                            PackedPoint(interpolatedGeoOffset),
                            baseScaleMultiplier,
                            effectiveAngle
                        )
                    }

                    var i4 = 0
                    while (i4 < count) {
                        val animator = items[i4]
                        val animatorOffset = TouchPoints.movement(animator, false)
                        // Only pointers that moved in this event are consumed.
                        if (!PackedPoint.same(animatorOffset, 0L)) {
                            animator.consume()
                        }
                        i4 += 1
                    }
                }
            }
            if (exitLoop) {
                return
            }
            var anyDown = false
            i = 0
            while (true) {
                if (i >= count) {
                    break
                }
                if (items[i].down) {
                    anyDown = true
                    break
                }
                i += 1
            }
            // The gesture ends once every pointer is up; otherwise the next main-pass event is
            // awaited.
            if (!anyDown) {
                return
            }
            poll = scope.awaitEvent(Event2.Main)
        }
    }
}
