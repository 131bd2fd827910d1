// Stand-in for the client's composite-application catalog: an application's URL, as
// topology.properties lists it.
package com.ibm.wps.app.cai;

import com.ibm.wps.app.cai.guid.GUID;
import com.ibm.wps.app.catalog.CompositeApplicationEntry;

import java.net.MalformedURLException;
import java.net.URL;

import menus.stubs.Activator;

public class CompositeApplicationService {
    public CompositeApplicationEntry getApplication(GUID id) {
        String url = Activator.topology(id.toString());
        try {
            return url == null ? null : new CompositeApplicationEntry(new URL(url));
        } catch (MalformedURLException e) {
            throw new IllegalStateException("Bad URL in topology.properties for " + id, e);
        }
    }
}
