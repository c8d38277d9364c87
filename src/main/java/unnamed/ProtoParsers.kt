/*
 * Hand-written protobuf decoders over ProtoReader that fill a map of Catalog records, plus a
 * helper that rethrows a failing completion action with a cause attached. Each decoder loops on
 * readTag until it returns 0, splits the tag into field number and wire type, checks the wire type
 * of known fields with checkWireType and skips unknown fields by wire type. readCatalog reads one
 * entry holding an id and a nested catalog message, whose repeated fields call readVersionInfo and
 * readPayload on sub-readers. Several fields are read only to advance the stream, and their values
 * are dropped.
 */
package unnamed

import java.io.EOFException
import java.util.ArrayList
import java.util.HashMap

object ProtoParsers {

    /** Runs [action] and, if it fails, attaches [cause] to the failure as a suppressed exception. */
    @JvmStatic
    suspend fun invokeWithCause(receiver: ActionReceiver, action: CompletionAction, cause: Throwable?) {
        try {
            action.invoke(receiver, cause)
        } catch (e: Throwable) {
            // The cause is not attached when it is the thrown exception itself, because a
            // throwable cannot suppress itself.
            if (cause != null && cause !== e) {
                ThrowableUtils.addSuppressed(e, cause)
            }
            // The action's own exception is rethrown, so callers see it rather than the cause.
            throw e
        }
    }

    @JvmStatic
    @Throws(EOFException::class)
    fun readVersionInfo(reader: ProtoReader): VersionInfo {
        // These defaults stand when a field is absent, so a message with no fields still yields a
        // VersionInfo with version 0.
        var version = 0L
        var compatibilityType = ""
        var type = ""
        while (true) {
            val tag = reader.readTag()
            // A tag of 0 ends the loop, because field number 0 is never valid in protobuf.
            if (tag == 0) break
            // A tag holds the field number above the low three wire-type bits.
            val fieldNumber = tag ushr 3
            // For example, tag 34 gives field 4 with wire type 2, and tag 16 gives field 2 with
            // wire type 0.
            val wireType = tag and 7
            when (fieldNumber) {
                1 -> {
                    // Wire type 0 is varint and 2 is length-delimited. checkWireType receives the
                    // field number, the expected type and the type actually read.
                    ProtoReader.checkWireType(fieldNumber, 0, wireType)
                    // Fields 1, 3, 5 and 7 are varints that are read only to move past them; their
                    // values are discarded.
                    reader.readVarint()
                }
                2 -> {
                    ProtoReader.checkWireType(fieldNumber, 0, wireType)
                    version = reader.readVarint()
                }
                3 -> {
                    ProtoReader.checkWireType(fieldNumber, 0, wireType)
                    reader.readVarint()
                }
                4 -> {
                    ProtoReader.checkWireType(fieldNumber, 2, wireType)
                    compatibilityType = reader.readString()
                }
                5 -> {
                    ProtoReader.checkWireType(fieldNumber, 0, wireType)
                    reader.readVarint()
                }
                6 -> {
                    ProtoReader.checkWireType(fieldNumber, 2, wireType)
                    type = reader.readString()
                }
                7 -> {
                    ProtoReader.checkWireType(fieldNumber, 0, wireType)
                    reader.readVarint()
                }
                8 -> {
                    ProtoReader.checkWireType(fieldNumber, 2, wireType)
                    // The field 8 string is read and dropped.
                    reader.readString()
                }
                else -> reader.skipField(wireType)
            }
        }
        // Only fields 2, 4 and 6 reach the result, in the order compatibilityType, version, type.
        return VersionInfo(compatibilityType, version, type)
    }

    @JvmStatic
    @Throws(EOFException::class)
    fun readPayload(reader: ProtoReader): Payload {
        while (true) {
            val tag = reader.readTag()
            if (tag == 0) break
            val fieldNumber = tag ushr 3
            val wireType = tag and 7
            when (fieldNumber) {
                1 -> {
                    ProtoReader.checkWireType(fieldNumber, 2, wireType)
                    reader.readString()
                }
                2 -> {
                    ProtoReader.checkWireType(fieldNumber, 2, wireType)
                    reader.readString()
                }
                3 -> {
                    ProtoReader.checkWireType(fieldNumber, 0, wireType)
                    reader.readVarint()
                }
                4 -> {
                    ProtoReader.checkWireType(fieldNumber, 2, wireType)
                    // The field 4 bytes are skipped without being kept.
                    reader.skipBytes()
                }
                6 -> {
                    ProtoReader.checkWireType(fieldNumber, 2, wireType)
                    // Field 6 is a nested message walked with its own sub-reader. Its field 1 must
                    // be length-delimited and is skipped, and any other field is skipped by wire
                    // type.
                    val meta = reader.readSubMessage()
                    while (true) {
                        val tag1 = meta.readTag()
                        if (tag1 == 0) break
                        val f = tag1 ushr 3
                        val w = tag1 and 7
                        if (f == 1) {
                            ProtoReader.checkWireType(f, 2, w)
                            meta.skipBytes()
                        } else {
                            meta.skipField(w)
                        }
                    }
                }
                else -> reader.skipField(wireType)
            }
        }
        // The returned Payload is built from the constant 1, not from any field read above.
        return Payload(1)
    }

