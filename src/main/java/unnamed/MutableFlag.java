/*
 * Serializable mutable boolean holder, false until set, that prints as "true" or "false".
 */
package unnamed;

import java.io.Serializable;

public final class MutableFlag implements Serializable {

    public boolean value;

    public MutableFlag() {
    }

    @Override
    public final String toString() {
        return String.valueOf(this.value);
    }

    public MutableFlag(int ignored) {
    }
}
