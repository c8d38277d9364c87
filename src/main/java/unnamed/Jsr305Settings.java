/*
 * Value object holding a global and a migration report level plus a per-annotation level map,
 * which the constructor always sets to the empty map; equality, hashing and toString cover those
 * three fields.
 */
package unnamed;

import java.util.Map;

public final class Jsr305Settings {
    public final ReportLevel globalLevel;

    public final ReportLevel migrationLevel;
    public final Map userDefinedLevelForSpecificAnnotation;
    public final boolean ignoresAll;
    public Jsr305Settings(ReportLevel global, ReportLevel migration) {
        var userSettings = EmptyMap.INSTANCE;
        this.globalLevel = global;
        this.migrationLevel = migration;
        this.userDefinedLevelForSpecificAnnotation = userSettings;
        LazyFactory2.lazy(new LazyInitializer(this, 28));
        ReportLevel ignore = ReportLevel.IGNORE;
        // ignoresAll is true only when both levels are IGNORE; a global IGNORE paired with any
        // other migration level gives false.
        this.ignoresAll = (global == ignore) && (migration == ignore);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Jsr305Settings)) return false;
        Jsr305Settings that = (Jsr305Settings) other;
        // migrationLevel is compared with Objects.equals and hashed as 0 when null, so it may be
        // null, while globalLevel is dereferenced directly and must not be.
        return globalLevel.equals(that.globalLevel)
            && java.util.Objects.equals(migrationLevel, that.migrationLevel)
            && userDefinedLevelForSpecificAnnotation.equals(that.userDefinedLevelForSpecificAnnotation);
    }

    @Override
    public final int hashCode() {
        int result = globalLevel.hashCode();
        result = 31 * result + (migrationLevel == null ? 0 : migrationLevel.hashCode());
        result = 31 * result + userDefinedLevelForSpecificAnnotation.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return "Jsr305Settings(globalLevel=" + globalLevel
            + ", migrationLevel=" + migrationLevel
            + ", userDefinedLevelForSpecificAnnotation=" + userDefinedLevelForSpecificAnnotation + ")";
    }
}
