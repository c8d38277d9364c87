/*
 * Recognises and reads a single image container, with the container chosen by the variant passed
 * in. The constructor sets up a four-byte scratch buffer and a reader tagged with an image MIME
 * type. read, seek and init forward straight to that reader in every branch, so only sniff differs
 * between variants. sniff compares two four-byte words from the input against fixed signature
 * values and returns true only when both match.
 */
package unnamed;

public final class ImageFormatExtractor implements ContainerExtractor {

    // 1 handles WebP images, any other value handles AVIF images
    public final int variant;
    public final ByteReader buffer;
    public final ImageReader reader;

    /**
     * Both branches allocate a four-byte buffer, which holds exactly one compared word at a time.
     */
    public ImageFormatExtractor(int variant) {
        this.variant = variant;
        switch (variant) {
            case 1: {
                this.buffer = new ByteReader(4);
                this.reader = new ImageReader(-1, -1, "image/webp");
                return;
            }
            default: {
                this.buffer = new ByteReader(4);
                this.reader = new ImageReader(-1, -1, "image/avif");
                return;
            }
        }
    }

    private final void resetState() {
    }

    private final void clearState() {
    }

    @Override
    public final int read(ExtractorSource input, SeekPosition seekPoint) {
        switch (variant) {
            case 0: {
                return reader.read(input, seekPoint);
            }
            default: {
                return reader.read(input, seekPoint);
            }
        }
    }

    /**
     * Sniff's branches are keyed differently from the constructor's: variant 0 runs the ftyp check
     * and every other value runs the RIFF check. Each branch returns false as soon as the first
     * word mismatches, without reading the second.
     */
    @Override
    public final boolean sniff(ExtractorSource input) {
        switch (variant) {
            case 0: {
                // "ftyp" box with the "avif" brand
                DefaultExtractorInput defaultExtractorInput = (DefaultExtractorInput) input;
                // The first four input bytes are skipped before the compared word is read, and the
                // second read then takes the very next four bytes.
                defaultExtractorInput.skipFully(4, false);
                buffer.skipBytes(4);
                defaultExtractorInput.readFully(buffer.data, 0, 4, false);
                if (buffer.readUnsignedInt() == 1718909296) {
                    buffer.skipBytes(4);
                    defaultExtractorInput.readFully(buffer.data, 0, 4, false);
                    return buffer.readUnsignedInt() == 1635150182;
                }
                return false;
            }
            default: {
                // "RIFF" header followed by the "WEBP" tag
                buffer.skipBytes(4);
                ((DefaultExtractorInput) input).readFully(buffer.data, 0, 4, false);
                if (buffer.readUnsignedInt() == 1380533830) {
                    ((DefaultExtractorInput) input).skipFully(4, false);
                    buffer.skipBytes(4);
                    ((DefaultExtractorInput) input).readFully(buffer.data, 0, 4, false);
                    return buffer.readUnsignedInt() == 1464156752;
                }
                return false;
            }
        }
    }

    @Override
    public final void seek(long position, long timeUs) {
        switch (variant) {
            case 0: {
                reader.seek(position, timeUs);
                return;
            }
            default: {
                reader.seek(position, timeUs);
                return;
            }
        }
    }

    @Override
    public final void init(ExtractorSink output) {
        switch (variant) {
            case 0: {
                reader.init(output);
                return;
            }
            default: {
                reader.init(output);
                return;
            }
        }
    }

    @Override
    public final void release() {
        switch (variant) {
            case 0:
                break;
            default:
                break;
        }
    }
}
