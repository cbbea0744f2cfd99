package com.ia.cinepolis.android.smartphone.webservice.cybersource;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

/**
 * Ordered list of strings sent as one SOAP array parameter: every element is written as a
 * "string" item, in order.
 */
public class VectorString extends Vector<String> implements KvmSerializable {

    private static final long serialVersionUID = 1L;

    public VectorString() {
    }

    @Override
    public Object getProperty(int index) {
        return this.get(index);
    }

    @Override
    public int getPropertyCount() {
        return this.size();
    }

    @Override
    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        info.name = "string";
        info.type = PropertyInfo.STRING_CLASS;
    }

    @Override
    public void setProperty(int index, Object value) {
        this.set(index, value == null ? null : value.toString());
    }
}
