/*
 * Collects the fields of a ClientMessage and freezes them into an immutable message through
 * buildPartial, or through build, which also checks it. Input comes either as a built
 * ClientMessage passed to mergeFrom, or as raw input that mergeFrom(CodedInput, ...) parses into a
 * message and then merges the same way. Builder and message each record which fields are set in an
 * int bitField, but the two layouts differ, so buildPartial and mergeFrom translate between them.
 * The four lists are copied on write: a builder shares another list until its first append, then
 * takes a private ArrayList.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ClientMessageBuilder extends AbstractMessageBuilder {
    /**
     * Builder presence bits are 1 type, 2 flags, 8 primarySource, 16 secondaryId, 32
     * secondarySource and 64 count. Bits 4, 128, 256 and 512 mean something else: items, labels,
     * extras or tags is a private ArrayList this builder may append to. While such a bit is clear,
     * the list may be shared and must be copied before any change.
     */
    public int bitField;
    public int type;
    public int flags;
    public List items;
    public ClientMessageOptions primarySource;
    public int secondaryId;
    public ClientMessageOptions secondarySource;
    public int count;
    public List labels;
    public List extras;
    public List tags;

    public static ClientMessageBuilder create() {
        ClientMessageBuilder builder = new ClientMessageBuilder();
        // type starts at 6 with its presence bit clear, so buildPartial copies the 6 without
        // marking the field as set.
        builder.type = 6;
        // All four lists start as the shared immutable empty list with their ownership bits clear,
        // so the first append in mergeFrom copies before writing.
        List list = Collections.EMPTY_LIST;
        builder.items = list;
        builder.secondarySource = builder.primarySource = ClientMessageOptions.DEFAULT;
        builder.labels = list;
        builder.extras = list;
        builder.tags = list;
        return builder;
    }

    /**
     * Same result as buildPartial, but a message that fails its isInitialized check is rejected
     * with UninitializedException.
     */
    @Override
    public final MessageLiteValue build() {
        ClientMessage clientMessage = buildPartial();
        if (!clientMessage.isInitialized()) {
            throw new UninitializedException(12);
        }
        return clientMessage;
    }

    /**
     * Parses one ClientMessage from input and merges it into this builder. On an
     * InvalidMessageException, the partly parsed message is merged before the exception
     * propagates, so the builder keeps whatever was read up to the failure.
     */
    @Override
    public final MessageBuilderLite mergeFrom(CodedInput input, ExtensionLookup extensions) {
        try {
            ClientMessage unfinished = null;
            ClientMessage parsed;
            try {
                try {
                    // lets the catch below name the parser's checked exception
                    if (false) {
                        throw (InvalidMessageException) null;
                    }
                    parsed = new ClientMessage(input, extensions);
                } catch (InvalidMessageException e) {
                    unfinished = (ClientMessage) e.unfinishedMessage;
                    throw e;
                }
            } catch (Throwable e) {
                if (unfinished != null) {
                    mergeFrom(unfinished);
                }
                throw e;
            }
            mergeFrom(parsed);
            return this;
        } catch (Throwable undeclared) {
            // Any Throwable, checked or not, leaves unchanged through rethrow, even though this
            // method declares no checked exceptions.
            throw rethrow(undeclared);
        }
    }

    @Override
    public final MessageBuilderLite mergeFromMessage(LiteMessage message) {
        mergeFrom((ClientMessage) message);
        return this;
    }

    /**
     * The copy is filled from buildPartial, which also freezes this builder's private lists. Both
     * builders then share the same immutable lists, and each copies again on its next append.
     */
    @Override
    public final Object clone() {
        ClientMessageBuilder builder = create();
        builder.mergeFrom(buildPartial());
        return builder;
    }

    /**
     * Copies every field into a new ClientMessage and maps builder bits to message bits as 1→1,
     * 2→2, 8→4, 16→8, 32→16 and 64→32. For example, builder bits 73 (1, 8, 64) become message bits
     * 37 (1, 4, 32). Ownership bits are never carried over.
     */
    public final ClientMessage buildPartial() {
        ClientMessage clientMessage = new ClientMessage(this);
        int i2 = this.bitField;
        int i3 = (i2 & 1) != 1 ? 0 : 1;
        clientMessage.type = this.type;
        if ((i2 & 2) == 2) {
            i3 |= 2;
        }
        clientMessage.flags = this.flags;
        if ((i2 & 4) == 4) {
            // An owned list is wrapped unmodifiable and its ownership bit is cleared. The message
            // therefore holds a frozen list, and a later append on this builder makes a fresh copy
            // instead of changing the built message.
            this.items = Collections.unmodifiableList(this.items);
            i2 &= -5;
            this.bitField = i2;
        }
        clientMessage.items = this.items;
        if ((i2 & 8) == 8) {
            i3 |= 4;
        }
        clientMessage.primarySource = this.primarySource;
        if ((i2 & 16) == 16) {
            i3 |= 8;
        }
        clientMessage.secondaryId = this.secondaryId;
        if ((i2 & 32) == 32) {
            i3 |= 16;
        }
        clientMessage.secondarySource = this.secondarySource;
        if ((i2 & 64) == 64) {
            i3 |= 32;
        }
        clientMessage.count = this.count;
        if ((this.bitField & 128) == 128) {
            this.labels = Collections.unmodifiableList(this.labels);
            this.bitField &= -129;
        }
        clientMessage.labels = this.labels;
        if ((this.bitField & 256) == 256) {
            this.extras = Collections.unmodifiableList(this.extras);
            this.bitField &= -257;
        }
        clientMessage.extras = this.extras;
        if ((this.bitField & 512) == 512) {
            this.tags = Collections.unmodifiableList(this.tags);
            this.bitField &= -513;
        }
        clientMessage.tags = this.tags;
        clientMessage.bitField = i3;
        return clientMessage;
    }

    /**
     * Scalars set in the message overwrite this builder's values, lists are appended, and a set
     * sub-message is merged into any non-default one already held. Message bits map back as 1→1,
     * 2→2, 4→8, 8→16, 16→32 and 32→64. The default instance is skipped entirely.
     */
    public final void mergeFrom(ClientMessage clientMessage) {
        if (clientMessage == ClientMessage.DEFAULT_INSTANCE) {
            return;
        }
        int presentFields = clientMessage.bitField;
        if ((presentFields & 1) == 1) {
            int type = clientMessage.type;
            this.bitField |= 1;
            this.type = type;
        }
        if ((presentFields & 2) == 2) {
            int flags = clientMessage.flags;
            this.bitField |= 2;
            this.flags = flags;
        }
        if (!clientMessage.items.isEmpty()) {
            // When this list is empty, the message's list is shared rather than copied and the
            // ownership bit is cleared, so a later append here copies it first and never alters
            // the message.
            if (this.items.isEmpty()) {
                this.items = clientMessage.items;
                this.bitField &= -5;
            } else {
                // A non-empty list that is not yet owned is copied into an ArrayList before
                // addAll; for example, own [a] plus message [b, c] gives a new list [a, b, c].
                if ((this.bitField & 4) != 4) {
                    this.items = new ArrayList(this.items);
                    this.bitField |= 4;
                }
                this.items.addAll(clientMessage.items);
            }
        }
        if ((clientMessage.bitField & 4) == 4) {
            ClientMessageOptions primarySource = clientMessage.primarySource;
            // An unset or default primarySource is replaced outright; otherwise the two are merged
            // field by field through a ClientMessageOptions builder.
            if ((this.bitField & 8) != 8 || this.primarySource == ClientMessageOptions.DEFAULT) {
                this.primarySource = primarySource;
            } else {
                ClientMessageOptionsBuilder optionsBuilder = ClientMessageOptions.newBuilder(this.primarySource);
                optionsBuilder.mergeFrom(primarySource);
                this.primarySource = optionsBuilder.buildPartial();
            }
            this.bitField |= 8;
        }
        int presentFields2 = clientMessage.bitField;
        if ((presentFields2 & 8) == 8) {
            int secondaryId = clientMessage.secondaryId;
            this.bitField |= 16;
            this.secondaryId = secondaryId;
        }
        if ((presentFields2 & 16) == 16) {
            ClientMessageOptions secondarySource = clientMessage.secondarySource;
            if ((this.bitField & 32) != 32 || this.secondarySource == ClientMessageOptions.DEFAULT) {
                this.secondarySource = secondarySource;
            } else {
                ClientMessageOptionsBuilder optionsBuilder = ClientMessageOptions.newBuilder(this.secondarySource);
                optionsBuilder.mergeFrom(secondarySource);
                this.secondarySource = optionsBuilder.buildPartial();
            }
            this.bitField |= 32;
        }
        if ((clientMessage.bitField & 32) == 32) {
            int count = clientMessage.count;
            this.bitField |= 64;
            this.count = count;
        }
        if (!clientMessage.labels.isEmpty()) {
            if (this.labels.isEmpty()) {
                this.labels = clientMessage.labels;
                this.bitField &= -129;
            } else {
                if ((this.bitField & 128) != 128) {
                    this.labels = new ArrayList(this.labels);
                    this.bitField |= 128;
                }
                this.labels.addAll(clientMessage.labels);
            }
        }
        if (!clientMessage.extras.isEmpty()) {
            if (this.extras.isEmpty()) {
                this.extras = clientMessage.extras;
                this.bitField &= -257;
            } else {
                if ((this.bitField & 256) != 256) {
                    this.extras = new ArrayList(this.extras);
                    this.bitField |= 256;
                }
                this.extras.addAll(clientMessage.extras);
            }
        }
        if (!clientMessage.tags.isEmpty()) {
            if (this.tags.isEmpty()) {
                this.tags = clientMessage.tags;
                this.bitField &= -513;
            } else {
                if ((this.bitField & 512) != 512) {
                    this.tags = new ArrayList(this.tags);
                    this.bitField |= 512;
                }
                this.tags.addAll(clientMessage.tags);
            }
        }
        // Extensions and unknown fields are merged last, with the message's unknown fields
        // concatenated after those already held.
        mergeExtensionFields(clientMessage);
        this.unknownFields = this.unknownFields.concat(clientMessage.unknownFields);
    }

    /**
     * The unchecked cast lets a checked Throwable leave a method that does not declare it. The
     * return type only lets callers write throw rethrow(...); the method itself never returns.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
