/*
 * Serves as the base for three unrelated builders, chosen by the constructor and recorded in kind,
 * with the three untyped fields holding different objects in each case. The String constructor
 * starts an indexing entity: putThings and putStrings fill its Bundle, and toThing packs a copy of
 * that Bundle and the type into a Thing. The Class constructor sets up a work request from a
 * random UUID, a WorkSpec naming the worker and a tag set. build checks that spec, trims its trace
 * tag, lets the subclass create the request and then gives the builder a new id and a rebuilt
 * spec. The three-object constructor serves toString, which prints the subclass's describe result.
 */
package unnamed;

import android.os.Bundle;

import com.google.firebase.appindexing.internal.Thing;
import com.google.firebase.appindexing.internal.zzj;

import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.UUID;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

/**
 * Shared builder base. Depending on the constructor used it collects indexing properties into a
 * bundle, keeps three collaborators, or describes a work request for a worker class.
 */
public abstract class AppActionBuilder {
  /**
   * 0 for the indexing layout, 1 for the three-object layout and 2 for the work layout; only
   * toString reads it.
   */
  public final int kind;

  /**
   * Holds the property Bundle in layout 0, the OwnerScope in layout 1 and the current request UUID
   * in layout 2; build replaces that UUID on each call.
   */
  public Object params;

  /**
   * Holds the entity type String in layout 0, the ScopeContext in layout 1 and the WorkSpec in
   * layout 2.
   */
  public Object action;

  /**
   * Holds the ScopeHandle in layout 1 and the tag set in layout 2; the String constructor leaves
   * it unset, yet toThing casts it to String.
   */
  public Object object;

  public AppActionBuilder(OwnerScope params, ScopeContext action, ScopeHandle object) {
    kind = 1;
    this.params = params;
    this.action = action;
    this.object = object;
  }

  public AppActionBuilder(String type) {
    kind = 0;
    // An empty type is rejected before any Bundle is created.
    Preconditions.checkNotEmpty(type);
    this.params = new Bundle();
    this.action = type;
  }

  public AppActionBuilder(Class workerClass) {
    kind = 2;
    UUID uuid = UUID.randomUUID();
    this.params = uuid;
    // The spec's id is the string form of the UUID just stored in params, so the id and the spec
    // start out matching.
    this.action = new WorkSpec(((UUID) this.params).toString(), null, workerClass.getName(), null, null, null, 0L, 0L, 0L,
        null, 0, null, 0L, 0L, 0L, 0L, false, null, 0, 0L, 0, 0, null, null, 33554426);
    String[] names = {workerClass.getName()};
    // A LinkedHashSet keeps tags in insertion order, so the worker's full class name comes first.
    LinkedHashSet tags = new LinkedHashSet<>(CapacityUtils.mapCapacity(1));
    ArrayHelpers.toCollection(names, tags);
    this.object = tags;
  }

