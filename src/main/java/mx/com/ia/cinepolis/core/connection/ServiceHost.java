package mx.com.ia.cinepolis.core.connection;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The host the app's service requests go to. By default (the Java system property
 * {@code services.host} unset or empty) every request keeps its own address. When it is set, e.g.
 * to {@code http://127.0.0.1:43210}, every service request goes to that scheme, host and port
 * instead, keeping its path and query, and tells its original host in the header
 * {@code X-Original-Host}. The app's OkHttp clients add {@link #interceptor()}; the ksoap2
 * transport reads the same property.
 */
public final class ServiceHost {

    /** The system property naming the host, e.g. http://127.0.0.1:43210. */
    public static final String PROPERTY = "services.host";

    /** The header carrying the host a redirected request was meant for. */
    public static final String ORIGINAL_HOST_HEADER = "X-Original-Host";

    private static final Interceptor INTERCEPTOR = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            HttpUrl target = target();
            if (target == null) {
                return chain.proceed(request);
            }
            HttpUrl original = request.url();
            return chain.proceed(request.newBuilder()
                    .url(redirect(original, target))
                    .header(ORIGINAL_HOST_HEADER, original.host())
                    .build());
        }
    };

    private ServiceHost() {
    }

    /**
     * The address a request for url goes to: url itself when the setting is unset or url is not
     * an http(s) URL, otherwise url on the set host.
     */
    public static String resolve(String url) {
        HttpUrl target = target();
        HttpUrl parsed = url == null ? null : HttpUrl.parse(url);
        if (target == null || parsed == null) {
            return url;
        }
        return redirect(parsed, target).toString();
    }

    /** An OkHttp interceptor that sends each request where {@link #resolve(String)} says. */
    public static Interceptor interceptor() {
        return INTERCEPTOR;
    }

    private static HttpUrl target() {
        String host = System.getProperty(PROPERTY);
        if (host == null || host.trim().isEmpty()) {
            return null;
        }
        return HttpUrl.parse(host.trim());
    }

    private static HttpUrl redirect(HttpUrl url, HttpUrl target) {
        return url.newBuilder()
                .scheme(target.scheme())
                .host(target.host())
                .port(target.port())
                .build();
    }
}
