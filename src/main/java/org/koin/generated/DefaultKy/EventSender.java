/*
 * Sends an auth result through the NetworkManager, then logs its name and details under the Events
 * tag.
 */
package org.koin.generated.DefaultKy;

import unnamed.BuilderUtils;
import unnamed.DeferredValue;

public final class EventSender {
    public final NetworkManager networkManager;

    public EventSender(NetworkManager networkManager) {
        this.networkManager = networkManager;
    }

    public final void send(AuthResultSource result) {
        DeferredValue recorder = AppInfo.recorder;
        // Logging happens only after sendRequest returns without throwing.
        this.networkManager.sendRequest(result);
        LoggerAuth.INSTANCE.log("Events",
                BuilderUtils.concat("Отправлен - ", result.getName(), " ", result.getDetails()));
    }
}