  /**
   * Needs the work layout, because it casts action to WorkSpec; the subclass's buildRequest runs
   * first, against the current id and spec.
   */
  public WorkRequest build() {
    WorkRequest request = buildRequest();
    WorkConstraints current = ((WorkSpec) this.action).constraints;
    // True when any content URI trigger is present, or when battery-not-low, charging or
    // device-idle is required.
    boolean hasOtherConstraints = !(((Collection) current.contentUriTriggers).isEmpty()
        && !current.requiresBatteryNotLow && !current.requiresCharging && !current.requiresDeviceIdle);
    WorkSpec spec = (WorkSpec) this.action;
    // Expedited work may have neither those requirements nor a positive initial delay; each
    // violation is reported through TaskDispatcher2 and null is returned.
    if (spec.expedited) {
      if (hasOtherConstraints) {
        TaskDispatcher2.illegalArgument("Expedited jobs only support network and storage constraints");
        return null;
      }
      if (spec.initialDelay > 0L) {
        TaskDispatcher2.illegalArgument("Expedited jobs cannot be delayed");
        return null;
      }
    }
    // The trace tag defaults to the simple worker class name, limited to 127 characters.
    String traceTag = spec.traceTag;
    if (traceTag == null) {
      // When the split yields a single part, that part is used as is; otherwise another element
      // picked from the list is used.
      List parts = StringsKt.P(spec.workerClassName, new String[]{"."}, 0, 6);
      String name;
      if (parts.size() == 1) {
        name = (String) parts.get(0);
      } else {
        name = (String) CollectionsKt.Q(parts);
      }
      // Names longer than 127 characters keep only their first 127; for example, a 200-character
      // name is cut to 127 characters.
      spec.traceTag = name.length() > 127 ? Texts.take(127, name) : name;
    } else if (traceTag.length() > 127) {
      ((WorkSpec) this.action).traceTag = Texts.take(127, traceTag);
    }
    // Give the next request built from this builder a fresh id and its own copy of the spec.
    UUID uuid = UUID.randomUUID();
    // The new id is stored before the spec is rebuilt, so the new spec below carries it.
    this.params = uuid;
    String id = uuid.toString();
    WorkSpec source = (WorkSpec) this.action;
    String workerClassName = source.workerClassName;
    WorkState state = source.state;
    String inputMergerClassName = source.inputMergerClassName;
    Object dataCompanion = WorkData.Companion;
    // Input, output and constraints are rebuilt through their own constructors from the old spec's
    // values.
    WorkData input = new WorkData(source.input);
    WorkData output = new WorkData(source.output);
    long initialDelay = source.initialDelay;
    long intervalDuration = source.intervalDuration;
    long flexDuration = source.flexDuration;
    Object constraintsCompanion = WorkConstraints.Companion;
    WorkConstraints constraints = new WorkConstraints(source.constraints);
    int runAttemptCount = source.runAttemptCount;
    BackoffPolicy backoffPolicy = source.backoffPolicy;
    long backoffDelayDuration = source.backoffDelayDuration;
    long lastEnqueueTime = source.lastEnqueueTime;
    long minimumRetentionDuration = source.minimumRetentionDuration;
    long scheduleRequestedAt = source.scheduleRequestedAt;
    boolean expedited = source.expedited;
    OutOfQuotaPolicy outOfQuotaPolicy = source.outOfQuotaPolicy;
    int periodCount = source.periodCount;
    long nextScheduleTimeOverride = source.nextScheduleTimeOverride;
    int nextScheduleTimeOverrideGeneration = source.nextScheduleTimeOverrideGeneration;
    int stopReason = source.stopReason;
    String copiedTraceTag = source.traceTag;
    Boolean backoffOnSystemInterruptions = source.backoffOnSystemInterruptions;
    // Every other field is carried over unchanged, including state, run attempt count and the
    // trimmed trace tag.
    this.action = new WorkSpec(id, state, workerClassName, inputMergerClassName, input, output, initialDelay,
        intervalDuration, flexDuration, constraints, runAttemptCount, backoffPolicy, backoffDelayDuration,
        lastEnqueueTime, minimumRetentionDuration, scheduleRequestedAt, expedited, outOfQuotaPolicy, periodCount,
        nextScheduleTimeOverride, nextScheduleTimeOverrideGeneration, stopReason, copiedTraceTag,
        backoffOnSystemInterruptions, 524288);
    // Returns the request built before the id and spec were replaced.
    return request;
  }

  public abstract WorkRequest buildRequest();

  public abstract Description describe();

  /**
   * Needs layout 0. Because the Bundle is copied, later put calls on this builder do not change
   * the returned Thing, whose metadata is built from fixed defaults.
   */
  public Thing toThing() {
    Bundle bundle = (Bundle) this.params;
    Bundle bundle2 = new Bundle(bundle);
    zzj metadata = new zzj(false, 0, "", new Bundle(), new Bundle());
    return new Thing(bundle2, metadata, (String) this.object, (String) this.action);
  }

