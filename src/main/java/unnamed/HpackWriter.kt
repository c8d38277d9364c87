/*
 * Encodes header lists into HPACK bytes on out. For each header, writeHeaders picks an index into
 * HPACK.STATIC_HEADER or the dynamic table, or falls back to a literal, and emits it through
 * writeInteger and writeString. The dynamic table is an array filled from its end toward its
 * start. The newest entry sits at headIndex + 1 and the oldest in the last slot. insertEntry adds
 * entries and evictEntries drops the oldest until dynamicTableByteCount fits maxTableSize.
 */
package unnamed

import java.util.Arrays

class HpackWriter(val out: Buffer2) {

    /**
     * Byte limit for the dynamic table; insertEntry evicts entries to stay at or under it.
     */
    var maxTableSize = 4096

    /**
     * Starts with eight slots and doubles in insertEntry when every slot is taken.
     */
    var dynamicTable = arrayOfNulls<Header>(8)

    // Array is populated back to start, so this indexes unused slots.
    var headIndex = dynamicTable.size - 1

    // Number of occupied entries in dynamicTable.
    var dynamicTableCount = 0
    /**
     * Sum of Header.size over the stored entries, compared against maxTableSize.
     */
    var dynamicTableByteCount = 0
    /**
     * When set, the next writeHeaders call first emits a dynamic table size update and then clears
     * it.
     */
    var emitDynamicTableSizeUpdate = false
    /**
     * Integer.MAX_VALUE means no smaller size is waiting; a lower value is emitted before
     * maxTableSize.
     */
    var pending_size = Integer.MAX_VALUE

    /**
     * Evicts from the last slot toward headIndex until at least bytesToRecover bytes are freed.
     * The surviving entries are then shifted right by the number evicted, so the array stays
     * packed against its end.
     */
    fun evictEntries(bytesToRecover: Int) {
        if (bytesToRecover <= 0) return
        var bytesToRecoverLocal = bytesToRecover
        var entriesToEvict = 0
        var j = dynamicTable.size - 1
        while (j >= headIndex && bytesToRecoverLocal > 0) {
            bytesToRecoverLocal -= dynamicTable[j]!!.size
            dynamicTableByteCount -= dynamicTable[j]!!.size
            dynamicTableCount--
            entriesToEvict++
            j--
        }
        // dynamicTableCount was already reduced, so this moves exactly the surviving entries.
        System.arraycopy(
            dynamicTable,
            headIndex + 1,
            dynamicTable,
            headIndex + 1 + entriesToEvict,
            dynamicTableCount
        )
        // Clears the slots freed at the front of the packed region.
        Arrays.fill(dynamicTable, headIndex + 1, headIndex + 1 + entriesToEvict, null)
        headIndex += entriesToEvict
    }

    fun insertEntry(entry: Header) {
        val size = entry.size

        if (size > maxTableSize) {
            // The entry can never fit: empty the whole table.
            ArrayUtils.fill(0, dynamicTable.size, null, dynamicTable)
            headIndex = dynamicTable.size - 1
            dynamicTableCount = 0
            dynamicTableByteCount = 0
            // The oversized entry itself is not stored.
            return
        }

        // A zero or negative amount leaves the table as is. For example, 100 bytes used plus a
        // 50-byte entry under 4096 gives -3946.
        evictEntries(dynamicTableByteCount + size - maxTableSize)

        // Growing happens only when the array is full, so headIndex is -1. The old entries go into
        // the upper half of the doubled array, and headIndex becomes the last free slot below
        // them.
        if (dynamicTableCount + 1 > dynamicTable.size) { // Need to grow the table
            val doubled = arrayOfNulls<Header>(dynamicTable.size * 2)
            System.arraycopy(dynamicTable, 0, doubled, dynamicTable.size, dynamicTable.size)
            headIndex = dynamicTable.size - 1
            dynamicTable = doubled
        }

        // Stores the entry in the free slot and moves headIndex left, making it the newest entry.
        dynamicTable[headIndex--] = entry
        dynamicTableCount++
        dynamicTableByteCount += size
    }

    /**
     * Sums the Huffman code lengths in bits and rounds up to bytes, so 20 bits gives 3. The coded
     * form is used only when strictly shorter than the raw bytes, and the 0x80 bit of its length
     * prefix marks it as Huffman coded.
     */
    fun writeString(data: ByteString) {
        var compressBytecount = 0L
        for (i in 0 until data.size) {
            compressBytecount += HuffmanTable.code_lengths[data[i].toInt() and 0xFF]
        }
        val isCompress = ((compressBytecount + 7) shr 3).toInt() < data.size
        if (isCompress) { // Huffman coded.
            val huffmanBuffer = Buffer2()
            data.let {
                 var bits: Long = 0
                 var bitsPosition = 0
                for (i in 0 until it.size) {
                    val byteInt = it[i].toInt() and 0xff
                    val nextBits =  HuffmanTable.codes[byteInt]
                    val nextBitsLength = HuffmanTable.code_lengths[byteInt].toInt()
                    // Appends the code at the low end of the accumulator; whole bytes leave from
                    // the top once eight or more bits are pending.
                    bits = (bits shl nextBitsLength) or nextBits.toLong()
                    bitsPosition += nextBitsLength
                    while (bitsPosition >= 8) {
                        bitsPosition -= 8
                        huffmanBuffer.writeByte(bits.shr(bitsPosition) .toInt())
                    }
                }

                // Pads the last partial byte with one bits. With 3 bits pending, the accumulator
                // shifts left 5 and is ORed with 255 ushr 3, which is 31, filling the five low
                // bits.
                if (bitsPosition > 0) {
                    bits = bits shl (8 - bitsPosition)
                    bits = bits or (255L.ushr(bitsPosition))
                    huffmanBuffer.writeByte(bits.toInt())
                }
            }

            val huffmanBytes = huffmanBuffer.readByteString(huffmanBuffer.size)

            writeInteger(huffmanBytes.size, 0x7F, 0x80)
            out.writeByteString(huffmanBytes)
        } else {
            writeInteger(data.size, 0x7F, 0)
            out.writeByteString(data)
        }
    }

