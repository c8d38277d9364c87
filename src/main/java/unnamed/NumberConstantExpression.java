/*
 * Wraps a constant value and records which Kotlin primitive type it resolves to. The Object
 * constructor sets kind 0, the double constructor 1 and the float constructor 2.
 */
package unnamed;

public final class NumberConstantExpression extends ValueWrapper {
    public final int numberKind;
    public NumberConstantExpression(Object obj) {
        super(obj);
        this.numberKind = 0;
    }
    public NumberConstantExpression(float f) {
        super(Float.valueOf(f));
        this.numberKind = 2;
    }
    public NumberConstantExpression(double d) {
        super(Double.valueOf(d));
        this.numberKind = 1;
    }
    @Override
    public final KotlinType resolve(BindingContext bindingContext) {
        switch (this.numberKind) {
            case 0:
                bindingContext.getClass();
                ModuleDescriptor builtIns = bindingContext.getModule();
                builtIns.getClass();
                return builtIns.getPrimitiveType(PrimitiveType.BOOLEAN);
            case 1:
                bindingContext.getClass();
                ModuleDescriptor builtIns2 = bindingContext.getModule();
                builtIns2.getClass();
                return builtIns2.getPrimitiveType(PrimitiveType.DOUBLE);
            default:
                bindingContext.getClass();
                ModuleDescriptor builtIns3 = bindingContext.getModule();
                builtIns3.getClass();
                return builtIns3.getPrimitiveType(PrimitiveType.FLOAT);
        }
    }
    @Override
    public String toString() {
        int kind = this.numberKind;
        Object value = this.value;
        switch (kind) {
            case 1:
                return ((Number) value).doubleValue() + ".toDouble()";
            case 2:
                return ((Number) value).floatValue() + ".toFloat()";
            default:
                return super.toString();
        }
    }
}
