/*
 * Wraps a primitive boolean as an immutable RuntimeValue. It converts to a Boolean, a string and a
 * number, compares and hashes by the flag alone, and supports a single callable method, toString.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public final class BooleanValue implements RuntimeValue
{
	public final boolean value;

	public BooleanValue(Boolean value)
	{
		// Null unboxes to false here, so a BooleanValue built from null equals one built from
		// false.
		this.value = (value == null) ? false : value;
	}

	@Override
	public final Boolean getBoolean()
	{
		return Boolean.valueOf(this.value);
	}
	@Override
	public final String getString()
	{
		return Boolean.toString(this.value);
	}
	@Override
	public final Double toNumber()
	{
		return Double.valueOf((true == this.value) ? 1d : 0d);
	}

	@Override
	public final Iterator getProperties()
	{
		// Booleans expose no properties, so this returns null rather than an iterator.
		return null;
	}

	@Override
	public final boolean equals(Object obj)
	{
		if (this == obj)
			return true;

		if (!(obj instanceof BooleanValue))
			return false;

		return this.value == ((BooleanValue) obj).value;
	}

	@Override
	public final int hashCode()
	{
		return Boolean.valueOf(this.value).hashCode();
	}

	@Override
	public final RuntimeValue copy()
	{
		return new BooleanValue(Boolean.valueOf(this.value));
	}

	@Override
	public final String toString()
	{
		return String.valueOf(this.value);
	}

	@Override
	public final RuntimeValue callMethod(String methodName, ReferenceCounter args, ArrayList argTypes)
	{
		if ("toString".equals(methodName))
			return new StringValue(Boolean.toString(this.value));

		// Any other name throws; for example, calling foo on true gives the message true.foo is
		// not a function.
		throw new IllegalArgumentException(Boolean.toString(this.value) + "." + methodName + " is not a function.");
	}
}
