/*
 * An empty SOAP header that serializes as a bare soap:Header element with no children.
 */
package com.ia.cinepolis.android.smartphone.modelo.soapcolombia.pagorequest;

import org.simpleframework.xml.Root;

@Root(name = "soap:Header", strict = false)
public class PagoRequestHeader {
}