  @Override
  public String toString() {
    // Only the three-object layout prints describe; the other layouts fall back to Object's
    // default text.
    switch (kind) {
      case 1:
        return getClass().getSimpleName() + ": " + describe();
      default:
        return super.toString();
    }
  }

  /**
   * Each non-null builder is turned into a Thing, while null builders are logged and skipped; if
   * no Thing remains, nothing is stored under the key.
   */
  public void putThings(String key, AppActionBuilder... builders) {
    Preconditions.checkNotNull(builders);
    int length = builders.length;
    if (length <= 0) {
      ByteHexUtils.logAppIndex("Builder array is empty and is ignored by put method.");
    } else {
      Thing[] things = new Thing[length];
      for (int i = 0; i < builders.length; i++) {
        AppActionBuilder appActionBuilder = builders[i];
        if (appActionBuilder == null) {
          ByteHexUtils.logAppIndex("Builder at " + i + " is null and is ignored by put method.");
        } else {
          things[i] = appActionBuilder.toThing();
        }
      }
      Bundle bundle = (Bundle) this.params;
      if (length <= 0) {
        ByteHexUtils.logAppIndex("Thing array is empty and is ignored by put method.");
      } else {
        // Move the non-null things to the front.
        int i2 = 0;
        // The copy runs before the null check, so a null slot is overwritten by the next non-null
        // Thing; for example, [a, null, b] becomes [a, b] with i2 equal to 2.
        for (int i3 = 0; i3 < length; i3++) {
          things[i2] = things[i3];
          if (things[i3] == null) {
            ByteHexUtils.logAppIndex("Thing at " + i3 + " is null and is ignored by put method.");
          } else {
            i2++;
          }
        }
        if (i2 > 0) {
          Thing[] thingArr2 = Arrays.copyOf(things, i2);
          // Arrays of 100 or more entries are trimmed to their first 100.
          if (thingArr2.length >= 100) {
            ByteHexUtils.logAppIndex("Input Array of elements is too big, cutting off.");
            thingArr2 = Arrays.copyOf(thingArr2, 100);
          }
          bundle.putParcelableArray(key, thingArr2);
        }
      }
    }
  }

  /**
   * Needs layout 0. It works on a copy, so the caller's array is left unchanged.
   */
  public void putStrings(String key, String... strings) {
    Bundle bundle = (Bundle) this.params;
    String[] copy = Arrays.copyOf(strings, strings.length);
    if (copy.length <= 0) {
      ByteHexUtils.logAppIndex("String array is empty and is ignored by put method.");
    } else {
      int i = 0;
      // Only the first 100 entries are scanned, so any later strings are dropped without a log.
      for (int i2 = 0; i2 < Math.min(copy.length, 100); i2++) {
        copy[i] = copy[i2];
        if (copy[i2] == null) {
          ByteHexUtils.logAppIndex("String at " + i2 + " is null and is ignored by put method.");
        } else {
          String str = copy[i];
          int length = str.length();
          // Strings above 20000 characters are cut. For example, a 25000-character string keeps
          // 19999 characters when characters 19999 and 20000 form a surrogate pair, and 20000
          // characters otherwise.
          if (length > 20000) {
            ByteHexUtils.logAppIndex("String at " + i2 + " is too long, truncating string.");
            String str2 = copy[i];
            // Do not cut a surrogate pair in half.
            String str3 = str2.length() <= 20000 ? str2 : str2.substring(0, Character.isHighSurrogate(str2.charAt(19999)) && Character.isLowSurrogate(str2.charAt(20000)) ? 19999 : 20000);
            copy[i] = str3;
          }
          i++;
        }
      }
      // Nothing is stored when every scanned entry was null.
      if (i > 0) {
        String[] strArr = (String[]) Arrays.copyOf(copy, i);
        if (strArr.length >= 100) {
          ByteHexUtils.logAppIndex("Input Array of elements is too big, cutting off.");
          strArr = Arrays.copyOf(strArr, 100);
        }
        bundle.putStringArray(key, strArr);
      }
    }
  }
}
