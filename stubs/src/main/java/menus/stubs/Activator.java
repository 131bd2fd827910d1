// Stand-in for the client's start-up: registers the dispatcher as the IDispatcherService OSGi
// service and a handler for nrpc: URLs, and reads topology.properties, the stand-in topology and
// composite-application catalog.
package menus.stubs;

import com.ibm.workplace.notes.ipc.IDispatcherService;
import com.ibm.workplace.noteswc.ipc.NotesDispatcherService;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.Map;
import java.util.Properties;

import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;
import org.osgi.framework.FrameworkUtil;
import org.osgi.service.url.AbstractURLStreamHandlerService;
import org.osgi.service.url.URLConstants;
import org.osgi.service.url.URLStreamHandlerService;

public class Activator implements BundleActivator {
    private static final Properties TOPOLOGY = new Properties();

    public void start(BundleContext context) throws IOException {
        try (InputStream in = Activator.class.getResourceAsStream("/topology.properties")) {
            TOPOLOGY.load(in);
        }
        context.registerService(IDispatcherService.class, NotesDispatcherService.getInstance(), null);
        context.registerService(URLStreamHandlerService.class, new AbstractURLStreamHandlerService() {
            public URLConnection openConnection(URL url) throws IOException {
                throw new IOException("Only the client's native side opens " + url);
            }
        }, FrameworkUtil.asDictionary(Map.of(URLConstants.URL_HANDLER_PROTOCOL, "nrpc")));
    }

    public void stop(BundleContext context) {
    }

    /** The value of a key in topology.properties, or null. */
    public static String topology(String key) {
        return TOPOLOGY.getProperty(key);
    }
}
