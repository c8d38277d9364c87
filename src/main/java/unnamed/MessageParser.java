/*
 * Parses one length-delimited protobuf message from a byte stream. It reads a varint length
 * prefix, builds the message class picked by messageType from a reader bound to that length, and
 * then checks that parsing ended cleanly and that the message is initialized. It returns null when
 * the stream is already at its end. Every failure leaves as a rethrown throwable, with the partly
 * parsed message attached where one exists.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.IOException;

public final class MessageParser {
    /**
     * Chooses the class that createMessage builds. Values 0 through 28 each pick a specific class,
     * and any other value falls through to the last one.
     */
    public final int messageType;

    static {
        ProtoExtensions registry = ProtoExtensions.EMPTY;
    }

    public MessageParser(int messageType) {
        this.messageType = messageType;
    }

    public final ParsedMessage parseDelimitedFrom(ByteArrayInputStream input, ProtoExtensions extensionRegistry) {
        try {
            ParsedMessage data;
            readMessage: {
                int size;
                try {
                    // A first read of -1 means no bytes remain, so the result is null instead of
                    // an exception.
                    size = input.read();
                    if (size == -1) {
                        data = null;
                        break readMessage;
                    }
                    // Length prefix is a base-128 varint; bytes beyond the 32nd bit are skipped
                    if ((size & 0x80) != 0) {
                        // Keeps the 7 payload bits of the first byte, and each later byte adds 7
                        // more bits at a higher shift. For example, bytes 0xAC 0x02 give 0x2C |
                        // (0x02 << 7) = 300.
                        size &= 0x7f;
                        int shift = 7;
                        readVarint: while (true) {
                            // Once 32 bits are filled, further bytes up to the 64-bit limit are
                            // read only to find the final byte. A varint longer than ten bytes in
                            // total is rejected as malformed.
                            if (shift >= 32) {
                                for (; shift < 64; shift += 7) {
                                    int next = input.read();
                                    if (next == -1) {
                                        throw InvalidProtocolException.truncated();
                                    }
                                    if ((next & 0x80) == 0) {
                                        break readVarint;
                                    }
                                }
                                throw new InvalidProtocolException("CodedInputStream encountered a malformed varint.");
                            }
                            int next = input.read();
                            if (next == -1) {
                                throw InvalidProtocolException.truncated();
                            }
                            size |= (next & 0x7f) << shift;
                            if ((next & 0x80) == 0) {
                                break;
                            }
                            shift += 7;
                        }
                    }
                } catch (IOException e) {
                    // Stream IOExceptions become the protocol exception, keeping only the original
                    // message text.
                    throw new InvalidProtocolException(e.getMessage());
                }
                // The reader gets the input wrapped with the decoded length, so message parsing is
                // tied to this prefix.
                final SizeLimitedStream limitedInput = new SizeLimitedStream(input, size);
                final ProtoReader codedInput = new ProtoReader(limitedInput);
                data = (ParsedMessage) createMessage(codedInput, extensionRegistry);
                try {
                    if (false) {
                        throw (InvalidProtocolException) null;
                    }
                    // checkLastTagWas(0) confirms parsing stopped at the end of input rather than
                    // at an end-group tag. On failure, the partial message is attached to the
                    // exception before it is rethrown.
                    codedInput.checkLastTagWas(0);
                } catch (InvalidProtocolException e) {
                    e.unfinishedMessage = data;
                    throw e;
                }
            }
            // A message that parsed but lacks required fields is still rejected, and the exception
            // carries it as unfinishedMessage.
            if (data != null && !data.isInitialized()) {
                Throwable error = new MissingFieldsException(12);
                InvalidProtocolException exception = new InvalidProtocolException(error.getMessage());
                exception.unfinishedMessage = data;
                throw exception;
            }
            return data;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Builds the class chosen by messageType from the reader. Some constructors also take the
     * extension registry.
     */
    public final Object createMessage(ProtoReader input, ProtoExtensions extensionRegistry) {
        switch (messageType) {
            case 0:  return new MessageVariant0(input);
            case 1:  return new MessageVariant1(input);
            case 2:  return new MessageVariant2(input, extensionRegistry);
            case 3:  return new MessageVariant3(input, extensionRegistry);
            case 4:  return new MessageVariant4(input);
            case 5:  return new MessageVariant5(input, extensionRegistry);
            case 6:  return new MessageVariant6(input, extensionRegistry);
            case 7:  return new MessageVariant7(input, extensionRegistry);
            case 8:  return new MessageVariant8(input, extensionRegistry);
            case 9:  return new MessageVariant9(input);
            case 10: return new MessageVariant10(input, extensionRegistry);
            case 11: return new MessageVariant11(input, extensionRegistry);
            case 12: return new MessageVariant12(input, extensionRegistry);
            case 13: return new MessageVariant13(input, extensionRegistry);
            case 14: return new MessageVariant14(input, extensionRegistry);
            case 15: return new MessageVariant15(input, extensionRegistry);
            case 16: return new MessageVariant16(input, extensionRegistry);
            case 17: return new MessageVariant17(input, extensionRegistry);
            case 18: return new MessageVariant18(input, extensionRegistry);
            case 19: return new MessageVariant19(input, extensionRegistry);
            case 20: return new MessageVariant20(input);
            case 21: return new MessageVariant21(input);
            case 22: return new ClientMessageOptions(input, extensionRegistry);
            case 23: return new MessageVariant23(input, extensionRegistry);
            case 24: return new ClientMessage(input, extensionRegistry);
            case 25: return new MessageVariant25(input, extensionRegistry);
            case 26: return new MessageVariant26(input, extensionRegistry);
            case 27: return new MessageVariant27(input, extensionRegistry);
            case 28: return new MessageVariant28(input);
            default: return new MessageVariant29(input, extensionRegistry);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T lets the compiler accept rethrowing a checked throwable. At run
        // time the same object is thrown unchanged.
        throw (T) thrown;
    }
}
