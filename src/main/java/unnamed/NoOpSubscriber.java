/*
 * Singleton Action. Its static block registers a binding for SubscriberMessage when the class
 * loads, and accept always throws the error that Errors.unexpected builds from the value.
 */
package unnamed;

public final class NoOpSubscriber implements Action {
    public static final NoOpSubscriber INSTANCE = new NoOpSubscriber();

    static {
        Class<SubscriberMessage> type = SubscriberMessage.class;
        Registrations.register(Registrations.bind(SubscriberMessage.class, Registrations.withIndex(Registrations.bind(type, new MessageTag(1)), 2)));
    }

    @Override
    public final void accept(Object value, Object task) {
        throw Errors.unexpected(value);
    }

}
