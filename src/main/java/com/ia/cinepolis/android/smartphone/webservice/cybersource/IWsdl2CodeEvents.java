package com.ia.cinepolis.android.smartphone.webservice.cybersource;

/**
 * Callbacks for the start, result, end and failure of a request.
 */
public interface IWsdl2CodeEvents {
  void Wsdl2CodeStartedRequest();
  //Para las llamadas a los requerimientos
  void Wsdl2CodeFinished(String MethodName, Object Data);
  void Wsdl2CodeEndedRequest();
  void Wsdl2CodeFinishedWithException(Exception ex);
}
