/*
 * Builds, once at class load, a lookup from Kotlin class to built-in serializer. It covers String,
 * the primitives and their arrays, the unsigned types, Unit and Void, then Duration, the unsigned
 * arrays and Uuid. Each of those last entries sits in its own try block, so a class that cannot be
 * loaded at runtime drops only that one entry. The finished map is built after every put and
 * stored in serializersByType.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.internal.Reflection;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.FloatSerializer;
import kotlinx.serialization.internal.LongSerializer;

public abstract class TypeSerializers {
    public static final MapBuilder serializersByType;

    static {
        MapBuilder map = new MapBuilder();
        // Its return value is thrown away; the String entry below uses StringSerializer directly.
        BuiltinSerializers.serializer(StringCompanion.INSTANCE);
        map.put(Reflection.getOrCreateKotlinClass(String.class), StringSerializer.INSTANCE);

        // Character
        map.put(Reflection.getOrCreateKotlinClass(char.class), CharSerializer.INSTANCE);
        // An array type is its own key, separate from its element type, so char[] is looked up
        // apart from char.
        map.put(Reflection.getOrCreateKotlinClass(char[].class), CharArraySerializer.INSTANCE);

        // Double
        map.put(Reflection.getOrCreateKotlinClass(double.class), DoubleSerializer.INSTANCE);
        map.put(Reflection.getOrCreateKotlinClass(double[].class), DoubleArraySerializer.INSTANCE);

        // Float
        map.put(Reflection.getOrCreateKotlinClass(float.class), FloatSerializer.INSTANCE);
        map.put(Reflection.getOrCreateKotlinClass(float[].class), FloatArraySerializer.INSTANCE);

        // Long
        map.put(Reflection.getOrCreateKotlinClass(long.class), LongSerializer.INSTANCE);
        map.put(Reflection.getOrCreateKotlinClass(long[].class), LongArraySerializer.INSTANCE);
        // Unsigned types have their own serializers, separate from the signed long entry.
        map.put(Reflection.getOrCreateKotlinClass(UnsignedLong.class), UnsignedLongSerializer.INSTANCE);

        // Int
        map.put(Reflection.getOrCreateKotlinClass(int.class), IntSerializer.INSTANCE);
        map.put(Reflection.getOrCreateKotlinClass(int[].class), IntArraySerializer.INSTANCE);
        map.put(Reflection.getOrCreateKotlinClass(UInt.class), UIntSerializer.INSTANCE);

        // Short
        map.put(Reflection.getOrCreateKotlinClass(short.class), ShortSerializer.INSTANCE);
        map.put(Reflection.getOrCreateKotlinClass(short[].class), ShortArraySerializer.INSTANCE);
        map.put(Reflection.getOrCreateKotlinClass(UnsignedShort.class), UnsignedShortSerializer.INSTANCE);

        // Byte
        map.put(Reflection.getOrCreateKotlinClass(byte.class), ByteSerializer.INSTANCE);
        map.put(Reflection.getOrCreateKotlinClass(byte[].class), ByteArraySerializer.INSTANCE);
        map.put(Reflection.getOrCreateKotlinClass(UByte.class), UByteSerializer.INSTANCE);

        // Boolean
        map.put(Reflection.getOrCreateKotlinClass(boolean.class), BooleanSerializer.INSTANCE);
        map.put(Reflection.getOrCreateKotlinClass(boolean[].class), BooleanArraySerializer.INSTANCE);

        // Unit and Void
        map.put(Reflection.getOrCreateKotlinClass(Unit.class), UnitSerializer.INSTANCE);
        // Void maps to the serializer for Nothing, the Kotlin type that has no values.
        map.put(Reflection.getOrCreateKotlinClass(Void.class), NothingSerializer.INSTANCE);

        // Duration

        try {
            // This branch never runs; it makes the catch of the checked ClassNotFoundException
            // legal, since Java rejects catching a checked exception that the try block cannot
            // throw.
            if (false) {
                throw (ClassNotFoundException) null;
            }
            // If Duration cannot be loaded, NoClassDefFoundError is caught and the map just lacks
            // this entry, while later entries are still added.
            map.put(Reflection.getOrCreateKotlinClass(Duration.class), DurationSerializer.INSTANCE);
        } catch (NoClassDefFoundError | ClassNotFoundException ignore) {
        }

        // Unsigned arrays

        try {
            if (false) {
                throw (ClassNotFoundException) null;
            }
            // Each unsigned array type has its own try, so one missing class does not skip the
            // others.
            map.put(Reflection.getOrCreateKotlinClass(UnsignedLongArray.class), UnsignedLongArraySerializer.INSTANCE);
        } catch (NoClassDefFoundError | ClassNotFoundException ignore) {
        }

        try {
            if (false) {
                throw (ClassNotFoundException) null;
            }
            map.put(Reflection.getOrCreateKotlinClass(UIntArray.class), UIntArraySerializer.INSTANCE);
        } catch (NoClassDefFoundError | ClassNotFoundException ignore) {
        }

        try {
            if (false) {
                throw (ClassNotFoundException) null;
            }
            map.put(Reflection.getOrCreateKotlinClass(UnsignedShortArray.class), UnsignedShortArraySerializer.INSTANCE);
        } catch (NoClassDefFoundError | ClassNotFoundException ignore) {
        }

        try {
            if (false) {
                throw (ClassNotFoundException) null;
            }
            map.put(Reflection.getOrCreateKotlinClass(UByteArray.class), UByteArraySerializer.INSTANCE);
        } catch (NoClassDefFoundError | ClassNotFoundException ignore) {
        }

        // Uuid

        try {
            if (false) {
                throw (ClassNotFoundException) null;
            }
            map.put(Reflection.getOrCreateKotlinClass(Uuid.class), UuidSerializer.INSTANCE);
        } catch (NoClassDefFoundError | ClassNotFoundException ignore) {
        }

        // The field is assigned only after every put, and static init finishes before other
        // threads can read it, so no reader sees a half-filled map.
        serializersByType = map.build();
    }
}
