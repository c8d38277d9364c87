/*
 * An ActionConsumer whose invoke only casts its argument to ActionTarget and does nothing else,
 * for every kind value. No state is read or written, so the only observable effect is a
 * ClassCastException when the argument has another type; null passes the cast.
 */
package unnamed;

public final class NoOpEventHandler implements ActionConsumer {
	/**
	 * kind chooses a case in invoke, but all cases and the default do the same cast, so any int
	 * behaves the same, including negatives and values above 28.
	 */
	public final int kind;
	
	public NoOpEventHandler(int kind) {
		this.kind = kind;
	}
	
	@Override
	public final void invoke(Object p1) {
		// Giving one kind real behaviour means changing only that case; every other kind stays a
		// no-op.
		switch (kind) {
		
			case 0 : {
				// The local is never read; the cast itself is the only check.
				ActionTarget p = (ActionTarget) p1;
				break;
			}
			
			case 1 : {
				ActionTarget p = (ActionTarget) p1;
				break;
			}
			
			case 2 : {
				ActionTarget p = (ActionTarget) p1;
				break;
			}
			
			case 3 : {
				ActionTarget p = (ActionTarget) p1;
				break;
			}
			
			case 4 : {
				ActionTarget p = (ActionTarget) p1;
				break;
			}
			
			case 5 : {
				ActionTarget p = (ActionTarget) p1;
				break;
			}
			
			case 6 : {
				ActionTarget p = (ActionTarget) p1;
				break;
			}
			
			case 7 : {
				ActionTarget p = (ActionTarget) p1;
				break;
			}
			
			case 8 : {
				ActionTarget p = (ActionTarget) p1;
				break;
			}
			
			case 9 : {
				ActionTarget p = (ActionTarget) p1;
				break;
			}
			
			case 10 : {
				ActionTarget p = (ActionTarget) p1;
				break;
			}
			
			case 11 : {
				ActionTarget p = (ActionTarget) p1;
				break;
			}
			
			case 12 : {
				ActionTarget p = (ActionTarget) p1;
				break;
			}
			
			case 13 : {
				ActionTarget p = (ActionTarget) p1;
				break;
			}
			
			case 14 : {
				ActionTarget p = (ActionTarget) p1;
				break;
			}
			
			case 15 : {
				ActionTarget p = (ActionTarget) p1;
				break;
			}
			
			case 16 : {
				ActionTarget p = (ActionTarget) p1;
				break;
			}
			
			case 17 : {
				ActionTarget p = (ActionTarget) p1;
				break;
			}
			
			case 18 : {
				ActionTarget p = (ActionTarget) p1;
				break;
			}
			
			case 19 : {
				ActionTarget p = (ActionTarget) p1;
				break;
			}
			
			case 20 : {
				ActionTarget p = (ActionTarget) p1;
				break;
			}
			
			case 21 : {
				ActionTarget p = (ActionTarget) p1;
				break;
			}
			
			case 22 : {
				ActionTarget p = (ActionTarget) p1;
				break;
			}
			
			case 23 : {
				ActionTarget p = (ActionTarget) p1;
				break;
			}
			
			case 24 : {
				ActionTarget p = (ActionTarget) p1;
				break;
			}
			
			case 25 : {
				ActionTarget p = (ActionTarget) p1;
				break;
			}
			
			case 26 : {
				ActionTarget p = (ActionTarget) p1;
				break;
			}
			
			case 27 : {
				ActionTarget p = (ActionTarget) p1;
				break;
			}
			
			case 28 : {
				ActionTarget p = (ActionTarget) p1;
				break;
			}
			
			// This branch catches every kind outside 0 to 28.
			default : {
				ActionTarget p = (ActionTarget) p1;
				break;
			}
		}
	}
}
