/*
 * A mutable property reference that reads and writes the int flags field of a FlagsHolder;
 * INSTANCE is the one shared reference.
 */
package unnamed;

public final class FlagsPropertyReference2 extends MutablePropertyRef
{
	public static final FlagsPropertyReference2 INSTANCE = new FlagsPropertyReference2(FlagsHolder.class, "flags", "getFlags$org_jetbrains_kotlin_kotlin_metadata()I", 0);

	@Override
	public final Object get(Object holder)
	{
		return ((FlagsHolder)holder).flags;
	}

	/**
	 * The value is unboxed through Number.intValue, so it must be a Number; a Long keeps only its
	 * low 32 bits.
	 */
	@Override
	public final void set(Object holder, Object obj)
	{
		((FlagsHolder)holder).flags = ((Number)obj).intValue();
	}

	public FlagsPropertyReference2 (Class owner, String name, String signature, int flags) { super(owner, name, signature, flags); }
}
