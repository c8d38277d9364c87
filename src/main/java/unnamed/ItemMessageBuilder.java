/*
 * Builder for ClientMessageOptions messages. It records which fields are set in bitField0, and
 * buildPartial copies them into a new message. mergeFrom with a message copies each field the
 * source marks as present, merges nested option messages through a fresh builder, and appends
 * repeated lists, copying a shared list before its first append. mergeFrom with a reader parses a
 * whole message and merges it; on a parse failure it merges the partial message and then rethrows.
 * build adds an initialization check on top of buildPartial.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ItemMessageBuilder extends AbstractMessageBuilder {
    /**
     * Builder presence bits. Bit 0 marks entries as a mutable list owned by the builder. Bits 1 to
     * 13 mark the scalar and nested fields in declaration order, and bit 14 marks extras as
     * mutable.
     */
    public int bitField0;
    public List entries;
    public boolean enabled;
    public int enabledId;
    public ClientMessageOptions upper;
    public int upperId;
    public int nameId;
    public int parameterId;
    public int parameterNameId;
    public int aliasId;
    public ClientMessageOptions outer;
    public int outerId;
    public ClientMessageOptions abbreviated;
    public int abbreviatedId;
    public int flags;
    public List extras;

    public static ItemMessageBuilder create() {
        ItemMessageBuilder itemMessageBuilder = new ItemMessageBuilder();
        // Both repeated lists start as the shared immutable empty list, and nested messages start
        // as the default instance, which mergeFrom compares by identity.
        List list = itemMessageBuilder.entries = Collections.EMPTY_LIST;
        ClientMessageOptions defaultInstance = ClientMessageOptions.DEFAULT_INSTANCE;
        itemMessageBuilder.upper = defaultInstance;
        itemMessageBuilder.outer = defaultInstance;
        itemMessageBuilder.abbreviated = defaultInstance;
        itemMessageBuilder.extras = list;
        return itemMessageBuilder;
    }

    @Override
    public final MessageLiteValue build() {
        ClientMessageOptions clientMessageOptionsBuildPartial = buildPartial();
        if (!clientMessageOptionsBuildPartial.isInitialized()) {
            // Thrown when isInitialized reports false. buildPartial has already run by then, so
            // the builder's lists are unmodifiable even when this throws.
            throw new UninitializedException(12);
        }
        return clientMessageOptionsBuildPartial;
    }

    @Override
    public final MessageBuilderLite mergeFrom(InputReader input, ExtensionTable registry) {
        try {
            ClientMessageOptions unfinished = null;
            ClientMessageOptions parsed;
            try {
                try {
                    if (false) {
                        throw (ParseFailure) null;
                    }
                    parsed = new ClientMessageOptions(input, registry);
                } catch (ParseFailure failure) {
                    unfinished = (ClientMessageOptions) failure.unfinishedMessage;
                    throw failure;
                }
            } catch (Throwable e) {
                // Keep whatever was parsed before the failure
                if (unfinished != null) {
                    mergeFrom(unfinished);
                }
                // After the partial merge the original failure is rethrown, so the caller gets the
                // error while the builder keeps the fields that were read.
                throw e;
            }
            mergeFrom(parsed);
            return this;
        } catch (Throwable undeclared) {
            // sneakyThrow rethrows a checked exception without wrapping it, so callers receive the
            // original exception type.
            throw sneakyThrow(undeclared);
        }
    }

    @Override
    public final MessageBuilderLite mergeFromMessage(LiteMessage message) {
        mergeFrom((ClientMessageOptions) message);
        return this;
    }

    @Override
    public final Object clone() {
        // Cloning goes through buildPartial, so this builder's mutable lists become unmodifiable.
        // The clone starts out sharing them and copies a list on its first append.
        ItemMessageBuilder itemMessageBuilderCreate = create();
        itemMessageBuilderCreate.mergeFrom(buildPartial());
        return itemMessageBuilderCreate;
    }

    public final ClientMessageOptions buildPartial() {
        ClientMessageOptions clientMessageOptions = new ClientMessageOptions(this);
        int i = this.bitField0;
        // Builder bits are shifted by one against the message bits, as bit 0 marks the mutable entries list
        int i2 = 1;
        // A mutable entries list is wrapped as unmodifiable and its bit is cleared, so the built
        // message never shares a list the builder might still append to. The builder's next append
        // copies the list first.
        if ((i & 1) == 1) {
            this.entries = Collections.unmodifiableList(this.entries);
            this.bitField0 &= ~1;
        }
        clientMessageOptions.entries = this.entries;
        // i2 starts at 1 and is set to 0 here unless builder bit 0x2 is set, so message bit 0x1
        // mirrors it. E.g. builder bits 0x2 and 0x4 give message bits 0x1 and 0x2, so the message
        // bitField0 is 3.
        if ((i & 2) != 2) {
            i2 = 0;
        }
        clientMessageOptions.enabled = this.enabled;
        if ((i & 4) == 4) {
            i2 |= 2;
        }
        clientMessageOptions.enabledId = this.enabledId;
        if ((i & 8) == 8) {
            i2 |= 4;
        }
        clientMessageOptions.upper = this.upper;
        if ((i & 0x10) == 16) {
            i2 |= 8;
        }
        clientMessageOptions.upperId = this.upperId;
        if ((i & 0x20) == 32) {
            i2 |= 0x10;
        }
        clientMessageOptions.nameId = this.nameId;
        if ((i & 0x40) == 64) {
            i2 |= 0x20;
        }
        clientMessageOptions.parameterId = this.parameterId;
        if ((i & 0x80) == 128) {
            i2 |= 0x40;
        }
        clientMessageOptions.parameterNameId = this.parameterNameId;
        if ((i & 0x100) == 256) {
            i2 |= 0x80;
        }
        clientMessageOptions.aliasId = this.aliasId;
        if ((i & 0x200) == 512) {
            i2 |= 0x100;
        }
        clientMessageOptions.outer = this.outer;
        if ((i & 0x400) == 1024) {
            i2 |= 0x200;
        }
        clientMessageOptions.outerId = this.outerId;
        if ((i & 0x800) == 2048) {
            i2 |= 0x400;
        }
        clientMessageOptions.abbreviated = this.abbreviated;
        if ((i & 0x1000) == 4096) {
            i2 |= 0x800;
        }
        clientMessageOptions.abbreviatedId = this.abbreviatedId;
        if ((i & 0x2000) == 8192) {
            i2 |= 0x1000;
        }
        clientMessageOptions.flags = this.flags;
        // The same freezing is applied to extras through bit 0x4000.
        if ((this.bitField0 & 0x4000) == 16384) {
            this.extras = Collections.unmodifiableList(this.extras);
            this.bitField0 &= ~0x4000;
        }
        clientMessageOptions.extras = this.extras;
        // Entries and extras get no presence bit in the message; the message bits cover only the
        // scalar and nested fields.
        clientMessageOptions.bitField0 = i2;
        return clientMessageOptions;
    }

    public final ItemMessageBuilder mergeFrom(ClientMessageOptions clientMessageOptions) {
        ClientMessageOptions clientMessageOptions2 = ClientMessageOptions.DEFAULT_INSTANCE;
        // Merging the default instance does nothing; the check is by identity.
        if (clientMessageOptions == clientMessageOptions2) {
            return this;
        }
        if (!clientMessageOptions.entries.isEmpty()) {
            // An empty local list is replaced by the source's list itself, with no copy. The
            // mutable bit is cleared so that a later append copies the list first.
            if (this.entries.isEmpty()) {
                this.entries = clientMessageOptions.entries;
                this.bitField0 &= ~1;
            } else {
                // The first append to a shared list copies it into an ArrayList and sets bit 0, so
                // later appends reuse that copy.
                if ((this.bitField0 & 1) != 1) {
                    this.entries = new ArrayList<>(this.entries);
                    this.bitField0 |= 1;
                }
                this.entries.addAll(clientMessageOptions.entries);
            }
        }
        int c = clientMessageOptions.bitField0;
        if ((c & 1) == 1) {
            boolean z = clientMessageOptions.enabled;
            this.bitField0 |= 2;
            this.enabled = z;
        }
        if ((c & 2) == 2) {
            int i = clientMessageOptions.enabledId;
            this.bitField0 |= 4;
            this.enabledId = i;
        }
        if ((c & 4) == 4) {
            ClientMessageOptions value = clientMessageOptions.upper;
            ClientMessageOptions current;
            // A nested message that is already set to a non-default value is merged field by field
            // through a new builder; otherwise the source value replaces it.
            if ((this.bitField0 & 8) == 8 && (current = this.upper) != clientMessageOptions2) {
                ItemMessageBuilder itemMessageBuilderP = ClientMessageOptions.newBuilder(current);
                itemMessageBuilderP.mergeFrom(value);
                this.upper = itemMessageBuilderP.buildPartial();
            } else {
                this.upper = value;
            }
            this.bitField0 |= 8;
        }
        if ((clientMessageOptions.bitField0 & 8) == 8) {
            int i2 = clientMessageOptions.upperId;
            this.bitField0 |= 0x10;
            this.upperId = i2;
        }
        if (clientMessageOptions.hasNameId()) {
            int i3 = clientMessageOptions.nameId;
            this.bitField0 |= 0x20;
            this.nameId = i3;
        }
        int c1 = clientMessageOptions.bitField0;
        if ((c1 & 0x20) == 32) {
            int i4 = clientMessageOptions.parameterId;
            this.bitField0 |= 0x40;
            this.parameterId = i4;
        }
        if ((c1 & 0x40) == 64) {
            int i5 = clientMessageOptions.parameterNameId;
            this.bitField0 |= 0x80;
            this.parameterNameId = i5;
        }
        if ((c1 & 0x80) == 128) {
            int i6 = clientMessageOptions.aliasId;
            this.bitField0 |= 0x100;
            this.aliasId = i6;
        }
        if ((c1 & 0x100) == 256) {
            ClientMessageOptions value2 = clientMessageOptions.outer;
            ClientMessageOptions current2;
            if ((this.bitField0 & 0x200) == 512 && (current2 = this.outer) != clientMessageOptions2) {
                ItemMessageBuilder itemMessageBuilderP2 = ClientMessageOptions.newBuilder(current2);
                itemMessageBuilderP2.mergeFrom(value2);
                this.outer = itemMessageBuilderP2.buildPartial();
            } else {
                this.outer = value2;
            }
            this.bitField0 |= 0x200;
        }
        int c2 = clientMessageOptions.bitField0;
        if ((c2 & 0x200) == 512) {
            int i7 = clientMessageOptions.outerId;
            this.bitField0 |= 0x400;
            this.outerId = i7;
        }
        if ((c2 & 0x400) == 1024) {
            ClientMessageOptions value3 = clientMessageOptions.abbreviated;
            ClientMessageOptions current3;
            if ((this.bitField0 & 0x800) == 2048 && (current3 = this.abbreviated) != clientMessageOptions2) {
                ItemMessageBuilder itemMessageBuilderP3 = ClientMessageOptions.newBuilder(current3);
                itemMessageBuilderP3.mergeFrom(value3);
                this.abbreviated = itemMessageBuilderP3.buildPartial();
            } else {
                this.abbreviated = value3;
            }
            this.bitField0 |= 0x800;
        }
        int c3 = clientMessageOptions.bitField0;
        if ((c3 & 0x800) == 2048) {
            int i8 = clientMessageOptions.abbreviatedId;
            this.bitField0 |= 0x1000;
            this.abbreviatedId = i8;
        }
        if ((c3 & 0x1000) == 4096) {
            int i9 = clientMessageOptions.flags;
            this.bitField0 |= 0x2000;
            this.flags = i9;
        }
        if (!clientMessageOptions.extras.isEmpty()) {
            if (this.extras.isEmpty()) {
                this.extras = clientMessageOptions.extras;
                this.bitField0 &= ~0x4000;
            } else {
                if ((this.bitField0 & 0x4000) != 16384) {
                    this.extras = new ArrayList<>(this.extras);
                    this.bitField0 |= 0x4000;
                }
                this.extras.addAll(clientMessageOptions.extras);
            }
        }
        // Extension fields and unknown fields are merged after the declared fields, and the
        // source's unknown fields are appended after this builder's.
        mergeExtras(clientMessageOptions);
        this.unknownFields = this.unknownFields.concat(clientMessageOptions.unknownFields);
        return this;
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
