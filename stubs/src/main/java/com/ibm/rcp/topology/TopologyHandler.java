// Stand-in for the client's topology: a perspective's navigation names its application, as
// topology.properties lists it.
package com.ibm.rcp.topology;

import menus.stubs.Activator;

public class TopologyHandler {
    public Navigation getNavigation(String perspectiveId) {
        String application = Activator.topology(perspectiveId);
        return application == null ? null : new Navigation(application);
    }
}
