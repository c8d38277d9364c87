/*
 * Memory accessor over sun.misc.Unsafe. Byte and boolean accesses go to MemoryUtil's big- or
 * little-endian helpers, chosen by MemoryUtil.IS_BIG_ENDIAN. Floats and doubles are stored as
 * their raw int or long bit patterns through the inherited unsafe instance.
 */
package unnamed;

import sun.misc.Unsafe;

public final class UnsafeMemoryAccessor extends MemoryAccessor {
    public UnsafeMemoryAccessor(Unsafe unsafe) {
      super(unsafe);
    }

    @Override
    public final void putByte(Object target, long offset, byte value) {
      if (MemoryUtil.IS_BIG_ENDIAN) {
        MemoryUtil.putByteBigEndian(target, offset, value);
      } else {
        MemoryUtil.putByteLittleEndian(target, offset, value);
      }
    }

    @Override
    public final boolean getBoolean(Object target, long offset) {
      return MemoryUtil.IS_BIG_ENDIAN ? MemoryUtil.getBooleanBigEndian(target, offset) : MemoryUtil.getBooleanLittleEndian(target, offset);
    }

    @Override
    public final void putBoolean(Object target, long offset, boolean value) {
      if (MemoryUtil.IS_BIG_ENDIAN) {
        // true is stored as byte 1 and false as byte 0.
        MemoryUtil.putByteBigEndian(target, offset, value ? (byte) 1 : (byte) 0);
      } else {
        MemoryUtil.putByteLittleEndian(target, offset, value ? (byte) 1 : (byte) 0);
      }
    }

    @Override
    public final float getFloat(Object target, long offset) {
      // Reinterprets the stored bits without conversion; 0x3F800000 reads back as 1.0f.
      return Float.intBitsToFloat(unsafe.getInt(target, offset));
    }

    @Override
    public final void putFloat(Object target, long offset, float value) {
      // floatToIntBits collapses every NaN to one canonical bit pattern, so NaN payloads are not
      // preserved.
      unsafe.putInt(target, offset, Float.floatToIntBits(value));
    }

    @Override
    public final double getDouble(Object target, long offset) {
      return Double.longBitsToDouble(unsafe.getLong(target, offset));
    }

    @Override
    public final void putDouble(Object target, long offset, double value) {
      // doubleToLongBits likewise stores a single canonical NaN.
      unsafe.putLong(target, offset, Double.doubleToLongBits(value));
    }
  }
