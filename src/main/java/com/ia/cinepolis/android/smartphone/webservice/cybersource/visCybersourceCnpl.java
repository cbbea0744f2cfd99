package com.ia.cinepolis.android.smartphone.webservice.cybersource;

import android.content.Context;
import android.os.AsyncTask;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

/**
 * Client of the anti-fraud (CyberSource decision manager) SOAP service. csAFSServiceMJOAsync sends
 * the device session id and the positional purchase data in the background and hands the text the
 * service answers (it carries the decision: ACCEPT, REVIEW or REJECT) to the event handler.
 */
public class visCybersourceCnpl {

    public static final String DEFAULT_URL = "https://antifraud.payments.example/visCybersourceCnpl.asmx";
    public static final String NAMESPACE = "http://tempuri.org/";
    private static final String METHOD_NAME = "csAFSServiceMJO";

    public IWsdl2CodeEvents eventHandler;
    public String url = DEFAULT_URL;
    public int timeOut = 180000;
    public Context context;

    public visCybersourceCnpl() {
    }

    public visCybersourceCnpl(IWsdl2CodeEvents eventHandler) {
        this.eventHandler = eventHandler;
    }

    public visCybersourceCnpl(IWsdl2CodeEvents eventHandler, String url) {
        this.eventHandler = eventHandler;
        this.url = url;
    }

    /**
     * Runs csAFSServiceMJO in the background. The handler hears the start, then the answer text
     * (or the exception) and finally the end, on the UI thread.
     */
    public void csAFSServiceMJOAsync(final String sessionId, final VectorString datos) throws Exception {
        if (eventHandler == null) {
            throw new Exception("Async Methods Requires IWsdl2CodeEvents");
        }
        new AsyncTask<Void, Void, Object>() {
            @Override
            protected void onPreExecute() {
                eventHandler.Wsdl2CodeStartedRequest();
            }

            @Override
            protected Object doInBackground(Void... params) {
                try {
                    return csAFSServiceMJO(sessionId, datos);
                } catch (Exception e) {
                    return e;
                }
            }

            @Override
            protected void onPostExecute(Object result) {
                eventHandler.Wsdl2CodeEndedRequest();
                if (result instanceof Exception) {
                    eventHandler.Wsdl2CodeFinishedWithException((Exception) result);
                } else {
                    eventHandler.Wsdl2CodeFinished(METHOD_NAME, result);
                }
            }
        }.execute();
    }

    /**
     * The answer text of the service; "" when it answers nothing.
     */
    public String csAFSServiceMJO(String sessionId, VectorString datos) throws Exception {
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.implicitTypes = true;
        envelope.dotNet = true;
        SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);

        PropertyInfo sesion = new PropertyInfo();
        sesion.namespace = NAMESPACE;
        sesion.name = "sessionId";
        sesion.type = PropertyInfo.STRING_CLASS;
        sesion.setValue(sessionId);
        request.addProperty(sesion);

        PropertyInfo parametros = new PropertyInfo();
        parametros.namespace = NAMESPACE;
        parametros.name = "datos";
        parametros.type = VectorString.class;
        parametros.setValue(datos);
        request.addProperty(parametros);

        envelope.setOutputSoapObject(request);
        HttpTransportSE httpTransport = new HttpTransportSE(url, timeOut);
        httpTransport.call(NAMESPACE + METHOD_NAME, envelope);

        Object respuesta = envelope.getResponse();
        if (respuesta instanceof SoapPrimitive) {
            return respuesta.toString();
        }
        if (respuesta instanceof SoapObject) {
            SoapObject objeto = (SoapObject) respuesta;
            return objeto.getPropertyCount() > 0 ? objeto.getProperty(0).toString() : "";
        }
        return respuesta == null ? "" : respuesta.toString();
    }

    /**
     * Reads the decision out of the answer text: the content of its "decision" element, or the
     * whole trimmed text when it has none.
     */
    public static CybersourcecsAFSServiceMJOResponse parseCybersourcecsAFSServiceMJOResponse(String respuesta) {
        CybersourcecsAFSServiceMJOResponse resultado = new CybersourcecsAFSServiceMJOResponse();
        String texto = respuesta == null ? "" : respuesta.trim();
        Matcher decision = Pattern.compile("<decision>\\s*([^<]*?)\\s*</decision>", Pattern.CASE_INSENSITIVE).matcher(texto);
        resultado.decision = decision.find() ? decision.group(1) : texto;
        return resultado;
    }

    /**
     * Decision of the anti-fraud service.
     */
    public static class CybersourcecsAFSServiceMJOResponse {
        private String decision;

        public String getDecision() {
            return decision;
        }
    }
}
