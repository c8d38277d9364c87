/*
 * View holder that passes its RecyclerState to ViewHolderBase and keeps one shared static
 * CoroutineKey.
 */
package unnamed;

public final class ProductViewHolder extends ViewHolderBase {
    public static final CoroutineKey factory;

    static {
        factory = new CoroutineKey(26);
    }

    public ProductViewHolder(RecyclerState pager) {
        super(pager);
    }
}
