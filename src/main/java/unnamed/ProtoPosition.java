/*
 * A Protocol Buffers lite message holding two optional int32 values, offsetX as field 1 and
 * offsetY as field 2, with a bit in bitField0 marking each as present. Instances come from the
 * parsing constructor, from a builder, or as DEFAULT_INSTANCE; newBuilder and toBuilder copy a
 * message into a ProtoPositionBuilder. getSerializedSize and writeTo handle only fields whose bit
 * is set, and bytes of unrecognised fields are kept in unknownFields and written back as they
 * were.
 */
package unnamed;

import java.io.IOException;

public final class ProtoPosition extends MessageLite {
   public final UnknownFieldSet unknownFields;
   /**
    * The value -1 means not yet computed; isInitialized sets it to 1 and answers true on both
    * paths, since neither field is required.
    */
   public byte memoizedIsInitialized;
   /**
    * Holds the cached byte size, which stays -1 until getSerializedSize first runs; nothing in
    * this class resets it.
    */
   public int memoizedSerializedSize;
   public int offsetX;
   public int offsetY;
   /**
    * Bit 1 marks offsetX as present and bit 2 marks offsetY; a field set to 0 with its bit on is
    * still written.
    */
   public int bitField0;
   public static final ProtoPositionParser PARSER = new ProtoPositionParser(1);
   public static final ProtoPosition DEFAULT_INSTANCE = new ProtoPosition();

   static {
      DEFAULT_INSTANCE.offsetX = 0;
      DEFAULT_INSTANCE.offsetY = 0;
   }

   public ProtoPosition() {
      this.memoizedIsInitialized = -1;
      this.memoizedSerializedSize = -1;
      this.unknownFields = UnknownFieldSet.EMPTY;
   }

   public ProtoPosition(ProtoPositionBuilder builder) {
      this.memoizedIsInitialized = -1;
      this.memoizedSerializedSize = -1;
      this.unknownFields = builder.unknownFields;
   }

   /**
    * Reads tags until tag 0 (end of input) or a tag that skipField declines. Tag 8 is field 1 and
    * tag 16 is field 2, each a varint (field number shifted left 3, wire type 0). The bytes of any
    * other tag are copied into byteOutput.
    */
   public ProtoPosition(CodedInputStream inputStream) {
      this.memoizedIsInitialized = -1;
      this.memoizedSerializedSize = -1;
      try {
         this.offsetX = 0;
         this.offsetY = 0;
         ByteStringOutput byteOutput = new ByteStringOutput();
         CodedOutputStream output = CodedOutputStream.newInstance(byteOutput, 1);

         try {
            boolean done = false;

            while (!done) {
               try {
                  int tag = inputStream.readTag();
                  switch (tag) {
                     case 0:
                        done = true;
                        break;
                     case 8:
                        this.bitField0 |= 1;
                        this.offsetX = inputStream.readInt32();
                        break;
                     case 16:
                        this.bitField0 |= 2;
                        this.offsetY = inputStream.readInt32();
                        break;
                     default:
                        if (!inputStream.skipField(tag, output)) {
                           done = true;
                        }
                  }
               } catch (InvalidProtocolException exception) {
                  // Both parse-error paths attach the partly filled message before throwing, and a
                  // plain IOException is wrapped as an InvalidProtocolException.
                  exception.unfinishedMessage = this;
                  throw exception;
               } catch (IOException ioException) {
                  InvalidProtocolException invalidProtocolException = new InvalidProtocolException(ioException.getMessage());
                  invalidProtocolException.unfinishedMessage = this;
                  throw invalidProtocolException;
               }
            }
         } finally {
            try {
               output.flush();
            } catch (IOException flushException) {
            } finally {
               // Because this runs in a finally block, unknownFields is assigned even when parsing
               // throws, and it holds whatever unknown bytes were copied so far.
               this.unknownFields = byteOutput.toByteString();
            }
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   public static ProtoPositionBuilder newBuilder(ProtoPosition prototype) {
      ProtoPositionBuilder builder = new ProtoPositionBuilder(1);
      builder.mergeFrom(prototype);
      return builder;
   }

   @Override
   public final boolean isInitialized() {
      byte isInitialized = this.memoizedIsInitialized;
      if (isInitialized == 1) {
         return true;
      }
      this.memoizedIsInitialized = 1;
      return true;
   }

   @Override
   public final int getSerializedSize() {
      int size = this.memoizedSerializedSize;
      if (size != -1) {
         return size;
      } else {
         // For example, offsetX 150 costs 1 tag byte plus 2 varint bytes, 3 in all, while a
         // negative int32 costs 1 plus 10 bytes.
         size = 0;
         if ((this.bitField0 & 1) == 1) {
            size += CodedOutputStream.computeInt32Size(1, this.offsetX);
         }

         if ((this.bitField0 & 2) == 2) {
            size += CodedOutputStream.computeInt32Size(2, this.offsetY);
         }

         this.memoizedSerializedSize = size += this.unknownFields.size();
         return size;
      }
   }

   @Override
   public final MessageBuilderLite newBuilderForType() {
      return new ProtoPositionBuilder(1);
   }

   @Override
   public final MessageBuilderLite toBuilder() {
      return newBuilder(this);
   }

   @Override
   public final void writeTo(CodedOutputStream output) {
      // This is called only for its side effect of caching the size before the fields are written.
      this.getSerializedSize();
      if ((this.bitField0 & 1) == 1) {
         output.writeInt32(1, this.offsetX);
      }

      if ((this.bitField0 & 2) == 2) {
         output.writeInt32(2, this.offsetY);
      }

      output.writeUnknownFields(this.unknownFields);
   }

   // Rethrows a checked exception without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
