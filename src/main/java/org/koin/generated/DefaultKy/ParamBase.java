/*
 * Abstract base with a no-argument constructor and an int overload that delegates to it.
 */
package org.koin.generated.DefaultKy;

public abstract class ParamBase {
    public ParamBase() {
    }

    public ParamBase(int value) {
        this();
    }
}
