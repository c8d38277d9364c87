/*
 * Contract for a layer that exposes start and end offsets and builds start and end handles from a
 * CameraSession2.
 */
package unnamed;

public interface MeasuredLayer {
    HandleResult createEndHandle(CameraSession2 bubblePosition);

    HandleResult createStartHandle(CameraSession2 bubblePosition);

    float getEndOffset();

    float getStartOffset();
}
