/*
 * Mutable holder pairing a name with a VdrProvider and a Huawei VdrManager.
 */
package unnamed;

import com.huawei.location.vdr.VdrManager;

public final class VdrState {
    public String name;
    public VdrProvider provider;
    public VdrManager vdrManager;
}
