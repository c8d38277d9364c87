/*
 * Writes a memory region record into a FieldWriter as four named fields: base address and size as
 * longs, then name and uuid as objects.
 */
package unnamed;

import java.io.IOException;

public final class MemoryRegionEncoder implements Action {

  public static final MemoryRegionEncoder instance = new MemoryRegionEncoder();

  public static final FieldDescriptor baseAddressKey =
      FieldDescriptor.of("baseAddress");
  public static final FieldDescriptor sizeKey = FieldDescriptor.of("size");
  public static final FieldDescriptor nameKey = FieldDescriptor.of("name");
  public static final FieldDescriptor uuidKey = FieldDescriptor.of("uuid");

  @Override
  public final void encode(Object obj, Object context) throws IOException {
    MemoryRegion memoryRegion = (MemoryRegion) obj;
    FieldWriter encoder = (FieldWriter) context;
    // The argument must be a MemoryRegionImpl; any other MemoryRegion fails this cast.
    MemoryRegionImpl region = (MemoryRegionImpl) memoryRegion;

    encoder.writeLong(baseAddressKey, region.baseAddress);
    encoder.writeLong(sizeKey, region.size);
    encoder.writeObject(nameKey, region.name);
    String uuid = region.uuid;
    // The uuid goes out as bytes in ReportEncoding.CHARSET, and a null uuid is written as a null
    // value.
    encoder.writeObject(
        uuidKey,
        uuid != null ? uuid.getBytes(ReportEncoding.CHARSET) : null);
  }
}
