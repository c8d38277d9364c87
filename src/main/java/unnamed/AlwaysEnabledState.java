/*
 * A PolicyState that reports itself enabled whatever policy or value it was given.
 */
package unnamed;

public final class AlwaysEnabledState extends PolicyState {
    @Override
    public final boolean isEnabled() {
        return true;
    }

    public AlwaysEnabledState(StatePolicy policy, Consumer2 value) {
        super(policy, value);
    }
}
