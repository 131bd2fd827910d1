// Stand-in for a node of the client's navigation model.
package com.ibm.rcp.topology;

public class Navigation {
    private final String application;

    Navigation(String application) {
        this.application = application;
    }

    public String getApplication() {
        return application;
    }
}
