/*
 * Mutable property reference whose computeReflected returns itself and whose getDelegate forwards
 * to the reflected property. The getter and setter accessors call the reflected property's
 * accessor and then return null, and invoke returns get().
 */
package unnamed;

public abstract class ReflectedPropertyBase extends PropertyReferenceBase implements MutableProperty {
    public ReflectedPropertyBase(Object obj, Class cls, String str, String str2, int i) {
        super(obj, cls, str, str2, i);
    }

    @Override
    public ReflectedCallable computeReflected() {
        ClassReferenceHelper.factory.getClass();
        return this;
    }

    @Override
    public Object getDelegate() {
        return ((MutableProperty) getReflected()).getDelegate();
    }

    @Override
    public BoundPropertyGetter getGetter() {
        ((MutableProperty) getReflected()).getGetter();
        return null;
    }

    public PropertyGetter getPropertyGetter() {
        getGetter();
        return null;
    }

    public PropertySetter getPropertySetter() {
        getSetter();
        return null;
    }

    @Override
    public Object invoke() {
        return get();
    }

    @Override
    public BoundPropertySetter getSetter() {
        ((MutableProperty) getReflected()).getSetter();
        return null;
    }
}
