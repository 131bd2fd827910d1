// Stand-in for an entry of the client's composite-application catalog.
package com.ibm.wps.app.catalog;

import java.net.URL;

public class CompositeApplicationEntry {
    private final URL url;

    public CompositeApplicationEntry(URL url) {
        this.url = url;
    }

    public URL getURL() {
        return url;
    }
}
