/*
 * Abstract checked exception base; the int constructor ignores its argument.
 */
package org.koin.generated.DefaultKy;

public abstract class NetworkException extends Exception {
    public NetworkException(int i) {
        this();
    }

    public NetworkException() {
    }
}
