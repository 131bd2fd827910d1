// Stand-in for the client's dispatcher service interface (an OSGi service).
package com.ibm.workplace.notes.ipc;

public interface IDispatcherService {
    /** Posts a request document; 0 means it was taken. */
    int postMessage(String request);
}
