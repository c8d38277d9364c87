/*
 * Reads a packet header from startOfPacket and returns its 33-bit timestamp, or one shared
 * negative sentinel on every path that finds none.
 */
package unnamed

fun readPacketTimestamp(packet: PacketData, startOfPacket: Int, pid: Int): Long {
        packet.setPosition(startOfPacket)
        if (packet.bytesLeft() < 5) {
                return -9223372036854775807L
        }
        val header = packet.readInt()
        if ((header and 0x800000) != 0) {
                return -9223372036854775807L
        }
        // the packet belongs to another PID
        if (((header and 0x1fff00) shr 8) != pid) {
                return -9223372036854775807L
        }
        // The reads short-circuit, so each byte is consumed only if the checks before it passed;
        // bytes 00 00 00 01 80 then give (1 shl 1) or (0x80 shr 7) = 3.
        if ((header and 0x20) != 0 && packet.readUnsignedByte() >= 7 && packet.bytesLeft() >= 7
                && (packet.readUnsignedByte() and 0x10) == 16) {
                val bytes = ByteArray(6)
                packet.readBytes(bytes, 0, 6)
                // 33-bit value assembled from the first bytes of the six read
                return ((bytes[0].toLong() and 0xffL) shl 25) or
                        ((bytes[1].toLong() and 0xffL) shl 17) or
                        ((bytes[2].toLong() and 0xffL) shl 9) or
                        ((bytes[3].toLong() and 0xffL) shl 1) or
                        ((bytes[4].toLong() and 0xffL) shr 7)
        }
        return -9223372036854775807L
}
