/*
 * Names the two ends of a range, its minimum and maximum.
 */
package unnamed;

public enum RangeBound {
	Min, Max;
}
