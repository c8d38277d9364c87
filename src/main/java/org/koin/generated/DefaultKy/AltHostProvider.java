/*
 * Singleton zero-argument function that decodes a stored string with TextCodec, parses it as a URI
 * and returns its host, or an empty string when Uri finds no host.
 */
package org.koin.generated.DefaultKy;

import android.net.Uri;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class AltHostProvider extends Lambda implements Function0 {
    public static final AltHostProvider INSTANCE = new AltHostProvider();

    public AltHostProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        String host = Uri.parse(TextCodec.decode("6148523063484d364c7939705a43357a596d56794c6e4a314c773d3d")).getHost();
        return host != null ? host : "";
    }
}
