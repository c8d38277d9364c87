/*
 * Immutable pair whose constructor rejects nulls: the getClass() calls throw NullPointerException
 * before either field is assigned.
 */
package org.koin.generated.DefaultKy;

// Holds an ActionHandler2 together with an AppScopeHolder
public final class PairHolder2 {
    public final ActionHandler2 first;
    public final AppScopeHolder second;

    public PairHolder2(ActionHandler2 first, AppScopeHolder second) {
        first.getClass();
        second.getClass();
        this.first = first;
        this.second = second;
    }
}
