// Stand-in for the factory of the client's composite-application catalog.
package com.ibm.wps.app.cai;

public class CompositeApplicationServiceFactory {
    private static final CompositeApplicationService SERVICE = new CompositeApplicationService();

    public static CompositeApplicationService getServiceInstance() {
        return SERVICE;
    }
}