    @JvmStatic
    @Throws(EOFException::class)
    fun readCatalog(reader: ProtoReader, result: HashMap<Int, Catalog>) {
        // catalogId stays 0 if field 1 is absent, and catalog stays null unless field 2 appears.
        var catalogId: Int = 0
        var catalog: Catalog? = null
        while (true) {
            val tag = reader.readTag()
            if (tag == 0) break
            val fieldNumber = tag ushr 3
            val wireType = tag and 7
            when (fieldNumber) {
                1 -> {
                    ProtoReader.checkWireType(fieldNumber, 0, wireType)
                    catalogId = reader.readVarint().toInt()
                }
                2 -> {
                    ProtoReader.checkWireType(fieldNumber, 2, wireType)
                    val catalogReader = reader.readSubMessage()
                    // These locals are fresh for each field 2 occurrence, so when field 2 repeats,
                    // only the last one becomes the catalog.
                    var id: Int = 0
                    var type: String = ""
                    val items = ArrayList<CatalogItem>()
                    val payloads = ArrayList<String>()
                    val offers = ArrayList<String>()
                    val versions = ArrayList<VersionInfo>()
                    val payloadList = ArrayList<Payload>()
                    while (true) {
                        val tag2 = catalogReader.readTag()
                        if (tag2 == 0) break
                        val f = tag2 ushr 3
                        val w = tag2 and 7
                        when (f) {
                            1 -> {
                                ProtoReader.checkWireType(f, 0, w)
                                id = catalogReader.readVarint().toInt()
                            }
                            2 -> {
                                ProtoReader.checkWireType(f, 2, w)
                                type = catalogReader.readString()
                            }
                            3 -> {
                                ProtoReader.checkWireType(f, 2, w)
                                val itemReader = catalogReader.readSubMessage()
                                var itemId: String = ""
                                var value: Long = 0
                                while (true) {
                                    val tag3 = itemReader.readTag()
                                    if (tag3 == 0) break
                                    val f2 = tag3 ushr 3
                                    val w2 = tag3 and 7
                                    when (f2) {
                                        1 -> {
                                            ProtoReader.checkWireType(f2, 2, w2)
                                            itemId = itemReader.readString()
                                        }
                                        2 -> {
                                            ProtoReader.checkWireType(f2, 0, w2)
                                            value = itemReader.readVarint()
                                        }
                                        else -> itemReader.skipField(w2)
                                    }
                                }
                                // One CatalogItem is added per field 3 message, keeping the
                                // defaults above for any missing subfield.
                                items.add(CatalogItem(itemId, value))
                            }
                            4 -> {
                                ProtoReader.checkWireType(f, 2, w)
                                val versionReader = catalogReader.readSubMessage()
                                // Each field 4 and field 5 entry is decoded on its own sub-reader,
                                // so repeated entries accumulate in wire order.
                                versions.add(readVersionInfo(versionReader))
                            }
                            5 -> {
                                ProtoReader.checkWireType(f, 2, w)
                                val payloadReader = catalogReader.readSubMessage()
                                payloadList.add(readPayload(payloadReader))
                            }
                            6 -> {
                                ProtoReader.checkWireType(f, 0, w)
                                catalogReader.readVarint()
                            }
                            7 -> {
                                ProtoReader.checkWireType(f, 2, w)
                                // The repeated strings of field 7 and field 9 are appended to
                                // payloads and offers in wire order.
                                payloads.add(catalogReader.readString())
                            }
                            8 -> {
                                ProtoReader.checkWireType(f, 0, w)
                                catalogReader.readVarint()
                            }
                            9 -> {
                                ProtoReader.checkWireType(f, 2, w)
                                offers.add(catalogReader.readString())
                            }
                            else -> catalogReader.skipField(w)
                        }
                    }
                    catalog = Catalog(id, type, items, payloads, offers, versions, payloadList)
                }
                else -> reader.skipField(wireType)
            }
        }
        // Nothing is stored when the entry had no field 2. Without field 1 the catalog is stored
        // under key 0, and an existing entry with the same id is overwritten.
        if (catalog != null) {
            result[catalogId] = catalog
        }
    }
}
