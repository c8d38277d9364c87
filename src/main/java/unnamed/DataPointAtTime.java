/*
 * A mutable pair of a timestamp and a float value, with value equality and a readable toString.
 */
package unnamed;

public final class DataPointAtTime {
    public long time;
    public float dataPoint;

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof DataPointAtTime)) return false;

        DataPointAtTime that = (DataPointAtTime) other;

        if (time != that.time) return false;
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, which keeps
        // equals in line with Float.hashCode.
        if (Float.compare(dataPoint, that.dataPoint) != 0) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = Long.hashCode(time);
        result = 31 * result + Float.hashCode(dataPoint);
        return result;
    }

    @Override
    public String toString() {
        return ClassRegistry.g(
                new StringBuilder("DataPointAtTime(time=").append(time).append(", dataPoint="),
                dataPoint,
                ')'
        );
    }
}
