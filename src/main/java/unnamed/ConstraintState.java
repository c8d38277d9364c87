/*
 * Abstract base for a named state holding start and end values, which are unset at -1, plus a tag
 * map. Subclasses supply loading from layout attributes, id and value reporting, and copying;
 * copyFrom carries the shared fields across.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;

import java.util.HashMap;
import java.util.HashSet;

public abstract class ConstraintState
{
    public int endValue;
    public String name;
    public HashMap tags;
    public int startValue;
    
    public ConstraintState() {
        this.startValue = -1;
        this.endValue = -1;
        this.name = null;
    }
    
    public void addAttributes(final HashMap map) {
    }
    
    public abstract void addIds(final HashSet ids);
    
    public abstract void addValues(final HashMap values);
    
    public abstract ConstraintState copy();
    
    /**
     * The copy is shallow: afterwards tags is the same map object, so a change made through either
     * state is seen by both.
     */
    public ConstraintState copyFrom(final ConstraintState constraintState) {
        this.startValue = constraintState.startValue;
        this.endValue = constraintState.endValue;
        this.name = constraintState.name;
        this.tags = constraintState.tags;
        return this;
    }
    
    public abstract void load(final Context context, final AttributeSet attrs);
}
