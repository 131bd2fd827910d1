/*
 * Eclipse UI plug-in activator that stores its one shared instance statically in the constructor,
 * so static helpers can reach it through getDefault. start saves the BundleContext, which the
 * lazily loaded resource bundle and the IDispatcherService tracker both need, so those should be
 * used only after start. stop clears the context and closes whichever trackers were opened. The
 * other service getters delegate directly to static factories and keep no state.
 */
package com.ibm.workplace.notes.menus;

import com.ibm.rcp.portal.app.ui.service.CompositeApplicationUIService;
import com.ibm.rcp.portal.app.ui.service.CompositeApplicationUIServiceFactory;
import com.ibm.rcp.topology.TopologyHandler;
import com.ibm.rcp.topology.TopologyHandlerServiceFactory;
import com.ibm.workplace.notes.ipc.IDispatcherService;
import com.ibm.wps.app.cai.CompositeApplicationService;
import com.ibm.wps.app.cai.CompositeApplicationServiceFactory;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

import org.eclipse.core.runtime.Platform;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;
import org.osgi.util.tracker.ServiceTracker;

public class MenusPlugin extends AbstractUIPlugin {
    //The shared instance.
    private static MenusPlugin plugin;

    //Resource bundle.
    private ResourceBundle resourceBundle;
    private BundleContext context;
    private ServiceTracker _caUiServiceTracker;
    private ServiceTracker _caServiceTracker;
    private ServiceTracker _notesServiceTracker;
    private ServiceTracker _topologyHandlerTracker;

    /**
     * The constructor.
     */
    public MenusPlugin() {
        super();
        // Each construction overwrites the static field, and getDefault and the static
        // getResourceString read whatever instance was built last.
        plugin = this;
    }

    /**
     * Returns the shared instance.
     */
    public static MenusPlugin getDefault() {
        return plugin;
    }

    @Override
    public void start(BundleContext aContext) throws Exception {
        super.start(aContext);
        // Kept for getResourceBundle and the tracker in getNotesService; until start runs it is
        // null.
        this.context = aContext;
    }

    /**
     * This method is called when the plug-in is stopped
     */
    @Override
    public void stop(BundleContext aContext) throws Exception {
        // Once the context is cleared, getResourceBundle cannot load a bundle, though one cached
        // earlier is still returned.
        this.context = null;
        if (_caServiceTracker != null) {
            _caServiceTracker.close();
        }
        if (_caUiServiceTracker != null) {
            _caUiServiceTracker.close();
        }

        if (_topologyHandlerTracker != null) {
            _topologyHandlerTracker.close();
        }

        if (_notesServiceTracker != null) {
            _notesServiceTracker.close();
        }
        super.stop(aContext);
    }

    /**
     * Returns the string from the plugin's resource bundle, or 'key' if not
     * found.
     */
    public static String getResourceString(String key) {
        // When no bundle is available or the key has no entry, the key itself is returned, so a
        // missing translation shows up as the raw key.
        ResourceBundle bundle = MenusPlugin.getDefault().getResourceBundle();
        try {
            return (bundle != null) ? bundle.getString(key) : key;
        } catch (MissingResourceException e) {
            return key;
        }
    }

    /**
     * Returns the ResourceBundle of this plug-in, loading it on first use.
     * 
     * @return
     */
    public ResourceBundle getResourceBundle() {
        // Loaded once and cached; while the context is null nothing is loaded, and null is
        // returned until a later call finds a context.
        if ((resourceBundle == null) && (context != null)) {
            Bundle bundle = context.getBundle();
            if (bundle != null) {
                resourceBundle = Platform.getResourceBundle(bundle);
            }
        }
        return resourceBundle;
    }

    public BundleContext getContext() {
        return context;
    }

    public CompositeApplicationUIService getCAUIService() {
        return CompositeApplicationUIServiceFactory.getService();
    }

    public CompositeApplicationService getCAService() {
        return CompositeApplicationServiceFactory.getServiceInstance();
    }

    public IDispatcherService getNotesService() {
        if (_notesServiceTracker == null) {
            // Created and opened on the first call only and reused afterwards; stop closes it, and
            // getService yields null while no IDispatcherService is registered.
            _notesServiceTracker = new ServiceTracker(MenusPlugin.getDefault().getContext(),
                    IDispatcherService.class.getName(), null);
            _notesServiceTracker.open();
        }
        return (IDispatcherService) _notesServiceTracker.getService();
    }
    
    public TopologyHandler getTopologyHandler() {
        return TopologyHandlerServiceFactory.getService();
    }
}
