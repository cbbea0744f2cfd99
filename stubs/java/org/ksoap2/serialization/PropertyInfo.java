package org.ksoap2.serialization;

/**
 * Stand-in for ksoap2's PropertyInfo: name, namespace, type and value of one property (child
 * element) of a SoapObject.
 */
public class PropertyInfo {

    public static final Class OBJECT_CLASS = Object.class;
    public static final Class STRING_CLASS = String.class;

    public String name;
    public String namespace;
    public Object type = OBJECT_CLASS;
    protected Object value;

    public String getName() {
        return name;
    }

    public String getNamespace() {
        return namespace;
    }

    public Object getType() {
        return type;
    }

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return name + " : " + value;
    }
}
