/*
 * Visits ancestor nodes under CoroutineKey.TRAVERSAL_KEY, with MessageCommand(10) on applyConfig
 * and MessageCommand(11) on detach; applyConfig then throws NullPointerException if pendingMessage
 * is null.
 */
package unnamed;

public final class ShowMessageHandler extends CacheHolder implements DrawModifier {
    public MessageCommand pendingMessage;

    @Override
    public final void applyConfig(ConfigBuilder configBuilder) {
        NodeTraversals.visitAncestors(this, CoroutineKey.TRAVERSAL_KEY, new MessageCommand(10));
        pendingMessage.getClass();
    }

    @Override
    public final void onDetach() {
        NodeTraversals.visitAncestors(this, CoroutineKey.TRAVERSAL_KEY, new MessageCommand(11));
    }
}
