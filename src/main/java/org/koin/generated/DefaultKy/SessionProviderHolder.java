/*
 * Static accessor returning AuthStateLazyHolder.sessionProvider as read at each call.
 */
package org.koin.generated.DefaultKy;

import unnamed.tr2;

public abstract class SessionProviderHolder {
    public static tr2 getSessionProvider() {
        return AuthStateLazyHolder.sessionProvider;
    }
}
