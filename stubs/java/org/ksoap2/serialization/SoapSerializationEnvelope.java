package org.ksoap2.serialization;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.SAXException;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

/**
 * Stand-in for ksoap2's SoapSerializationEnvelope: writes bodyOut (a SoapObject) as a SOAP
 * envelope and reads an answer envelope into bodyIn, the way ksoap2 does:
 * <ul>
 * <li>dotNet: the method element is unprefixed and declares its namespace as the default one, so
 * properties without a namespace are in it; otherwise it is prefixed and they are in none.</li>
 * <li>Properties with a namespace get a prefix; null values are written as i:nil; String, Integer,
 * Long and Boolean values as text (with i:type unless implicitTypes); SoapObject and
 * KvmSerializable values as nested elements.</li>
 * <li>addAdornments (default on) puts id and c:root on the method element.</li>
 * <li>Reading: the first element of the Body becomes bodyIn (a SoapFault for a Fault). Each
 * element with child elements becomes a SoapObject, a text-only element a SoapPrimitive, an empty
 * one an empty SoapObject, an i:nil one null; nested untyped elements are named "anyType".</li>
 * </ul>
 */
public class SoapSerializationEnvelope extends SoapEnvelope {

    private static final String ANY_TYPE = "anyType";

    public boolean dotNet;
    public boolean implicitTypes;
    private boolean addAdornments = true;

    public SoapSerializationEnvelope(int version) {
        super(version);
    }

    public void setAddAdornments(boolean addAdornments) {
        this.addAdornments = addAdornments;
    }

    /**
     * The answer: null when the body is empty, its only property, or a Vector of its properties.
     */
    public Object getResponse() throws SoapFault {
        if (bodyIn == null) {
            return null;
        }
        if (bodyIn instanceof SoapFault) {
            throw (SoapFault) bodyIn;
        }
        KvmSerializable body = (KvmSerializable) bodyIn;
        if (body.getPropertyCount() == 0) {
            return null;
        }
        if (body.getPropertyCount() == 1) {
            return body.getProperty(0);
        }
        Vector<Object> all = new Vector<>();
        for (int i = 0; i < body.getPropertyCount(); i++) {
            all.add(body.getProperty(i));
        }
        return all;
    }

    // ------------------------------------------------------------------ writing

    /** The request document for bodyOut. */
    public String toXml() {
        StringBuilder out = new StringBuilder();
        out.append("<v:Envelope xmlns:i=\"").append(xsi).append("\" xmlns:d=\"").append(xsd)
                .append("\" xmlns:c=\"").append(enc).append("\" xmlns:v=\"").append(env).append("\">");
        out.append("<v:Header />");
        out.append("<v:Body>");
        if (bodyOut instanceof SoapObject) {
            SoapObject body = (SoapObject) bodyOut;
            String namespace = body.getNamespace() == null ? "" : body.getNamespace();
            if (dotNet) {
                out.append('<').append(body.getName()).append(" xmlns=\"").append(escape(namespace)).append('"');
            } else {
                out.append("<n0:").append(body.getName()).append(" xmlns:n0=\"").append(escape(namespace)).append('"');
            }
            if (addAdornments) {
                out.append(" id=\"o0\" c:root=\"1\"");
            }
            out.append('>');
            writeProperties(out, body, new int[]{1});
            out.append(dotNet ? "</" : "</n0:").append(body.getName()).append('>');
        } else if (bodyOut != null) {
            throw new RuntimeException("Cannot serialize: " + bodyOut);
        }
        out.append("</v:Body></v:Envelope>");
        return out.toString();
    }

    private void writeProperties(StringBuilder out, KvmSerializable object, int[] prefixes) {
        Hashtable<Object, Object> table = new Hashtable<>();
        for (int i = 0; i < object.getPropertyCount(); i++) {
            PropertyInfo info = new PropertyInfo();
            object.getPropertyInfo(i, table, info);
            Object value = object.getProperty(i);
            String name = info.name;
            String namespace = info.namespace;
            if (value instanceof SoapObject) {
                SoapObject nested = (SoapObject) value;
                if (name == null || name.isEmpty()) {
                    name = nested.getName();
                }
                if (namespace == null || namespace.isEmpty()) {
                    namespace = nested.getNamespace();
                }
            }
            writeElement(out, namespace, name, value, prefixes);
        }
    }

