package org.koin.generated.DefaultKy;

/**
 * Both constructors leave an instance in the same state.
 */
public abstract class OpenBase {
    // Числовой параметр не используется
    public OpenBase(int ignored) {
        this();
    }

    public OpenBase() {}
}
