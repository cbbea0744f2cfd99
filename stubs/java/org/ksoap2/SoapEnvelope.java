/*
 * Picks the envelope's namespaces from its SOAP version: VER10 takes the 1999 schema namespaces,
 * any version from VER12 up takes the 2003 envelope and encoding namespaces, and VER11 takes
 * neither.
 */
package org.ksoap2;

/**
 * Stand-in for ksoap2's SoapEnvelope: the SOAP version and its namespaces, the outgoing body
 * (bodyOut) and the body of the answer (bodyIn). SoapSerializationEnvelope writes and reads them.
 */
public class SoapEnvelope {

    public static final int VER10 = 100;
    public static final int VER11 = 110;
    public static final int VER12 = 120;

    public static final String ENV2003 = "http://www.w3.org/2003/05/soap-envelope";
    public static final String ENC2003 = "http://www.w3.org/2003/05/soap-encoding";
    public static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";
    public static final String ENC = "http://schemas.xmlsoap.org/soap/encoding/";
    public static final String XSD = "http://www.w3.org/2001/XMLSchema";
    public static final String XSI = "http://www.w3.org/2001/XMLSchema-instance";
    public static final String XSD1999 = "http://www.w3.org/1999/XMLSchema";
    public static final String XSI1999 = "http://www.w3.org/1999/XMLSchema-instance";

    public Object bodyIn;
    public Object bodyOut;
    public int version;
    public String env;
    public String enc;
    public String xsi;
    public String xsd;

    public SoapEnvelope(int version) {
        this.version = version;
        if (version == VER10) {
            xsi = XSI1999;
            xsd = XSD1999;
        } else {
            xsi = XSI;
            xsd = XSD;
        }
        if (version < VER12) {
            env = ENV;
            enc = ENC;
        } else {
            env = ENV2003;
            enc = ENC2003;
        }
    }

    public void setOutputSoapObject(Object soapObject) {
        bodyOut = soapObject;
    }
}
