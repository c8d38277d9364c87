/*
 * Holds two Play services Feature descriptors, register and unregister; the FEATURES array lists
 * both, with register first.
 */
package unnamed;

import com.google.android.gms.common.Feature;

public abstract class ConnectionFeatures {
    public static final Feature REGISTER_FEATURE = new Feature("register", -1, 1L, true);
    public static final Feature[] FEATURES = {REGISTER_FEATURE, new Feature("unregister", -1, 1L, true)};
}