    private void writeElement(StringBuilder out, String namespace, String name, Object value, int[] prefixes) {
        String tag = name;
        StringBuilder attributes = new StringBuilder();
        if (namespace != null && !namespace.isEmpty()) {
            String prefix = "n" + prefixes[0]++;
            tag = prefix + ":" + name;
            attributes.append(" xmlns:").append(prefix).append("=\"").append(escape(namespace)).append('"');
        }
        String text = null;
        if (value == null) {
            attributes.append(" i:nil=\"true\"");
        } else if (value instanceof String || value instanceof Integer || value instanceof Long || value instanceof Boolean) {
            if (!implicitTypes) {
                attributes.append(" i:type=\"d:").append(xsdType(value)).append('"');
            }
            text = value.toString();
        } else if (value instanceof SoapObject) {
            SoapObject nested = (SoapObject) value;
            String typeNamespace = nested.getNamespace();
            if (!implicitTypes && typeNamespace != null && !typeNamespace.isEmpty()) {
                String prefix = "n" + prefixes[0]++;
                attributes.append(" xmlns:").append(prefix).append("=\"").append(escape(typeNamespace)).append('"')
                        .append(" i:type=\"").append(prefix).append(':').append(nested.getName()).append('"');
            }
        } else if (!(value instanceof KvmSerializable)) {
            throw new RuntimeException("Cannot serialize: " + value);
        }
        out.append('<').append(tag).append(attributes);
        if (value == null) {
            out.append(" />");
            return;
        }
        out.append('>');
        if (text != null) {
            out.append(escape(text));
        } else {
            writeProperties(out, (KvmSerializable) value, prefixes);
        }
        out.append("</").append(tag).append('>');
    }

    private static String xsdType(Object value) {
        if (value instanceof Integer) return "int";
        if (value instanceof Long) return "long";
        if (value instanceof Boolean) return "boolean";
        return "string";
    }

    private static String escape(String text) {
        StringBuilder out = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            switch (c) {
                case '<': out.append("&lt;"); break;
                case '>': out.append("&gt;"); break;
                case '&': out.append("&amp;"); break;
                case '"': out.append("&quot;"); break;
                default: out.append(c);
            }
        }
        return out.toString();
    }

    // ------------------------------------------------------------------ reading

    /** Reads an answer envelope into bodyIn. */
    public void parse(InputStream in) throws IOException, XmlPullParserException {
        Element envelope;
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setNamespaceAware(true);
            envelope = factory.newDocumentBuilder().parse(in).getDocumentElement();
        } catch (SAXException | ParserConfigurationException e) {
            throw new XmlPullParserException("Not a SOAP envelope: " + e.getMessage());
        }
        if (!"Envelope".equals(envelope.getLocalName())) {
            throw new XmlPullParserException("Expected a SOAP Envelope, got " + envelope.getTagName());
        }
        Element body = null;
        for (Element child : children(envelope)) {
            if ("Body".equals(child.getLocalName())) {
                body = child;
            }
        }
        if (body == null) {
            throw new XmlPullParserException("SOAP Envelope without a Body");
        }
        List<Element> content = children(body);
        if (content.isEmpty()) {
            bodyIn = null;
        } else if ("Fault".equals(content.get(0).getLocalName())) {
            bodyIn = readFault(content.get(0));
        } else {
            Element first = content.get(0);
            bodyIn = read(first, first.getNamespaceURI(), first.getLocalName());
        }
    }

    private SoapFault readFault(Element fault) {
        String code = null;
        String reason = null;
        String actor = null;
        for (Element child : children(fault)) {
            String name = child.getLocalName();
            if ("faultcode".equals(name) || "Code".equals(name)) {
                code = child.getTextContent().trim();
            } else if ("faultstring".equals(name) || "Reason".equals(name)) {
                reason = child.getTextContent().trim();
            } else if ("faultactor".equals(name) || "Role".equals(name)) {
                actor = child.getTextContent().trim();
            }
        }
        return new SoapFault(code, reason, actor);
    }

    private Object read(Element element, String typeNamespace, String typeName) {
        String nil = element.getAttributeNS(xsi, "nil");
        if ("true".equals(nil) || "1".equals(nil)) {
            return null;
        }
        String type = element.getAttributeNS(xsi, "type");
        if (!type.isEmpty()) {
            int colon = type.indexOf(':');
            String prefix = colon < 0 ? null : type.substring(0, colon);
            typeNamespace = element.lookupNamespaceURI(prefix);
            typeName = type.substring(colon + 1);
        }
        List<Element> children = children(element);
        if (!children.isEmpty()) {
            SoapObject object = new SoapObject(typeNamespace, typeName);
            for (Element child : children) {
                object.addProperty(child.getNamespaceURI(), child.getLocalName(), read(child, SoapEnvelope.XSD, ANY_TYPE));
            }
            return object;
        }
        String text = element.getTextContent();
        if (text == null || text.isEmpty()) {
            return new SoapObject(typeNamespace, typeName);
        }
        return new SoapPrimitive(typeNamespace, typeName, text);
    }

    private static List<Element> children(Element parent) {
        List<Element> elements = new ArrayList<>();
        for (Node node = parent.getFirstChild(); node != null; node = node.getNextSibling()) {
            if (node.getNodeType() == Node.ELEMENT_NODE) {
                elements.add((Element) node);
            }
        }
        return elements;
    }
}
