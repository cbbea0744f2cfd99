package tec.android.com.qadebbuger.enums;

/**
 * Stand-in for the QA debugger library's EndpointsType: the endpoint groups of the app
 * configuration (tickets, food).
 */
public enum EndpointsType {
    Tickets,
    Food
}
