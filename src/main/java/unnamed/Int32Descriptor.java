/*
 * Holds one shared codec built for Integer values of the INT32 payload type.
 */
package unnamed;

public abstract class Int32Descriptor {
    public static final Codec int32Codec = MessageLite.createCodec(CodecDefaults.DEFAULT, null, 18000, PayloadType.INT32, Integer.class);
}
