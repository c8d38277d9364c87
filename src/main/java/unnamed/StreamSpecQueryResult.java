/*
 * Value holder for a stream spec query: two maps of stream specs and a maximum supported frame
 * rate, with equality, hashing and text all built from these three.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class StreamSpecQueryResult {
    public final LinkedHashMap attachedSurfaceStreamSpecs;
    public final int maxSupportedFrameRate;
    public final LinkedHashMap useCaseStreamSpecs;

    public StreamSpecQueryResult(LinkedHashMap map, LinkedHashMap map2, int i) {
        this.useCaseStreamSpecs = map;
        this.attachedSurfaceStreamSpecs = map2;
        this.maxSupportedFrameRate = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StreamSpecQueryResult)) {
            return false;
        }
        StreamSpecQueryResult streamSpecQueryResult = (StreamSpecQueryResult) obj;
        // LinkedHashMap equality ignores insertion order, so two results holding the same entries
        // in a different order are equal.
        if (!this.useCaseStreamSpecs.equals(streamSpecQueryResult.useCaseStreamSpecs) || !this.attachedSurfaceStreamSpecs.equals(streamSpecQueryResult.attachedSurfaceStreamSpecs) || this.maxSupportedFrameRate != streamSpecQueryResult.maxSupportedFrameRate) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the parts with multiplier 31; for example, map hashes 1 and 2 with a frame rate
        // of 30 give (1*31+2)*31+30 = 1053.
        return (((this.useCaseStreamSpecs.hashCode() * 31) + this.attachedSurfaceStreamSpecs.hashCode()) * 31) + Integer.hashCode(this.maxSupportedFrameRate);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        // The text starts with SurfaceStreamSpecQueryResult rather than the class name.
        sb.append("SurfaceStreamSpecQueryResult(");
        sb.append("useCaseStreamSpecs=");
        sb.append(this.useCaseStreamSpecs);
        sb.append(", attachedSurfaceStreamSpecs=");
        sb.append(this.attachedSurfaceStreamSpecs);
        sb.append(", maxSupportedFrameRate=");
        return CommonUtils3.appendIntAndChar(sb, this.maxSupportedFrameRate, ')');
    }
}