    fun writeHeaders(headerBlock: java.util.ArrayList<Header>) {
        // A smaller pending size goes out first, then maxTableSize, both as 5-bit-prefix integers
        // with the 0x20 pattern.
        if (emitDynamicTableSizeUpdate) {
            if (pending_size < maxTableSize) {
                writeInteger(pending_size, 0x1F, 0x20)
            }
            emitDynamicTableSizeUpdate = false
            pending_size = Integer.MAX_VALUE
            writeInteger(maxTableSize, 0x1F, 0x20)
        }

        for (i in headerBlock.indices) {
            val header: Header = headerBlock[i]
            // Names are lowercased before every lookup, but values are compared exactly as given.
            val name = header.name.toAsciiLowercase()
            val value =  header.value
            var headerIndex = -1
            var headerNameIndex = -1

            // STATIC_INDEX holds zero-based positions while HPACK indices are one-based, hence the
            // + 1 below.
            val staticIndex = HPACK.STATIC_INDEX[name] as Int?
            if (staticIndex != null) {
                headerNameIndex = staticIndex + 1
                // Static entries 2..7 may also match on value.
                if (headerNameIndex in 2..7) {
                    // The entry matched by name and the one after it are both checked for an exact
                    // value, turning a name-only match into a full index.
                    if (HPACK.STATIC_HEADER[staticIndex].value == value) {
                        headerIndex = headerNameIndex
                    } else if (HPACK.STATIC_HEADER[headerNameIndex].value == value) {
                        headerIndex = staticIndex + 2
                    }
                }
            }

            // Match dynamic table:
            if (headerIndex == -1) {
                var j = headIndex + 1
                val length = dynamicTable.size
                // Scans from newest to oldest. The first full match wins, and a name match is kept
                // only when the static table gave none.
                while (j < length) {
                    if (dynamicTable[j]!!.name == name) {
                        if (dynamicTable[j]!!.value == value) {
                            // The newest entry maps to STATIC_HEADER.size + 1, and older entries
                            // get larger numbers.
                            headerIndex = j - headIndex + HPACK.STATIC_HEADER.size
                            break
                        } else if (headerNameIndex == -1) {
                            headerNameIndex = j - headIndex + HPACK.STATIC_HEADER.size
                        }
                    }
                    j++
                }
            }

            if (headerIndex != -1) {
                // Indexed Header Field.
                writeInteger(headerIndex, 0x7F, 0x80)
            } else if (headerNameIndex == -1) {
                // Literal Header Field with Incremental Indexing.
                out.writeByte(0x40)

                writeString(name)
                writeString(value)
                // Inserted after writing, so later headers can refer to it by index.
                insertEntry(header)
            } else {
                val prefix = Header.PSEUDO_PREFIX
                // Names that start with PSEUDO_PREFIX, other than TARGET_AUTHORITY, are sent
                // without indexing and never enter the dynamic table.
                if (name.rangeEquals(0, prefix, prefix.size) && Header.TARGET_AUTHORITY != name) {
                    // Literal Header Field without Indexing, indexed name.
                    writeInteger(headerNameIndex, 0x0F, 0)
                    writeString(value)
                } else {
                    // Literal Header Field with Incremental Indexing, indexed name.
                    writeInteger(headerNameIndex, 0x3F, 0x40)
                    writeString(value)
                    insertEntry(header)
                }
            }
        }
    }

    /**
     * Puts value in the low bits of a first byte under the prefixMask and ORs in bits; larger
     * values continue in 7-bit groups, low group first, with 0x80 on every byte but the last. For
     * example, 1337 with mask 0x1F gives bits|31, then 154, then 10.
     */
    fun writeInteger(value: Int, prefixMask: Int, bits: Int) {
        if (value < prefixMask) {
            out.writeByte(bits or value) // Fits in the first byte.
            return
        }

        // Write the first byte.
        out.writeByte(bits or prefixMask)
        var value = value
        value -= prefixMask

        // Write the remaining bytes.
        while (value >= 0x80) {
            val b = value and 0x7F
            out.writeByte(b or 0x80)
            value = value ushr 7
        }
        out.writeByte(value)
    }

}
