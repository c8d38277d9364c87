/*
 * Static helpers of several kinds: collection lookups, Compose Modifier extensions that append
 * bound elements, a reverse-order list pruning routine, and Vorbis comment parsing.
 * checkHeaderType validates the packet type byte and the six-character signature.
 * readCommentHeader optionally uses it, then reads the vendor string and the length-prefixed
 * comments into an SdkCallbackAdapter. parseVorbisComments turns KEY=value strings into a
 * MetadataBundle.
 */
package unnamed;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.SortedSet;
import androidx.compose.ui.Modifier;

public abstract class VorbisUtil {
    /**
     * Lists and sorted sets answer directly, and other iterables are walked to the end; an empty
     * list goes to ExceptionThrower, while an empty plain iterable throws from iterator.next.
     */
    public static Object last2(final Iterable iterable) {
        if (iterable instanceof List) {
            final List list = (List) iterable;
            if (!list.isEmpty()) {
                return list.get(list.size() - 1);
            }
            ExceptionThrower.throwEmptyList();
            return null;
        }
        if (iterable instanceof SortedSet) {
            return ((SortedSet) iterable).last();
        }
        final Iterator iterator = iterable.iterator();
        Object last;
        do {
            last = iterator.next();
        } while (iterator.hasNext());
        return last;
    }
    
    /**
     * Returns the first element, or newValue when the collection is empty.
     */
    public static Object firstOrDefault(final String newValue, final AbstractCollection abstractCollection) {
        final Iterator iterator = abstractCollection.iterator();
        Object next = newValue;
        if (iterator.hasNext()) {
            next = iterator.next();
        }
        return next;
    }
    
    /**
     * Appends a RangeBoundElement for the given bound with the flag true to the end of the
     * modifier chain.
     */
    public static final Modifier sortedBy(final Modifier composeModifier, final RangeBound rangeBound) {
        return composeModifier.then(new RangeBoundElement(rangeBound, true));
    }
    
    public static final Modifier sortAscending(final Modifier composeModifier) {
        final RangeBound min = RangeBound.Min;
        return composeModifier.then(new MinBoundElement(false));
    }
    
    public static final Modifier sortAscendingStrict(final Modifier composeModifier) {
        final RangeBound min = RangeBound.Min;
        return composeModifier.then(new MinBoundElement(true));
    }
    
    public static final Modifier sortDescending(final Modifier composeModifier) {
        final RangeBound max = RangeBound.Max;
        return composeModifier.then(new RangeBoundElement(max, false));
    }
    
    /**
     * Walks from the end so each removal only shifts indices already visited. Indices above n2 are
     * removed if setFilter accepts them, then n up to n2 - 1 are removed unconditionally, and
     * index n2 survives. For size 6, n 1 and n2 3: indices 5 and 4 are tested, then 2 and 1 are
     * dropped, keeping 0 and 3.
     */
    public static void removeMatchingBetween(final List list, final SetFilter setFilter, final int n, final int n2) {
        for (int i = list.size() - 1; i > n2; --i) {
            if (setFilter.apply(list.get(i))) {
                list.remove(i);
            }
        }
        for (int j = n2 - 1; j >= n; --j) {
            list.remove(j);
        }
    }
    
    public static MetadataBundle parseVorbisComments(final List list) {
        final ArrayList list2 = new ArrayList();
        for (int i = 0; i < list.size(); ++i) {
            final String s = (String) list.get(i);
            final String label = AnalyticsKeys.label;
            // Limit 2 splits only at the first '=', so "A=b=c" gives key "A" and value "b=c"; an
            // entry with no '=' is logged and skipped.
            final String[] split = s.split("=", 2);
            if (split.length != 2) {
                Logger4.warn("VorbisUtil", "Failed to parse Vorbis comment: ".concat(s));
            }
            else if (split[0].equals("METADATA_BLOCK_PICTURE")) {
                try {
                    // Flag 0 is Base64.DEFAULT; a bad encoding or picture block throws a
                    // RuntimeException, which is logged and drops only that entry.
                    final byte[] decode = Base64.decode(split[1], 0);
                    list2.add(PictureEntry.fromBlock(new ByteReader(decode)));
                }
                catch (final RuntimeException ex) {
                    Logger4.warn("VorbisUtil", "Failed to parse vorbis picture", ex);
                }
            }
            else {
                list2.add(new CommentEntry(split[0], split[1]));
            }
        }
        MetadataBundle metadataBundle;
        // An empty or wholly unparseable input yields null rather than an empty bundle.
        if (list2.isEmpty()) {
            metadataBundle = null;
        }
        else {
            metadataBundle = new MetadataBundle(list2);
        }
        return metadataBundle;
    }
    
    public static SdkCallbackAdapter readCommentHeader(final ByteReader byteReader, final boolean b, final boolean b2) throws MalformedDataException {
        // When b is set, header type 3 and the signature must come first or MalformedDataException
        // is thrown; when b is false the reader must already be past them.
        if (b) {
            checkHeaderType(3, byteReader, false);
        }
        // The vendor string is read and discarded only to advance the reader.
        byteReader.readString((int)byteReader.readUnsignedInt(), StandardCharsets.UTF_8);
        // The count, like each string length, is read as an unsigned 32-bit value and cast to int.
        final long q = byteReader.readUnsignedInt();
        final String[] array = new String[(int)q];
        for (int i = 0; i < q; ++i) {
            array[i] = byteReader.readString((int)byteReader.readUnsignedInt(), StandardCharsets.UTF_8);
        }
        // When b2 is set, one more byte must follow with its lowest bit set.
        if (b2 && (byteReader.readUnsignedByte() & 0x1) == 0x0) {
            throw MalformedDataException.malformed(null, "framing bit expected to be set");
        }
        return new SdkCallbackAdapter(array);
    }
    
    public static boolean checkHeaderType(final int n, final ByteReader byteReader, final boolean b) throws MalformedDataException {
        // Seven bytes cover the type byte plus the six signature bytes; with b set, failures
        // return false instead of throwing, and bytes read before a mismatch stay consumed.
        if (byteReader.bytesLeft() < 7) {
            if (!b) {
                throw MalformedDataException.malformed(null, "too short header: " + byteReader.bytesLeft());
            }
        }
        else if (byteReader.readUnsignedByte() != n) {
            if (!b) {
                throw MalformedDataException.malformed(null, "expected header type " + Integer.toHexString(n));
            }
        }
        else {
            // The && chain stops reading at the first mismatching byte; the error below names the
            // expected sequence as the characters 'vorbis'.
            if (byteReader.readUnsignedByte() == 118 && byteReader.readUnsignedByte() == 111 && byteReader.readUnsignedByte() == 114 && byteReader.readUnsignedByte() == 98 && byteReader.readUnsignedByte() == 105 && byteReader.readUnsignedByte() == 115) {
                return true;
            }
            if (!b) {
                throw MalformedDataException.malformed(null, "expected characters 'vorbis'");
            }
        }
        return false;
    }
}
