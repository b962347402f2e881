package launcher;

import com.fentevia.funkeep.net.ApiConstant;

import org.junit.rules.ExternalResource;

import server.LocalServer;

/** The maker's server stand-in on this machine for each test, the program pointed at it (ApiConstant.SERVER_PROPERTY). */
public final class ServerRule extends ExternalResource {
    public LocalServer server;

    @Override
    protected void before() throws Exception {
        server = LocalServer.start(0);
        System.setProperty(ApiConstant.SERVER_PROPERTY, server.base());
    }

    @Override
    protected void after() {
        System.clearProperty(ApiConstant.SERVER_PROPERTY);
        server.stop();
    }
}
