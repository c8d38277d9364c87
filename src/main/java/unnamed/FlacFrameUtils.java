/*
 * Checks whether the bytes at a reader's position form a FLAC frame header that fits a known
 * stream. It decodes the sync, channel, sample-number, block-size and sample-rate fields in the
 * order they appear, then verifies the header CRC-8. It also provides two helpers that read a
 * character stream into a list of lines or into one string. The header check consumes bytes from
 * the shared ByteReader as it goes, so blockSizeFromCode must run at the exact point where its
 * extra bytes follow.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.Reader;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Unit;

public abstract class FlacFrameUtils {
    /**
     * Returns true only when the marker, channels, sample number, block size, rate, CRC and first
     * subframe type all agree with streamInfo. Once the range check passes, frameInfo.position
     * receives the sample number, even if a later check then fails.
     */
    public static boolean isValidFrame(ByteReader byteReader, StreamInfo streamInfo, int frameStartMarker, FrameInfo frameInfo) {
        int position = byteReader.position;
        long header = ((long) byteReader.readUnsignedShort() << 16) | byteReader.readUnsignedShort();
        long startMarker = header >>> 16;
        if (startMarker == frameStartMarker) {
            int variableBlockSize = (startMarker & 1L) == 1L ? 1 : 0;
            int blockSizeCode = (int) (header >> 12 & 0xfL);
            int sampleRateCode = (int) (header >> 8 & 0xfL);
            int channelCode = (int) (header >> 4 & 0xfL);
            int bitsPerSampleCode = (int) (header >> 1 & 7L);
            int reservedBit = (header & 1L) == 1L ? 1 : 0;
            // Channel codes 0 to 7 mean the code plus one channels, so code 1 needs a stereo
            // stream. Codes 8 to 10 require exactly two channels, and codes 11 and above fail.
            if ((channelCode <= 7 ? channelCode == streamInfo.channels - 1 : channelCode <= 10 && streamInfo.channels == 2)
                    && (bitsPerSampleCode == 0 || bitsPerSampleCode == streamInfo.bitsPerSample) && reservedBit == 0) {
                long sampleNumber;
                try {
                    // A malformed variable-length number rejects the frame instead of throwing.
                    sampleNumber = byteReader.readUtf8Long();
                } catch (NumberFormatException e) {
                    return false;
                }
                if (variableBlockSize == 0) {
                    // With fixed block sizes the coded value is a frame index, so frame 3 at a
                    // maximum block size of 4096 starts at sample 12288.
                    sampleNumber *= (long) streamInfo.maxBlockSize;
                }
                long totalSamples = streamInfo.totalSamples;
                // A total of zero means the length is unknown, so no upper bound applies.
                if (totalSamples == 0L || sampleNumber <= totalSamples) {
                    frameInfo.position = sampleNumber;
                    int blockSize = blockSizeFromCode(blockSizeCode, byteReader);
                    totalSamples = streamInfo.totalSamples;
                    // Only the last frame of the stream may be shorter than the minimum block size
                    boolean isLastFrame = !(totalSamples != 0L && sampleNumber + blockSize < totalSamples);
                    if (blockSize != -1 && (isLastFrame || blockSize >= streamInfo.minBlockSize) && blockSize <= streamInfo.maxBlockSize) {
                        int sampleRate = streamInfo.sampleRate;
                        if (sampleRateCode != 0) {
                            if (sampleRateCode <= 11) {
                                // Codes 1 to 11 must equal the stream's own code. Code 12 reads
                                // kilohertz, code 13 reads hertz and code 14 reads tens of hertz,
                                // so a code-14 value of 4410 matches 44100.
                                if (sampleRateCode != streamInfo.sampleRateCode) {
                                    return false;
                                }
                            } else if (sampleRateCode == 12) {
                                if (byteReader.readUnsignedByte() * 1000 != sampleRate) {
                                    return false;
                                }
                            } else {
                                if (sampleRateCode > 14) {
                                    return false;
                                }
                                int rateValue = byteReader.readUnsignedShort();
                                if ((sampleRateCode == 14 ? rateValue * 10 : rateValue) != sampleRate) {
                                    return false;
                                }
                            }
                        }
                        int expectedCrc = byteReader.readUnsignedByte();
                        int endPosition = byteReader.position;
                        byte[] bytes = byteReader.bytes;
                        // The last byte read is the stored CRC, so the sum stops just before it.
                        int crcEnd = endPosition - 1;
                        int crc = 0;
                        for (; position < crcEnd; position++) {
                            crc = AnalyticsKeys.crc8Table[crc ^ bytes[position] & 0xff];
                        }
                        String ignored = AnalyticsKeys.value;
                        if (expectedCrc == crc) {
                            if (byteReader.remaining() != 0) {
                                // Runs only when bytes remain after the header. The top bit of the
                                // first subframe header must be zero, and types 2 to 7 and 13 to
                                // 31 are reserved.
                                int subframeHeader = byteReader.readByte();
                                if ((subframeHeader & 0x80) != 0) {
                                    return false;
                                }
                                int subframeType = (subframeHeader & 0x7e) >> 1;
                                if (subframeType >= 2 && subframeType <= 7 || subframeType >= 13 && subframeType <= 31) {
                                    Logger4.e("FlacFrameReader",
                                            "Ignoring frame where first subframe has a reserved type: " + subframeType);
                                    return false;
                                }
                            }
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Codes 2 to 5 give 576, 1152, 2304 and 4608, and codes 8 to 15 give 256 up to 32768. Codes 6
     * and 7 read an 8-bit or 16-bit value from the reader and add one, so they advance it. Code 0
     * and anything outside 1 to 15 return -1.
     */
    public static int blockSizeFromCode(int i, ByteReader byteReader) {
        switch (i) {
            case 1:
                return 192;
            case 2:
            case 3:
            case 4:
            case 5:
                return 576 << (i - 2);
            case 6:
                return byteReader.readUnsignedByte() + 1;
            case 7:
                return byteReader.readUnsignedShort() + 1;
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
                return 256 << (i - 8);
            default:
                return -1;
        }
    }

    /**
     * Wraps the reader in a BufferedReader with an 8192-char buffer unless it already is one, then
     * collects every string the line iterator yields. On success the reader is closed; if anything
     * is thrown, the reader and the throwable go to Closer.closeFinally before the throwable
     * propagates.
     */
    public static final ArrayList readLines(Reader reader) throws IOException {
        ArrayList arrayList = new ArrayList();
        Closeable closeable;
        if (reader instanceof BufferedReader) {
            closeable = (BufferedReader) reader;
        } else {
            closeable = new BufferedReader(reader, 8192);
        }
        try {
            LineSequence lineSequence = new LineSequence(closeable, 2);
            for (Iterator iterator = new LineIterable(lineSequence).iterator(); iterator.hasNext();) {
                String str = (String) iterator.next();
                arrayList.add(str);
                Unit lineUnit = Unit.INSTANCE;
            }
            Unit unit = Unit.INSTANCE;
        } catch (Throwable th) {
            try {
                throw th;
            } finally {
                Closer.closeFinally(closeable, th);
            }
        }
        closeable.close();
        return arrayList;
    }

    /**
     * Copies the reader in 8192-char chunks until read returns a negative count. An empty stream
     * yields an empty string, and the reader is not closed.
     */
    public static final String readAll(Reader reader) throws IOException {
        StringWriter stringWriter = new StringWriter();
        char[] cArr = new char[8192];
        for (int read = reader.read(cArr); read >= 0; read = reader.read(cArr)) {
            stringWriter.write(cArr, 0, read);
        }
        String stringWriter2 = stringWriter.toString();
        return stringWriter2;
    }
}
