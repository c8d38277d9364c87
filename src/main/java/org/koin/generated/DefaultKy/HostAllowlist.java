/*
 * Checks whether a URI's host matches, ignoring case, any entry in the allowed-hosts collection of
 * the lazily loaded app config.
 */
package org.koin.generated.DefaultKy;

import android.net.Uri;

import java.util.Iterator;

public abstract class HostAllowlist {

    public static final boolean isAllowedHost(Uri uri) {
        uri.getClass();
        String host = uri.getHost();
        // A URI without a host, such as a relative path, returns false without reading the config.
        if (host != null) {
            Iterator iterator = ((AppConfigData) SyncLazyHolder.lazyValue.getValue()).getStateHolder().allowedHosts.iterator();
            for (; iterator.hasNext(); ) {
                Object hostPattern = iterator.next();
                // Only whole-host equality counts: an entry differing just in letter case matches,
                // but a subdomain of an entry does not.
                if (host.equalsIgnoreCase((String) hostPattern)) return true;
            }
        }
        return false;
    }
}
