/*
 * Immutable pair of a ScreenState and an ActionHandler2, whose constructor rejects null for either
 * value through getClass.
 */
package org.koin.generated.DefaultKy;

public final class StatePair {
    public final ScreenState first;
    public final ActionHandler2 second;

    public StatePair(ScreenState first, ActionHandler2 second) {
        first.getClass();
        second.getClass();
        this.first = first;
        this.second = second;
    }
}
