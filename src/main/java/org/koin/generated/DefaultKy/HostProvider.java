/*
 * Singleton zero-argument function that decodes a stored string with TextCodec and returns the
 * host of the parsed URI. When Uri.parse yields no host, it returns an empty string instead of
 * null.
 */
package org.koin.generated.DefaultKy;

import android.net.Uri;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class HostProvider extends Lambda implements Function0 {
    public static final HostProvider INSTANCE = new HostProvider();

    public HostProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        String host = Uri.parse(TextCodec.decode("6148523063484d364c7939705a4331705a6e517563324a6c636935796453383d")).getHost();
        if (host == null) {
            host = "";
        }

        return host;
    }
}
