/*
 * A single Function1 type whose behavior is picked by selectorId, with one shared instance per id
 * from 0 to 29. Ids 0 to 3 inspect classes and parameterized types through reflection. Ids 4 to 6,
 * 16 to 20 and 22 read or format a field of their argument. The other ids are instanceof tests
 * that return a boxed Boolean, so the shared instances can act as mappers or as filters.
 */
package unnamed;

import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;

import kotlin.jvm.functions.Function1;

import ru.talvira.api.model.ApiPaymentType;
import ru.talvira.app.logic.navigation.TargetScreen;

public final class ReflectionSelector implements Function1 {
    public static final ReflectionSelector ENCLOSING_CLASS_SELECTOR = new ReflectionSelector(0);
    public static final ReflectionSelector TYPE_PARAMETERS_SELECTOR = new ReflectionSelector(1);
    public static final ReflectionSelector OWNER_TYPE_SELECTOR = new ReflectionSelector(2);
    public static final ReflectionSelector TYPE_ARGUMENTS_SELECTOR = new ReflectionSelector(3);
    public static final ReflectionSelector DESCRIBE_ENTRY = new ReflectionSelector(4);
    public static final ReflectionSelector TITLE_SELECTOR = new ReflectionSelector(5);
    public static final ReflectionSelector SUBTITLE_SELECTOR = new ReflectionSelector(6);
    public static final ReflectionSelector IS_ROUTE_MARKER = new ReflectionSelector(7);
    public static final ReflectionSelector IS_DELIVERY_PRODUCT = new ReflectionSelector(8);
    public static final ReflectionSelector IS_PAYMENT_TYPE = new ReflectionSelector(9);
    public static final ReflectionSelector IS_OPTION_ROW = new ReflectionSelector(10);
    public static final ReflectionSelector IS_OPTION_HEADER = new ReflectionSelector(11);
    public static final ReflectionSelector IS_OPTION_FOOTER = new ReflectionSelector(12);
    public static final ReflectionSelector IS_SECTION_ITEM = new ReflectionSelector(13);
    public static final ReflectionSelector IS_SECTION_HEADER = new ReflectionSelector(14);
    public static final ReflectionSelector IS_SECTION_ITEM_ALT = new ReflectionSelector(15);
    public static final ReflectionSelector SELECT_FIELD_VALUE = new ReflectionSelector(16);
    public static final ReflectionSelector EMPTY_STRING_SELECTOR = new ReflectionSelector(17);
    public static final ReflectionSelector SELECT_FIELD_VALUE_ALT = new ReflectionSelector(18);
    public static final ReflectionSelector ELLIPSIS_SELECTOR = new ReflectionSelector(19);
    public static final ReflectionSelector LABEL_SELECTOR = new ReflectionSelector(20);
    public static final ReflectionSelector IS_SELECTABLE_ITEM = new ReflectionSelector(21);
    public static final ReflectionSelector TYPE_SELECTOR = new ReflectionSelector(22);
    public static final ReflectionSelector IS_MODEL_ITEM = new ReflectionSelector(23);
    public static final ReflectionSelector IS_CONTENT_BLOCK = new ReflectionSelector(24);
    public static final ReflectionSelector IS_CONTENT_HEADER = new ReflectionSelector(25);
    public static final ReflectionSelector IS_BANNER_ITEM = new ReflectionSelector(26);
    public static final ReflectionSelector IS_BANNER_GROUP = new ReflectionSelector(27);
    public static final ReflectionSelector IS_CONTENT_BLOCK_ALT = new ReflectionSelector(28);
    public static final ReflectionSelector IS_CONTENT_FOOTER = new ReflectionSelector(29);
    /**
     * Fixed at construction and read on every invoke to choose the case; it never changes
     * afterwards.
     */
    public final int selectorId;

    public ReflectionSelector(int selectorId) {
        this.selectorId = selectorId;
    }

