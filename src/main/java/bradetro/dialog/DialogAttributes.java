/*
 * Holds two optional string-to-string maps, visible and hidden, as a Thrift struct that can be
 * read and written through either a field-tagged standard scheme or a compact tuple scheme. read
 * and write look up a scheme factory by the scheme class the protocol reports, and the chosen
 * nested scheme fills or drains the public map fields directly. A field counts as set exactly when
 * its map reference is non-null, and equality, ordering, printing and both encodings all follow
 * that rule. Java serialization is routed through the same write and read path using the compact
 * protocol.
 */
package bradetro.dialog;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.TFieldRequirementType;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.protocol.TCompactProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TMap;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.protocol.TType;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;
import org.apache.thrift.transport.TIOStreamTransport;

public class DialogAttributes implements TBase<DialogAttributes, DialogAttributes._Fields>, Serializable, Cloneable, Comparable<DialogAttributes> {
  private static final TStruct STRUCT_DESC = new TStruct("DialogAttributes");

  /**
   * The ids 1 and 2 here must match _Fields and the case labels in the standard scheme's read
   * switch; if they drift apart, the field is skipped as unknown on read.
   */
  private static final TField VISIBLE_FIELD_DESC = new TField("visible", TType.MAP, (short)1);
  private static final TField HIDDEN_FIELD_DESC = new TField("hidden", TType.MAP, (short)2);

  /**
   * Keyed by the scheme class a protocol reports from getScheme(); read and write do a plain get,
   * so a protocol reporting any other scheme class gets null and fails with a
   * NullPointerException.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new DialogAttributesStandardSchemeFactory());
    schemes.put(TupleScheme.class, new DialogAttributesTupleSchemeFactory());
  }

  private _Fields optionals[] = {_Fields.VISIBLE,_Fields.HIDDEN};
  /**
   * Null means unset; there is no separate isset flag, so assigning null through any path clears
   * the field.
   */
  public Map<String,String> visible; // optional
  public Map<String,String> hidden; // optional
  
/** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements TFieldIdEnum {
    VISIBLE((short)1, "visible"),
    HIDDEN((short)2, "hidden");

    /**
     * Filled once from every constant in the static block below; findByName returns null for any
     * name not listed, null included.
     */
    private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

