// Stand-in for the factory of the client's topology service.
package com.ibm.rcp.topology;

public class TopologyHandlerServiceFactory {
    private static final TopologyHandler SERVICE = new TopologyHandler();

    public static TopologyHandler getService() {
        return SERVICE;
    }
}
