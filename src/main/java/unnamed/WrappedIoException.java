/*
 * A SourceIoException subclass that passes its type, wrapped IOException and traffic string
 * unchanged to the parent.
 */
package unnamed;

import java.io.IOException;

public final class WrappedIoException extends SourceIoException {
	
	public WrappedIoException(int type, IOException wrapped, String traffic) {
		super(type, wrapped, traffic);
	}
}
