/*
 * Callback contract for receiving an Android Intent to act on.
 */
package unnamed;

import android.content.Intent;

public interface IntentHandler {

    void handle(Intent intent);
}
