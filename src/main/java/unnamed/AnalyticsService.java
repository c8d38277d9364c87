/*
 * Declares an analytics contract: app-instance, client and session ids, a session timeout, named
 * counts and stored events, screen tracking, a user id and user properties, default parameters,
 * and event logging with an origin, a name and Bundle parameters.
 */
package unnamed;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

public interface AnalyticsService {
    String getAppInstanceId();

    String getClientId();

    int getCount(String name);

    String getCurrentScreen();

    List getEvents(String scope, String name);

    long getSessionTimeout();

    String getSessionId();

    Map getUserProperties(String scope, String name, boolean internal);

    void logCustomEvent(String origin, String name, Bundle params);

    void logEvent(String origin, String name, Bundle params);

    void setDefaultParams(Bundle params);

    void setScreenName(String name);

    void setUserId(String id);
}
