/*
 * Supplies a transport from the factory for the fixed name "FIREBASE_ML_SDK", and the variant
 * picks the encoding and transformer. Variants 0 and 2 use json, while 1 and any other value use
 * proto, each with its own transformer or filter.
 */
package unnamed;

public final class FirebaseTransportProvider implements ValueProvider {
    public final int variant;
    public final TransportFactory transportFactory;
    public FirebaseTransportProvider(TransportFactory transportFactory, int variant) {
        this.variant = variant;
        this.transportFactory = transportFactory;
    }



    @Override
    public final Object get() {
        // Each get call creates a new transport; nothing is cached.
        int i = this.variant;
        TransportFactory transportFactory=this.transportFactory;
        switch (i) {
            case 0:
                return transportFactory.create("FIREBASE_ML_SDK", new Encoding("json"), ViewCompositionStrategies.JSON_TRANSFORMER);
            case 1:
                return transportFactory.create("FIREBASE_ML_SDK", new Encoding("proto"),LockHolder.PROTO_TRANSFORMER);
            case 2:
                return transportFactory.create("FIREBASE_ML_SDK", new Encoding("json"), new EntryFilter(29));
            // Any variant other than 0, 1 or 2 ends up here.
            default:
                return transportFactory.create("FIREBASE_ML_SDK", new Encoding("proto"), new ProtoEntryFilter(29));
        }

    }
}
