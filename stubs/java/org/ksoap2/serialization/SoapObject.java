package org.ksoap2.serialization;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

/**
 * Stand-in for ksoap2's SoapObject: a SOAP element (namespace and name) with ordered properties,
 * each a child element holding a primitive value, a SoapPrimitive or a nested SoapObject. Requests
 * are built from them; answers are read into them (see SoapSerializationEnvelope).
 */
public class SoapObject implements KvmSerializable {

    protected String namespace;
    protected String name;
    protected final List<PropertyInfo> properties = new ArrayList<>();

    public SoapObject() {
        this("", "");
    }

    public SoapObject(String namespace, String name) {
        this.namespace = namespace;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public String getNamespace() {
        return namespace;
    }

    public SoapObject addProperty(String name, Object value) {
        PropertyInfo info = new PropertyInfo();
        info.name = name;
        info.type = value == null ? PropertyInfo.OBJECT_CLASS : value.getClass();
        info.setValue(value);
        return addProperty(info);
    }

    public SoapObject addProperty(String namespace, String name, Object value) {
        PropertyInfo info = new PropertyInfo();
        info.name = name;
        info.namespace = namespace;
        info.type = value == null ? PropertyInfo.OBJECT_CLASS : value.getClass();
        info.setValue(value);
        return addProperty(info);
    }

    public SoapObject addProperty(PropertyInfo propertyInfo) {
        properties.add(propertyInfo);
        return this;
    }

    /** Adds the object as a property named after it. */
    public SoapObject addSoapObject(SoapObject soapObject) {
        PropertyInfo info = new PropertyInfo();
        info.name = soapObject.name;
        info.namespace = soapObject.namespace;
        info.type = SoapObject.class;
        info.setValue(soapObject);
        return addProperty(info);
    }

    @Override
    public Object getProperty(int index) {
        return properties.get(index).getValue();
    }

    /** The value of the first property with this name; an unknown name is an error. */
    public Object getProperty(String name) {
        Integer index = propertyIndex(name);
        if (index == null) {
            throw new RuntimeException("illegal property: " + name);
        }
        return getProperty(index);
    }

    public String getPropertyAsString(String name) {
        return getProperty(name).toString();
    }

    /** The property, or a NullSoapObject when there is none with this name. */
    public Object getPropertySafely(String name) {
        Integer index = propertyIndex(name);
        return index == null ? new NullSoapObject() : getProperty(index);
    }

    /** The property's text, or "" when it is missing or null. */
    public String getPropertySafelyAsString(String name) {
        Integer index = propertyIndex(name);
        if (index == null) {
            return "";
        }
        Object value = getProperty(index);
        return value == null ? "" : value.toString();
    }

    public boolean hasProperty(String name) {
        return propertyIndex(name) != null;
    }

    private Integer propertyIndex(String name) {
        if (name != null) {
            for (int i = 0; i < properties.size(); i++) {
                if (name.equals(properties.get(i).getName())) {
                    return i;
                }
            }
        }
        return null;
    }

    @Override
    public int getPropertyCount() {
        return properties.size();
    }

    @Override
    public void setProperty(int index, Object value) {
        properties.get(index).setValue(value);
    }

    @Override
    public void getPropertyInfo(int index, Hashtable table, PropertyInfo info) {
        PropertyInfo source = properties.get(index);
        info.name = source.name;
        info.namespace = source.namespace;
        info.type = source.type;
        info.setValue(source.getValue());
    }

    @Override
    public String toString() {
        StringBuilder text = new StringBuilder(name).append('{');
        for (PropertyInfo property : properties) {
            text.append(property.getName()).append('=').append(property.getValue()).append("; ");
        }
        return text.append('}').toString();
    }
}
