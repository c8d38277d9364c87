package unnamed;

/**
 * Scroll callbacks: one reports reaching a limit with a flag, the other reports progress.
 */
public interface OnScrollListener {
    void onScrollLimit(int i, int i2, int i3, boolean z);

    void onScrollProgress(int i, int i2, int i3, int i4);
}
