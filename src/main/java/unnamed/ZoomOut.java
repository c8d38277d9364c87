/*
 * Stateless singleton camera update with a zoom delta of -1 and the Fast animation; any two
 * ZoomOut objects are equal, and hashCode returns one fixed constant to match.
 */
package unnamed;

public final class ZoomOut implements CameraUpdate, AnimatedUpdate {
    public static final ZoomOut instance = new ZoomOut();
    public static final MapAnimation filterQuality = MapAnimation.Fast;

    @Override
    public final float getZoomDelta() {
        return -1.0F;
    }

    @Override
    public final MapAnimation getAnimation() {
        return filterQuality;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ZoomOut)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return -1498782891;
    }

    @Override
    public final String toString() {
        return "ZoomOut";
    }
}
