/*
 * Abstract base whose constructors accept a name and an int but keep neither.
 */
package org.koin.generated.DefaultKy;

public abstract class NamedBase {
    public NamedBase(String name) {
    }

    public NamedBase(String name, int value) {
        this(name);
    }
}
