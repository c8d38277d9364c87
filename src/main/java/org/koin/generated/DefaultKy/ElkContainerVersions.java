/*
 * Turns an ELK container version into a label with a "v" prefix, so 3 becomes "v3", or returns
 * null when no version is set.
 */
package org.koin.generated.DefaultKy;

import sid.sdk.elk.presentation.container.models.ELKContainerParameters;

public abstract class ElkContainerVersions {
    public static final String formatVersion(ELKContainerParameters parameters) {
        if (parameters.getContainerVersion() != null) {
            return "v" + parameters.getContainerVersion();
        }
        return null;
    }
}
