/*
 * Immutable value that ties a native library name and its build ID to one CPU architecture, with
 * field-wise equality, hashing and a readable string form.
 */
package unnamed;

public final class BuildIdMappingForArch extends BuildIdMapping {
    public final String arch;
    public final String buildId;
    public final String libraryName;

    public BuildIdMappingForArch(String arch, String libraryName, String buildId) {
        this.arch = arch;
        this.libraryName = libraryName;
        this.buildId = buildId;
    }

    /**
     * Two mappings are equal only when arch, libraryName and buildId all match by String.equals; a
     * null field throws NullPointerException here and in hashCode.
     */
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof BuildIdMapping) {
            BuildIdMappingForArch other = (BuildIdMappingForArch) obj;
            if (this.arch.equals(other.arch) && this.libraryName.equals(other.libraryName) && this.buildId.equals(other.buildId)) {
                return true;
            }
        }
        return false;
    }

    public final int hashCode() {
        // Mixes the three fields in a fixed order (arch, then libraryName, then buildId), xoring
        // each hash in and multiplying by 1000003 between steps, so the same fields equals
        // compares give equal hashes.
        return ((((this.arch.hashCode() ^ 1000003) * 1000003) ^ this.libraryName.hashCode()) * 1000003) ^ this.buildId.hashCode();
    }

    public final String toString() {
        return StringBuilderUtils.appendAndBuild(new StringBuilder("BuildIdMappingForArch{arch=").append(this.arch).append(", libraryName=").append(this.libraryName).append(", buildId="), this.buildId, "}");
    }
}
