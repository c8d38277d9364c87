/*
 * Default DescriptorScope whose lookups come back empty or null, meant to be extended. The
 * function and variable name sets are derived from getContributions, so a subclass that overrides
 * only getContributions also gets matching name sets.
 */
package unnamed;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.jvm.functions.Function1;

public abstract class BaseMemberScope implements DescriptorScope {
    @Override // unnamed.DescriptorScope
    public Collection getContributedFunctions(ErrorClassName errorClassName, LocationFilter locationFilter) {
        // getClass() serves as a null check: a null name throws NullPointerException before the
        // empty result is returned.
        errorClassName.getClass();
        return EmptyList.INSTANCE;
    }

    @Override // unnamed.DescriptorScope
    public Set getFunctionNames() {
        // Asks for function contributions with a filter that accepts all names and keeps only
        // FunctionDescriptor entries. Their names are collected in encounter order, and the set
        // drops duplicates.
        Iterable iterable = (Iterable) getContributions(KindFilter.FUNCTIONS, NameFilters.ALL);
        LinkedHashSet set = new LinkedHashSet();
        for (Object obj : iterable) {
            if (obj instanceof FunctionDescriptor) {
                ErrorClassName name = ((FunctionDescriptor) obj).getName();
                name.getClass();
                set.add(name);
            }
        }
        return set;
    }

    @Override // unnamed.DescriptorScope
    public ClassifierDescriptor getContributedClassifier(ErrorClassName errorClassName, LocationFilter locationFilter) {
        errorClassName.getClass();
        locationFilter.getClass();
        // Null means no classifier is found, yet the location must still be non-null.
        return null;
    }

    @Override // unnamed.DescriptorScope
    public Collection getContributedVariables(ErrorClassName errorClassName, LocationFilter locationFilter) {
        errorClassName.getClass();
        return EmptyList.INSTANCE;
    }

    @Override // unnamed.DescriptorScope
    public Collection getContributions(KindFilter kindFilter, Function1 function1) {
        kindFilter.getClass();
        return EmptyList.INSTANCE;
    }

    @Override // unnamed.DescriptorScope
    public Set getClassifierNames() {
        // Returns null rather than an empty set, unlike the two other name getters.
        return null;
    }

    @Override // unnamed.DescriptorScope
    public Set getVariableNames() {
        // This is the same collection as getFunctionNames, but over the VARIABLES kind filter and
        // property descriptors.
        Iterable iterable = (Iterable) getContributions(KindFilter.VARIABLES, NameFilters.ALL);
        LinkedHashSet set = new LinkedHashSet();
        for (Object obj : iterable) {
            if (obj instanceof PropertyDescriptor) {
                ErrorClassName name = ((PropertyDescriptor) obj).getName();
                name.getClass();
                set.add(name);
            }
        }
        return set;
    }
}
