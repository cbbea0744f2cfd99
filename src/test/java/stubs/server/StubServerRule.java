package stubs.server;

import org.junit.rules.ExternalResource;

/**
 * Runs the stand-in server for one test and points the app's service requests at it (the
 * services.host setting). After the test the setting goes back to the closed local address the
 * build sets, so a request still in flight never leaves this machine.
 */
public class StubServerRule extends ExternalResource {

    private final String before = System.getProperty("services.host");
    private StubServer server;

    @Override
    protected void before() {
        server = StubServer.start(0);
        System.setProperty("services.host", server.url());
    }

    @Override
    protected void after() {
        server.stop();
        if (before == null) System.clearProperty("services.host");
        else System.setProperty("services.host", before);
    }

    public String url() {
        return server.url();
    }
}
