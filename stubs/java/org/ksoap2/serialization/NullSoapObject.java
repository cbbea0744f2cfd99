package org.ksoap2.serialization;

/**
 * Stand-in for ksoap2's NullSoapObject: what SoapObject.getPropertySafely returns for a property
 * that is not there; its toString is null.
 */
public class NullSoapObject {

    @Override
    public String toString() {
        return null;
    }
}