    static {
      for (_Fields field : EnumSet.allOf(_Fields.class)) {
        byName.put(field.getFieldName(), field);
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, or null if its not found.
     */
    public static _Fields findByThriftId(int fieldId) {
      // Ids other than 1 and 2 give null, which fieldForId passes on to callers as an unknown
      // field.
      switch(fieldId) {
        case 1: // VISIBLE
          return VISIBLE;
        case 2: // HIDDEN
          return HIDDEN;
        default:
          return null;
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, throwing an exception
     * if it is not found.
     */
    public static _Fields findByThriftIdOrThrow(int fieldId) {
      // Turns the null from findByThriftId into an exception naming the id; for example, 3 gives
      // "Field 3 doesn't exist!".
      _Fields fields = findByThriftId(fieldId);
      if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
      return fields;
    }

    /**
     * Find the _Fields constant that matches name, or null if its not found.
     */
    public static _Fields findByName(String name) {
      return byName.get(name);
    }

    private final short _thriftId;
    private final String _fieldName;

    _Fields(short thriftId, String fieldName) {
      _thriftId = thriftId;
      _fieldName = fieldName;
    }

    public short getThriftFieldId() {
      return _thriftId;
    }

    public String getFieldName() {
      return _fieldName;
    }
  }

  /**
   * Registered with FieldMetaData in the static block below so generic Thrift code can look up
   * field requirements by class; both entries are OPTIONAL, which is why validate has nothing to
   * check.
   */
  public static final Map<_Fields, FieldMetaData> metaDataMap = Collections.unmodifiableMap(new EnumMap<_Fields, FieldMetaData>(_Fields.class) {{
    put(_Fields.VISIBLE, new FieldMetaData("visible", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.MAP , "Options")));
    put(_Fields.HIDDEN, new FieldMetaData("hidden", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.MAP , "Options")));
  }});

  static {
    FieldMetaData.addStructMetaDataMap(DialogAttributes.class, metaDataMap);
  }

  public DialogAttributes() {
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public DialogAttributes(DialogAttributes other) {
    // new HashMap copies the entries, so later puts on either object do not show in the other;
    // String keys and values are immutable, so copying entries is enough for a full copy. Unset
    // fields stay null.
    if (other.isSetVisible()) {
      this.visible = new HashMap<String,String>(other.visible);
    }
    if (other.isSetHidden()) {
      this.hidden = new HashMap<String,String>(other.hidden);
    }
  }

  /**
   * Goes through the copy constructor, so the result shares no map with this object.
   */
  public DialogAttributes deepCopy() {
    return new DialogAttributes(this);
  }

  @Override
  public void clear() {
    // Nulling both maps returns the struct to the all-unset state the no-arg constructor creates.
    this.visible = null;
    this.hidden = null;
  }

  /**
   * Reports 0 both for an unset map and for a set but empty one; isSetVisible is the way to tell
   * them apart.
   */
  public int getVisibleSize() {
    return (this.visible == null) ? 0 : this.visible.size();
  }

  /**
   * Creates the map lazily, so the first put also makes visible count as set.
   */
  public void putToVisible(String key, String val) {
    if (this.visible == null) {
      this.visible = new HashMap<String,String>();
    }
    this.visible.put(key, val);
  }

  public Map<String,String> getVisible() {
    return this.visible;
  }

  /**
   * Stores the caller's map by reference, not a copy, so later changes to that map show through
   * this struct; passing null unsets the field. Returns this for chaining.
   */
  public DialogAttributes setVisible(Map<String,String> visible) {
    this.visible = visible;
    return this;
  }

  public void unsetVisible() {
    this.visible = null;
  }

  /** Returns true if field visible is set (has been assigned a value) and false otherwise */
  public boolean isSetVisible() {
    return this.visible != null;
  }

  /**
   * Only false has an effect, clearing the map; true leaves the field unchanged because set-ness
   * comes solely from the map being non-null.
   */
  public void setVisibleIsSet(boolean value) {
    if (!value) {
      this.visible = null;
    }
  }

  public int getHiddenSize() {
    return (this.hidden == null) ? 0 : this.hidden.size();
  }

  public void putToHidden(String key, String val) {
    if (this.hidden == null) {
      this.hidden = new HashMap<String,String>();
    }
    this.hidden.put(key, val);
  }

  public Map<String,String> getHidden() {
    return this.hidden;
  }

  public DialogAttributes setHidden(Map<String,String> hidden) {
    this.hidden = hidden;
    return this;
  }

  public void unsetHidden() {
    this.hidden = null;
  }

  /** Returns true if field hidden is set (has been assigned a value) and false otherwise */
  public boolean isSetHidden() {
    return this.hidden != null;
  }

  public void setHiddenIsSet(boolean value) {
    if (!value) {
      this.hidden = null;
    }
  }

  /**
   * A null value unsets the field; the cast is unchecked, so a non-Map value throws
   * ClassCastException here, while a map with other element types only fails when its entries are
   * later used as strings.
   */
  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case VISIBLE:
      if (value == null) {
        unsetVisible();
      } else {
        setVisible((Map<String,String>)value);
      }
      break;

    case HIDDEN:
      if (value == null) {
        unsetHidden();
      } else {
        setHidden((Map<String,String>)value);
      }
      break;

    }
  }

