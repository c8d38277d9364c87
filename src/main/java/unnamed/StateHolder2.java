/*
 * StateHolderBase subtype that only keeps one HeldState, fixed at construction.
 */
package unnamed;

public final class StateHolder2 extends StateHolderBase {

    public final HeldState state;

    public StateHolder2(HeldState state) {
        this.state = state;
    }
}
