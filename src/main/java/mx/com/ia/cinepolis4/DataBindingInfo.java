/*
 * Declares an empty public class with no fields, methods or state.
 */
package mx.com.ia.cinepolis4;

public class DataBindingInfo {
}
