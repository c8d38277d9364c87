/*
 * Pairs a SessionListener with an AppScopeHolder; the constructor throws on a null argument before
 * assigning either field.
 */
package org.koin.generated.DefaultKy;

public final class ModelPair {
    public final SessionListener first;
    public final AppScopeHolder second;

    public ModelPair(SessionListener first, AppScopeHolder second) {
        first.getClass();
        second.getClass();
        this.first = first;
        this.second = second;
    }
}
