/*
 * Argument, state and index checks that format a message only on failure and fail through thrower
 * helpers, plus a reader that walks SEI message payloads and passes matching caption byte runs to
 * every track output. formatIndexMessage words the index messages and rejects a negative size. The
 * SEI reader and consumeCcData share the ByteReader position: each message's end is computed
 * before its body is read, and the reader is moved there afterwards no matter how much was
 * consumed.
 */
package unnamed;

public abstract class Preconditions2 {
    /**
     * Picks the message for an index already known to be out of range: a negative index first,
     * otherwise too large, while a negative size fails instead. Example: i 7, i2 5 and name index
     * give "index (7) must not be greater than size (5)".
     */
    public static String formatIndexMessage(int i, int i2, String str) {
        if (i < 0) {
            return String.format("%s (%s) must not be negative", str, Integer.valueOf(i));
        }
        if (i2 >= 0) {
            return String.format("%s (%s) must not be greater than size (%s)", str, Integer.valueOf(i), Integer.valueOf(i2));
        }
        TaskDispatcher2.throwIllegalArgumentMessage("negative size: " + i2);
        return null;
    }

    /**
     * String.format and the boxing of the values run only when the check fails.
     */
    public static void checkBoundsInt(int i, int i2, String str, boolean z) {
        if (!z) {
            TaskDispatcher2.throwIllegalArgumentMessage(String.format(str, Integer.valueOf(i), Integer.valueOf(i2)));
        }
    }

    public static void checkArgumentLong(long j, boolean z, String str) {
        if (!z) {
            TaskDispatcher2.throwIllegalArgumentMessage(String.format(str, Long.valueOf(j)));
        }
    }

    public static void checkArgumentInt(String str, int i, boolean z) {
        if (!z) {
            TaskDispatcher2.throwIllegalArgumentMessage(String.format(str, Integer.valueOf(i)));
        }
    }

    public static void checkArgumentMessage(String str, boolean z) {
        if (!z) {
            TaskDispatcher2.throwIllegalArgumentMessage(str);
        }
    }

    public static void checkState(boolean z) {
        if (!z) {
            FailureThrower.fail();
        }
    }

    public static void checkArgumentObject(boolean z, String str, Object obj) {
        if (!z) {
            TaskDispatcher2.throwIllegalArgumentMessage(String.format(str, obj));
        }
    }

    public static void checkElementIndex(int i, int i2) {
        String strC;
        // The valid range is 0 inclusive to size exclusive; index 5 with size 5 fails with "index
        // (5) must be less than size (5)".
        if (i < 0 || i >= i2) {
            if (i < 0) {
                strC = String.format("%s (%s) must not be negative", "index", Integer.valueOf(i));
            } else {
                if (i2 < 0) {
                    TaskDispatcher2.throwIllegalArgumentMessage("negative size: " + i2);
                    return;
                }
                strC = String.format("%s (%s) must be less than size (%s)", "index", Integer.valueOf(i), Integer.valueOf(i2));
            }
            throw new IndexOutOfBoundsException(strC);
        }
    }

    public static void requireNonNullRef(NodeElement nodeElement) {
        // Calling getClass only serves to throw NullPointerException when the node is null.
        nodeElement.getClass();
    }

    public static void checkNotNullWithMessage(Object obj, String str) {
        if (obj == null) {
            TaskDispatcher2.throwNullPointer(str);
        }
    }

    public static void checkPositionIndex(int i, int i2) {
        // Position indexes may equal the size, so index 5 with size 5 passes here, unlike
        // checkElementIndex.
        if (i < 0 || i > i2) {
            ExceptionThrower.throwIndexOutOfBounds(formatIndexMessage(i, i2, "index"));
        }
    }

