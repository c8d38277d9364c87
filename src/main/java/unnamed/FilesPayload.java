/*
 * Value object holding a list of files and an optional organization id. Its equality, hash and
 * string form are built from both fields.
 */
package unnamed;

import java.util.List;

public final class FilesPayload extends PayloadBase {
    public final List files;
    public final String orgId;

    public FilesPayload(List files, String orgId) {
        this.files = files;
        this.orgId = orgId;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof PayloadBase) {
            FilesPayload request = (FilesPayload) ((PayloadBase) o);
            // orgId is compared in a way that allows null. files must be non-null, because its
            // equals is called directly.
            return this.files.equals(request.files) && (this.orgId == null ? request.orgId == null : this.orgId.equals(request.orgId));
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // A null orgId contributes 0, so two payloads with equal files and null orgId hash the
        // same.
        int files = (this.files.hashCode() ^ 1000003) * 1000003;
        String orgId = this.orgId;
        return files ^ (orgId == null ? 0 : orgId.hashCode());
    }

    @Override
    public final String toString() {
        return BuilderUtils.format(new StringBuilder("FilesPayload{files=").append(this.files).append(", orgId="), this.orgId, "}");
    }
}
