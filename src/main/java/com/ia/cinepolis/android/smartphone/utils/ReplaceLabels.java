/*
 * Removes XML namespace prefixes "ns0:" through "ns29:" from a string when constructed, and
 * getReturnRes returns the result.
 */
package com.ia.cinepolis.android.smartphone.utils;

public class ReplaceLabels {

    String returnRes;
    public String getReturnRes() {
        return returnRes;
    }

    public ReplaceLabels(String resXML) {
        returnRes = resXML;
        replace();
    }

    public void replace() {

        // Example: "<ns3:Nombre>" becomes "<Nombre>", while "ns30:" and higher prefixes stay.
        for (int i=0; i<30; i++){
            returnRes = returnRes.replace("ns" + i + ":", "");
        }
    }
}