    public static void checkPositionIndexes(int i, int i2, int i3) {
        String strFormatIndexMessage;
        // Start must lie in 0..size and end in start..size. A bad start is reported first, then an
        // end out of range, and otherwise an end below start; start 3, end 2 and size 5 give "end
        // index (2) must not be less than start index (3)".
        if (i < 0 || i2 < i || i2 > i3) {
            if (i >= 0 && i <= i3) {
                strFormatIndexMessage = (i2 < 0 || i2 > i3) ? formatIndexMessage(i2, i3, "end index") : String.format("end index (%s) must not be less than start index (%s)", Integer.valueOf(i2), Integer.valueOf(i));
            } else {
                strFormatIndexMessage = formatIndexMessage(i, i3, "start index");
            }
            throw new IndexOutOfBoundsException(strFormatIndexMessage);
        }
    }

    public static void checkCondition(String str, boolean z) {
        if (!z) {
            TaskDispatcher2.throwIllegalState(str);
        }
    }

    public static void checkInternal(boolean z) {
        if (!z) {
            throw new IllegalStateException();
        }
    }

    public static void consumeSeiMessages(long j, ByteReader byteReader, CeaTrackOutput[] ceaTrackOutputArr) {
        // Loops while at least two bytes remain, the minimum for one type byte and one size byte.
        while (byteReader.bytesLeft() > 1) {
            int iZ = 0;
            int iZ2 = 0;
            int lastByte;
            // Payload type and size are each a run of 0xFF bytes ended by a smaller byte
            do {
                // Running out of bytes mid-field marks the field as -1. Otherwise bytes 255, 255
                // and 10 sum to 520.
                if (byteReader.bytesLeft() == 0) {
                    iZ2 = -1;
                    break;
                }
                lastByte = byteReader.readUnsignedByte();
                iZ2 += lastByte;
            } while (lastByte == 255);
            do {
                if (byteReader.bytesLeft() == 0) {
                    iZ = -1;
                    break;
                }
                lastByte = byteReader.readUnsignedByte();
                iZ += lastByte;
            } while (lastByte == 255);
            // The message end is fixed before its body is read, so the setPosition at the bottom
            // skips whatever payload was left unread.
            int i = byteReader.position + iZ;
            // A truncated or oversized size abandons the rest of the unit by jumping to the limit,
            // which also ends the loop.
            if (iZ == -1 || iZ > byteReader.bytesLeft()) {
                Logger4.warn("CeaUtil", "Skipping remainder of malformed SEI NAL unit.");
                i = byteReader.limit;
            } else if (iZ2 == 4 && iZ >= 8) {
                int iZ3 = byteReader.readUnsignedByte();
                int iG = byteReader.readUnsignedShort();
                int iM = iG == 49 ? byteReader.readInt() : 0;
                int iZ4 = byteReader.readUnsignedByte();
                if (iG == 47) {
                    byteReader.skipBytes(1);
                }
                boolean z = iZ3 == 181 && (iG == 49 || iG == 47) && iZ4 == 3;
                if (iG == 49) {
                    z &= iM == 1195456820;
                }
                if (z) {
                    consumeCcData(j, byteReader, ceaTrackOutputArr);
                }
            }
            byteReader.setPosition(i);
        }
    }

    public static void consumeCcData(long j, ByteReader byteReader, CeaTrackOutput[] ceaTrackOutputArr) {
        int iZ = byteReader.readUnsignedByte();
        // Bit 64 of the first byte gates processing, and its low five bits count 3-byte entries;
        // low bits of 5 give 15 bytes.
        if ((iZ & 64) != 0) {
            byteReader.skipBytes(1);
            int i = (iZ & 31) * 3;
            int i2 = byteReader.position;
            for (CeaTrackOutput ceaTrackOutput : ceaTrackOutputArr) {
                // The position is rewound before each output, so every output receives the same
                // bytes.
                byteReader.setPosition(i2);
                ceaTrackOutput.sampleData(i, byteReader);
                // Throws IllegalStateException when the timestamp equals -9223372036854775807;
                // this check runs after that output's sample data has already been written.
                checkInternal(j != -9223372036854775807L);
                ceaTrackOutput.sampleMetadata(j, 1, i, 0, null);
            }
        }
    }
}
