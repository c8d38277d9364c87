/*
 * Copies a snapshot's token, descriptors and expiry into a new AppTokenAuthEntity. A null snapshot
 * throws NullPointerException.
 */
package org.koin.generated.DefaultKy;

public abstract class StateCopier {
    public static final AppTokenAuthEntity copy(StateSnapshot stateSnapshot) {
        stateSnapshot.getClass();
        return new AppTokenAuthEntity(stateSnapshot.getToken(), stateSnapshot.getDescriptors(), stateSnapshot.getExpiry());
    }
}
