/*
 * A task that forwards its stored string to one of three StringTarget methods, chosen by mode: 0
 * goes to dispatchPrimary, 1 to dispatchSecondary, and any other value to dispatchDefault.
 */
package unnamed;

public final class StringDispatchTask implements RunnableTask {

    public final int mode;
    public final StringTarget target;
    public final String value;

    public StringDispatchTask(StringTarget stringTarget, String str, int type) {
        this.mode = type;
        this.target = stringTarget;
        this.value = str;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        final String str = this.value;
        final StringTarget stringTarget = this.target;
        switch (mode) {
            case 0:
                stringTarget.dispatchPrimary(str);
                return;
            case 1:
                stringTarget.dispatchSecondary(str);
                return;
            default:
                // Every mode other than 0 and 1, negative values included, ends here.
                stringTarget.dispatchDefault(str);
                return;
        }
    }
}
