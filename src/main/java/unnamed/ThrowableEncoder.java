/*
 * Writes a throwable model into an encoder context as five named fields, always in the order type,
 * reason, frames, causedBy and overflowCount, through one shared stateless instance.
 */
package unnamed;

import java.io.IOException;

public final class ThrowableEncoder implements ObjectEncoder {
    public static final ThrowableEncoder INSTANCE = new ThrowableEncoder();
    /**
     * Keys are created once and reused for every encode call.
     */
    public static final FieldDescriptor TYPE_KEY = FieldDescriptor.of("type");
    public static final FieldDescriptor REASON_KEY = FieldDescriptor.of("reason");
    public static final FieldDescriptor FRAMES_KEY = FieldDescriptor.of("frames");
    public static final FieldDescriptor CAUSED_BY_KEY = FieldDescriptor.of("causedBy");
    public static final FieldDescriptor OVERFLOW_COUNT_KEY = FieldDescriptor.of("overflowCount");

    @Override
    public final void encode(Object value, Object context)
            throws IOException {
        ThrowableModel throwable = (ThrowableModel) value;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) context;
        // value must be a ThrowableModelImpl and context an ObjectEncoderContext, or these casts
        // throw ClassCastException.
        ThrowableModelImpl model = (ThrowableModelImpl) throwable;
        objectEncoderContext.add(TYPE_KEY, model.type);
        objectEncoderContext.add(REASON_KEY, model.reason);
        objectEncoderContext.add(FRAMES_KEY, model.frames);
        objectEncoderContext.add(CAUSED_BY_KEY, model.causedBy);
        objectEncoderContext.add(OVERFLOW_COUNT_KEY, model.overflowCount);
    }
}
