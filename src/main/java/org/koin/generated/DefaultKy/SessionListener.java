/*
 * Callbacks for a session: ready, finished with a result, or cancelled.
 */
package org.koin.generated.DefaultKy;

public interface SessionListener {

   void onSessionReady();

   void onResult(SessionResult result);

   void onCancel();
}
