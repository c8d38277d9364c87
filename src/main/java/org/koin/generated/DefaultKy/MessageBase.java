/*
 * Abstract base; the two-argument constructor drops its int and delegates to the one-argument
 * constructor.
 */
package org.koin.generated.DefaultKy;

public abstract class MessageBase {
    public MessageBase(String message) {}

    public MessageBase(String message, int defaults) {
        this(message);
    }
}