    @Override
    public final Object invoke(Object obj) {
        int id = this.selectorId;
        Object ret = null;
        // Each case casts obj to the type it expects, so passing the wrong type throws
        // ClassCastException.
        switch (id) {
            case 0:
                {
                    Class cls = (Class) obj;
                    cls.getClass();
                    // Only a non-static member class yields its enclosing class, so Outer.Inner
                    // gives Outer; a static nested class gives null, and so does a top-level
                    // class.
                    return !Modifier.isStatic(cls.getModifiers()) ? cls.getDeclaringClass() : ret;
                }
            case 1:
                {
                    Class cls = (Class) obj;
                    cls.getClass();
                    TypeVariable[] typeParameters = cls.getTypeParameters();
                    typeParameters.getClass();
                    // A class with no type parameters gives an empty array and therefore an empty
                    // result.
                    return ArrayUtils.toList(typeParameters);
                }
            case 2:
                {
                    ParameterizedType type = (ParameterizedType) obj;
                    type.getClass();
                    Type ownerType = type.getOwnerType();
                    // An owner is returned only when it is itself parameterized, so
                    // Outer<String>.Inner<Integer> gives Outer<String>; a plain owner or no owner
                    // gives null.
                    return ownerType instanceof ParameterizedType ? (ParameterizedType) ownerType : ret;
                }
            case 3:
                {
                    ParameterizedType type = (ParameterizedType) obj;
                    type.getClass();
                    Type[] actualTypeArguments = type.getActualTypeArguments();
                    actualTypeArguments.getClass();
                    // For example, Map<String, Integer> yields String and then Integer.
                    return (Iterable) ArrayUtils.asIterable(actualTypeArguments);
                }
            case 4:
                {
                    FunctionModifiers entry = (FunctionModifiers) obj;
                    entry.getClass();
                    // Produces an indented bullet line built from the entry's toString, followed
                    // by EntryFormatter's text in parentheses.
                    return "  - " + entry + " (" + EntryFormatter.format(entry) + ")";
                }
            case 5:
                {
                    EntryFields fields = (EntryFields) obj;
                    fields.getClass();
                    return fields.title;
                }
            case 6:
                {
                    EntryFields fields = (EntryFields) obj;
                    fields.getClass();
                    return fields.subtitle;
                }
            case 7:
                // From here on, the boolean result is autoboxed to Boolean because invoke returns
                // Object.
                return obj instanceof RouteMarker;
            case 8:
                return obj instanceof TargetScreen.Delivery.DeliveryProduct;
            case 9:
                return obj instanceof ApiPaymentType;
            case 10:
                return obj instanceof OptionRow;
            case 11:
                return obj instanceof OptionHeader;
            case 12:
                return obj instanceof OptionFooter;
            case 13:
                return obj instanceof SectionItem;
            case 14:
                return obj instanceof SectionHeader;
            case 15:
                // Same test as id 13.
                return obj instanceof SectionItem;
            case 16:
                {
                    FieldValue value = (FieldValue) obj;
                    InputMode mode = InputMode.DEFAULT;
                    value.getClass();
                    // Returns the argument unchanged once it is known to be non-null.
                    return value;
                }
            case 17:
                {
                    TypedEntry entry = (TypedEntry) obj;
                    InputMode mode = InputMode.DEFAULT;
                    // Returns "" whatever the argument is, and a null argument is accepted because
                    // nothing dereferences it.
                    return "";
                }
            case 18:
                {
                    FieldValue value = (FieldValue) obj;
                    PropertyRef[] properties = FormFields.PROPERTIES;
                    value.getClass();
                    // Same identity result as id 16.
                    return value;
                }
            case 19:
                {
                    TypedEntry entry = (TypedEntry) obj;
                    PropertyRef[] properties = FormFields.PROPERTIES;
                    entry.getClass();
                    // Always returns "..." once the entry is known to be non-null.
                    return "...";
                }
            case 20:
                {
                    NamedValue named = (NamedValue) obj;
                    int defaults = LabelDefaults.VALUE;
                    named.getClass();
                    return named.getLabel();
                }
            case 21:
                return obj instanceof SelectableItem;
            case 22:
                // No null check here, so a null argument throws NullPointerException when getType
                // is called.
                return ((TypedEntry) obj).getType();
            case 23:
                return obj instanceof ModelItem;
            case 24:
                return obj instanceof ContentBlock;
            case 25:
                return obj instanceof ContentHeader;
            case 26:
                return obj instanceof BannerItem;
            case 27:
                return obj instanceof BannerGroup;
            case 28:
                // Same test as id 24.
                return obj instanceof ContentBlock;
            default:
                // Id 29 and any id not listed above land here.
                return obj instanceof ContentFooter;
        }
    }
}
