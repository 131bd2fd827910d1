// Stand-in for the client's application id.
package com.ibm.wps.app.cai.guid;

public class GUID {
    private final String id;

    public GUID(String id) {
        this.id = id;
    }

    public String toString() {
        return id;
    }
}