  /**
   * Returns null for an unset field; a null argument throws NullPointerException from the switch
   * itself.
   */
  public Object getFieldValue(_Fields field) {
    switch (field) {
    case VISIBLE:
      return getVisible();

    case HIDDEN:
      return getHidden();

    }
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    // A null field is rejected before the switch; the IllegalStateException at the end is reached
    // only for a constant the switch does not handle.
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case VISIBLE:
      return isSetVisible();
    case HIDDEN:
      return isSetHidden();
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof DialogAttributes)
      return this.equals((DialogAttributes)that);
    return false;
  }

  public boolean equals(DialogAttributes that) {
    if (that == null)
      return false;

    // A field present on one side only makes the objects unequal, a field absent on both sides is
    // skipped, and present maps compare by entries, so insertion order and map class do not
    // matter.
    boolean this_present_visible = true && this.isSetVisible();
    boolean that_present_visible = true && that.isSetVisible();
    if (this_present_visible || that_present_visible) {
      if (!(this_present_visible && that_present_visible))
        return false;
      if (!this.visible.equals(that.visible))
        return false;
    }

    boolean this_present_hidden = true && this.isSetHidden();
    boolean that_present_hidden = true && that.isSetHidden();
    if (this_present_hidden || that_present_hidden) {
      if (!(this_present_hidden && that_present_hidden))
        return false;
      if (!this.hidden.equals(that.hidden))
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    return 0;
  }

  public int compareTo(DialogAttributes other) {
    // Objects of different runtime classes are ordered by class name before any field is looked
    // at.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Boolean ordering puts false before true, so an object missing visible sorts before one that
    // has it; unset against set gives -1.
    lastComparison = Boolean.valueOf(isSetVisible()).compareTo(other.isSetVisible());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetVisible()) {
      // Map ordering is left to TBaseHelper; hidden is compared only when visible ties in both
      // presence and content.
      lastComparison = TBaseHelper.compareTo(this.visible, other.visible);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetHidden()).compareTo(other.isSetHidden());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetHidden()) {
      lastComparison = TBaseHelper.compareTo(this.hidden, other.hidden);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  /**
   * Returns null for ids this struct does not define.
   */
  public _Fields fieldForId(int fieldId) {
    return _Fields.findByThriftId(fieldId);
  }

  public void read(TProtocol iprot) throws TException {
    // The protocol picks the encoding: a TTupleProtocol reports TupleScheme and selects the tuple
    // scheme, while other protocols select the standard one.
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  public void write(TProtocol oprot) throws TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    // Unset fields are left out entirely, and first tracks whether a separating comma is needed;
    // with only hidden set the output is "DialogAttributes(hidden:{...})".
    StringBuilder sb = new StringBuilder("DialogAttributes(");
    boolean first = true;

    if (isSetVisible()) {
      sb.append("visible:");
      if (this.visible == null) {
        sb.append("null");
      } else {
        sb.append(this.visible);
      }
      first = false;
    }
    if (isSetHidden()) {
      if (!first) sb.append(", ");
      sb.append("hidden:");
      if (this.hidden == null) {
        sb.append("null");
      } else {
        sb.append(this.hidden);
      }
      first = false;
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * Both schemes call this around reading and writing; with no required fields there is nothing to
   * enforce.
   */
  public void validate() throws TException {
  }

  /**
   * Java serialization writes the Thrift compact encoding straight into the object stream in place
   * of default field serialization, and TException is wrapped so callers see an IOException.
   */
  private void writeObject(ObjectOutputStream out) throws IOException {
    try {
      write(new TCompactProtocol(new TIOStreamTransport(out)));
    } catch (TException te) {
      throw new IOException(te);
    }
  }

  /**
   * Reads back what writeObject wrote; TCompactProtocol reports the standard scheme, so the
   * field-tagged reader does the decoding.
   */
  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
    try {
      read(new TCompactProtocol(new TIOStreamTransport(in)));
    } catch (TException te) {
      throw new IOException(te);
    }
  }

  private static class DialogAttributesStandardSchemeFactory implements SchemeFactory {
    public DialogAttributesStandardScheme getScheme() {
      return new DialogAttributesStandardScheme();
    }
  }

  private static class DialogAttributesStandardScheme extends StandardScheme<DialogAttributes> {

    public void read(TProtocol iprot, DialogAttributes struct) throws TException {
      TField schemeField;
      // Fields that do not appear in the stream keep whatever value the struct already held; read
      // does not clear them first.
      iprot.readStructBegin();
      while (true)
      {
        // Field headers are read until the STOP marker; fields may arrive in any order, and
        // unknown ids or unexpected types are skipped, so data carrying extra fields still
        // decodes.
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == TType.STOP) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // VISIBLE
            if (schemeField.type == TType.MAP) {
              {
                TMap map = iprot.readMapBegin();
                // A capacity of twice the entry count keeps the map under the default 0.75 load
                // factor while filling, so it never rehashes; 6 entries give capacity 12. A fresh
                // map replaces any previous one.
                struct.visible = new HashMap<String,String>(2*map.size);
                for (int i = 0; i < map.size; ++i)
                {
                  String key;
                  String val;
                  // The key is read before the value, matching the order write emits them; if the
                  // stream repeats a key, the later value wins.
                  key = iprot.readString();
                  val = iprot.readString();
                  struct.visible.put(key, val);
                }
                iprot.readMapEnd();
              }
              struct.setVisibleIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // HIDDEN
            if (schemeField.type == TType.MAP) {
              {
                TMap map = iprot.readMapBegin();
                struct.hidden = new HashMap<String,String>(2*map.size);
                for (int i = 0; i < map.size; ++i)
                {
                  String key;
                  String val;
                  key = iprot.readString();
                  val = iprot.readString();
                  struct.hidden.put(key, val);
                }
                iprot.readMapEnd();
              }
              struct.setHiddenIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          default:
            TProtocolUtil.skip(iprot, schemeField.type);
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();

      struct.validate();
    }

    public void write(TProtocol oprot, DialogAttributes struct) throws TException {
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      // An unset map is not written at all, so the reader leaves that field untouched.
      if (struct.visible != null) {
        if (struct.isSetVisible()) {
          oprot.writeFieldBegin(VISIBLE_FIELD_DESC);
          {
            // The header records string key and value types and the entry count that the reader
            // uses as its loop bound.
            oprot.writeMapBegin(new TMap(TType.STRING, TType.STRING, struct.visible.size()));
            for (Map.Entry<String, String> entry : struct.visible.entrySet())
            {
              oprot.writeString(entry.getKey());
              oprot.writeString(entry.getValue());
            }
            oprot.writeMapEnd();
          }
          oprot.writeFieldEnd();
        }
      }
      if (struct.hidden != null) {
        if (struct.isSetHidden()) {
          oprot.writeFieldBegin(HIDDEN_FIELD_DESC);
          {
            oprot.writeMapBegin(new TMap(TType.STRING, TType.STRING, struct.hidden.size()));
            for (Map.Entry<String, String> entry : struct.hidden.entrySet())
            {
              oprot.writeString(entry.getKey());
              oprot.writeString(entry.getValue());
            }
            oprot.writeMapEnd();
          }
          oprot.writeFieldEnd();
        }
      }
      // The stop marker is what ends the reader's field loop; without it the reader would keep
      // consuming following bytes as field headers.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class DialogAttributesTupleSchemeFactory implements SchemeFactory {
    public DialogAttributesTupleScheme getScheme() {
      return new DialogAttributesTupleScheme();
    }
  }

  /**
   * Writes no field headers or types: a 2-bit presence mask, then each present map as a count
   * followed by key and value pairs, so writer and reader must agree on field order and types.
   */
  private static class DialogAttributesTupleScheme extends TupleScheme<DialogAttributes> {

    @Override
    public void write(TProtocol prot, DialogAttributes struct) throws TException {
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // Bit 0 stands for visible and bit 1 for hidden; with only hidden set the mask is binary 10,
      // and only hidden's count and entries follow it.
      BitSet optionals = new BitSet();
      if (struct.isSetVisible()) {
        optionals.set(0);
      }
      if (struct.isSetHidden()) {
        optionals.set(1);
      }
      oprot.writeBitSet(optionals, 2);
      // Maps follow in bit order, visible before hidden, which is the order read expects them.
      if (struct.isSetVisible()) {
        {
          oprot.writeI32(struct.visible.size());
          for (Map.Entry<String, String> entry : struct.visible.entrySet())
          {
            oprot.writeString(entry.getKey());
            oprot.writeString(entry.getValue());
          }
        }
      }
      if (struct.isSetHidden()) {
        {
          oprot.writeI32(struct.hidden.size());
          for (Map.Entry<String, String> entry : struct.hidden.entrySet())
          {
            oprot.writeString(entry.getKey());
            oprot.writeString(entry.getValue());
          }
        }
      }
    }

    @Override
    public void read(TProtocol prot, DialogAttributes struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // A cleared bit leaves that field as it already was rather than nulling it.
      BitSet incoming = iprot.readBitSet(2);
      if (incoming.get(0)) {
        {
          // The TMap only carries the count read as an i32; the element types are fixed here
          // because the tuple encoding does not transmit them.
          TMap map = new TMap(TType.STRING, TType.STRING, iprot.readI32());
          struct.visible = new HashMap<String,String>(2*map.size);
          for (int i = 0; i < map.size; ++i)
          {
            String key;
            String val;
            key = iprot.readString();
            val = iprot.readString();
            struct.visible.put(key, val);
          }
        }
        struct.setVisibleIsSet(true);
      }
      if (incoming.get(1)) {
        {
          TMap map = new TMap(TType.STRING, TType.STRING, iprot.readI32());
          // Same sizing as the standard reader: twice the count avoids rehashing, and any earlier
          // hidden map is replaced.
          struct.hidden = new HashMap<String,String>(2*map.size);
          for (int i = 0; i < map.size; ++i)
          {
            String key;
            String val;
            key = iprot.readString();
            val = iprot.readString();
            struct.hidden.put(key, val);
          }
        }
        struct.setHiddenIsSet(true);
      }
    }
  }

}
