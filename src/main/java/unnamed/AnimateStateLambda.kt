package unnamed

// Moves the animator to the target elevation: snaps when disabled, otherwise animates
// from the interaction that matches the current target towards the given interaction.
internal fun elevationEffect(
    animator: DpAnimator,
    target: DpValue,
    enabled: Boolean,
    levels: ElevationLevels,
    interaction: UiInteraction?
): suspend TaskScope.() -> Unit = {
    if ((animator.targetState.value as DpValue) != target) {
        // Nothing runs when the target is already set; a disabled control jumps there without
        // animating.
        if (!enabled) {
            animator.snapTo(target)
        } else {
            // The current target elevation shows which interaction is being left.
            val current = animator.targetState.value as DpValue
            var from: UiInteraction? = null
            if (current == levels.pressedElevation) {
                from = PressStart(0L)
            } else if (current == levels.hoveredElevation) {
                from = HoverStart()
            } else if (current == levels.focusedElevation) {
                from = FocusStart()
            }
            // If no level matched, from stays null.
            animateElevation(animator, target, from, interaction)
        }
    }
}

// Same as above, but picks the animation spec itself: an incoming spec for the new
// interaction, or an outgoing spec for the interaction being left; snaps if none fits.
internal fun elevationEffectWithSpecs(
    animator: DpAnimator,
    target: DpValue,
    enabled: Boolean,
    interaction: UiInteraction?
): suspend TaskScope.() -> Unit = {
    if ((animator.targetState.value as DpValue) != target) {
        if (!enabled) {
            animator.snapTo(target)
        } else {
            val current = animator.targetState.value as DpValue
            // Example: a current target of 8dp means a press is being left.
            val from: UiInteraction? = if (current == DpValue(8f)) {
                PressStart(0L)
            } else if (current == DpValue(4f)) {
                HoverStart()
            } else if (current == DpValue(4f)) {
                FocusStart()
            } else {
                null
            }
            val spec: MotionSpec? = if (interaction != null) {
                // Entering a press, drag, hover or focus uses the incoming spec.
                if (interaction is PressStart || interaction is DragStart ||
                    interaction is HoverStart || interaction is FocusStart
                ) {
                    ElevationSpecs.incoming
                } else {
                    null
                }
            } else if (from != null) {
                if (from is PressStart || from is DragStart) {
                    ElevationSpecs.outgoing
                } else if (from is HoverStart) {
                    // Leaving hover has its own outgoing spec.
                    ElevationSpecs.hoverOutgoing
                } else if (from is FocusStart) {
                    ElevationSpecs.outgoing
                } else {
                    null
                }
            } else {
                null
            }
            if (spec != null) {
                animator.animateTo(target, spec)
            } else {
                // Interactions without a spec change elevation instantly.
                animator.snapTo(target)
            }
        }
    }
}
