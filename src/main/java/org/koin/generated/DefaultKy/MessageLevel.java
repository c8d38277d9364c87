/*
 * Message severities, each tied to a format string resource; CURRENT carries 0 in place of a
 * resource id.
 */
package org.koin.generated.DefaultKy;

import sid.sdk.auth.R;

public enum MessageLevel {
    ERROR(R.string.sid_versions_error_message_format),
    WARNING(R.string.sid_versions_warning_message_format),
    INFO(R.string.sid_versions_info_message_format),
    CURRENT(0);

    public final int messageResId;

    MessageLevel(int messageResId) {
        this.messageResId = messageResId;
    }
}
