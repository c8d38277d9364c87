/*
 * Builds a label from the current timestamp and the owner's device id on the first request, then
 * returns that same string afterward.
 */
package org.koin.generated.DefaultKy;

import unnamed.CommonUtils;

public final class LabelText implements LabelSource {
    public String cachedText;
    public final DeviceInfoSource owner;

    public LabelText(DeviceInfoSource owner) {
        owner.getClass();
        this.owner = owner;
        this.cachedText = "";
    }

    public final String describe() {
        // An empty cache means the text is not built yet, and the owner must be a DeviceIdProvider
        // or the cast fails.
        if (this.cachedText.length() == 0) {
            this.cachedText = CommonUtils.concat(TimestampFormatter.currentTimestamp(), " ", ((DeviceIdProvider) this.owner).getDeviceId());
        }
        return this.cachedText;
    }
}
