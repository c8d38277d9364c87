/*
 * ActionConsumer that takes a StateReceiver and applies the state held by its ScreenSettings to
 * it.
 */
package unnamed;

public final class ScreenStateApplier implements ActionConsumer {
	public final ScreenSettings settings;

	public ScreenStateApplier(ScreenSettings settings) {
		this.settings = settings;
	}

	@Override
	public void invoke(Object o) {
		StateReceiver receiver = (StateReceiver) o;
		receiver.applyState(this.settings.state);
	}
}
