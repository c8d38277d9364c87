/*
 * Holds a non-null AuthStateHolder while acting as a ScreenStateListener; a null argument throws
 * NullPointerException.
 */
package org.koin.generated.DefaultKy;

public final class ScreenStateHolder implements ScreenStateListener {

    public final AuthStateHolder authState;

    public ScreenStateHolder(AuthStateHolder authState) {
        authState.getClass();
        this.authState = authState;
    }
}
