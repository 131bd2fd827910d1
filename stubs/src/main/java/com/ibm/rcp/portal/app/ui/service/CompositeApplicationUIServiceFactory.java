// Stand-in for the factory of the client's composite-application UI service.
package com.ibm.rcp.portal.app.ui.service;

public class CompositeApplicationUIServiceFactory {
    private static final CompositeApplicationUIService SERVICE = new CompositeApplicationUIService();

    public static CompositeApplicationUIService getService() {
        return SERVICE;
    }
}
