package unnamed;

/**
 * A bounded view into a byte array, starting at an offset and covering a fixed length.
 */
public final class ByteSlice extends ByteArrayView {

  public final int length;
  public final int offset;

  /**
   * The range offset to offset + length is checked against the array before the fields are set.
   */
  public ByteSlice(final byte[] array, final int offset, final int length) {
    super(array);

    ByteArrayView.checkRange(offset, offset + length, array.length);

    this.offset = offset;
    this.length = length;
  }

  /**
   * Gets the byte at the specified index. Does <em>not</em> verify that the index is in bounds.
   *
   * @param index index of byte
   * @return the value
   */
  @Override
  public final byte unsafeByteAt(int index) {
    return bytes[offset + index];
  }

  @Override
  public final byte byteAt(int index) {
    // A negative index, or an index at or past the length, makes this value negative.
    if ((index | (length - (index + 1))) < 0) {
      // With length 4 and index 4, 4 | (4 - 5) is -1, so it reaches here and throws the second
      // message.
      if (index < 0) {
        throw new ArrayIndexOutOfBoundsException(CommonUtils3.concatIntToString(index, "Index < 0: "));
      }
      throw new ArrayIndexOutOfBoundsException(StringFormatter.format(index, "Index > length: ", length, ", "));
    }
    return bytes[offset + index];
  }

  @Override
  public final int size() {
    return length;
  }

  @Override
  public final void copyTo(int count, byte[] target) {
    // Copies count bytes from the slice start into the start of target.
    System.arraycopy(bytes, offset, target, 0, count);
  }

  @Override
  public final int getOffset() {
    return offset;
  }
}
