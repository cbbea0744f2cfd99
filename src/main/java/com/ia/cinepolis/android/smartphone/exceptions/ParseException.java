/*
 * Exception that records only which direction of JSON conversion failed: JSON to object, or object
 * to JSON.
 */
package com.ia.cinepolis.android.smartphone.exceptions;

public class ParseException extends Exception {

    public TypeParseException typeException;

    public ParseException(TypeParseException typeParseException) {
        typeException = typeParseException;
    }

    public enum TypeParseException {
        JSON_TO_OBJECT, OBJECT_TO_JSON
    }
}
