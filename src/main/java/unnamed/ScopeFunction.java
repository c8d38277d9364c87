/*
 * Function that takes a class name, looks up its members in the analyzer's scope and passes them
 * to computeMembers. Kind 0 looks up functions; other kinds look up variables.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ScopeFunction implements Function1 {

    public final ScopeAnalyzer analyzer;
    public final int kind;

    @Override
    public final Object invoke(Object info) {
        switch (kind) {
            case 0:
                ErrorClassName it = (ErrorClassName)info;
                // A null argument goes to reportNull with a code for its kind and never reaches
                // the scope lookup.
                if (it == null) {
                    ScopeAnalyzer.reportNull(8);
                    throw null;
                } else {
                    return this.analyzer.computeMembers(it, this.analyzer.getScope().getFunctions(it, LocationFilter.FOR_NON_TRACKED_SCOPE));
                }
            default:
                it = (ErrorClassName)info;
                if (it == null) {
                    ScopeAnalyzer.reportNull(4);
                    throw null;
                } else {
                    return analyzer.computeMembers(it, this.analyzer.getScope().getVariables(it, LocationFilter.FOR_NON_TRACKED_SCOPE));
                }
        }
    }

    public ScopeFunction(ScopeAnalyzer analyzer, int kind) {
        this.kind = kind;
        this.analyzer = analyzer;
    }

}
