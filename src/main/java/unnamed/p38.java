/*
 * Answers camera queries for one CameraContext. fetchValue returns an object chosen by the
 * requested KClass. The lens-facing and orientation methods read integer characteristics through
 * the context's metadata wrapper. The CameraSessionConfig value is built lazily, under
 * synchronization, on first request.
 */
package unnamed;

import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraMetadata;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.ReflectionFactory;
import kotlin.reflect.KClass;

public final class p38 implements CameraInfoSource, CameraInfoProvider {

    public final CameraContext cameraContext;

    public final SynchronizedLazy lazyInterop;

    public p38(CameraContext cameraContext) {
        this.cameraContext = cameraContext;
        this.lazyInterop = LazyFactory2.createSynchronizedLazy(new ScreenBindingLambda(this, 19));
    }

    @Override // unnamed.CameraInfoSource
    public Object fetchValue(KClass kClass) {
        kClass.getClass();
        ReflectionFactory reflection = Reflection.factory;
        // Classes are checked in order: CameraSessionConfig, CameraContext, CameraMetadata; any
        // other class is looked up by the metadata wrapper.
        if (kClass.equals(reflection.getKotlinClass(CameraSessionConfig.class))) {
            CameraSessionConfig value = (CameraSessionConfig) this.lazyInterop.getValue();
            value.getClass();
            return value;
        } else if (kClass.equals(reflection.getKotlinClass(CameraContext.class))) {
            return this.cameraContext;
        } else {
            if (kClass.equals(reflection.getKotlinClass(CameraMetadata.class))) {
                so1 metadata = this.cameraContext.metadata;
                metadata.getClass();
                return metadata;
            }
            so1 metadata2 = this.cameraContext.metadata;
            return ((CameraCharacteristicsWrapper) metadata2).lookup(kClass);
        }
    }

    @Override // unnamed.CameraInfoProvider
    public int getLensFacing() {
        so1 metadata = this.cameraContext.metadata;
        CameraCharacteristics.Key<Integer> key = CameraCharacteristics.LENS_FACING;
        key.getClass();
        Object value = ((CameraCharacteristicsWrapper) metadata).getCharacteristic(key);
        // Throws NullPointerException if the wrapper returned null for the characteristic.
        value.getClass();
        int intValue = ((Number) value).intValue();
        // Values 0, 1 and 2 (the platform's front, back and external constants) pass through
        // unchanged; any other value is reported through ErrorReporter and treated as 0.
        if (intValue == 0) {
            return 0;
        }
        if (intValue != 1) {
            if (intValue == 2) {
                return 2;
            }
            ErrorReporter.report(StringConcat.surround(intValue, "The specified lens facing integer ", " can not be recognized."));
            return 0;
        }
        return 1;
    }

    @Override // unnamed.CameraInfoProvider
    public int getRelativeOrientation(int surfaceRotation) {
        so1 metadata = this.cameraContext.metadata;
        CameraCharacteristics.Key<Integer> key = CameraCharacteristics.SENSOR_ORIENTATION;
        key.getClass();
        Object value = ((CameraCharacteristicsWrapper) metadata).getCharacteristic(key);
        value.getClass();
        int intValue = ((Number) value).intValue();
        // Converts the surface rotation to degrees and combines it with the sensor orientation,
        // passing true when the lens faces back (value 1).
        return OrientationUtils.relativeRotation(OrientationUtils.toDegrees(surfaceRotation), 1 == getLensFacing(), intValue);
    }

    @Override // unnamed.CameraInfoProvider
    public int getSensorRotation() {
        // Uses surface rotation 0.
        return getRelativeOrientation(0);
    }
}
