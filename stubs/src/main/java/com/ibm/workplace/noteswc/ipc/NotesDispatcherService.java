// Stand-in for the client's request dispatcher, also registered as the IDispatcherService OSGi
// service. It parses each posted request, writes it with its answer to the console log and answers
// 0 for a <request> holding one request element, 1 for another document, 2 for malformed XML.
package com.ibm.workplace.noteswc.ipc;

import com.ibm.workplace.notes.ipc.IDispatcherService;

import java.io.StringReader;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.xml.sax.InputSource;

public class NotesDispatcherService implements IDispatcherService {
    private static final NotesDispatcherService INSTANCE = new NotesDispatcherService();

    public static NotesDispatcherService getInstance() {
        return INSTANCE;
    }

    public int postMessage(String request) {
        return answer("postMessage", request);
    }

    public int postMessageToBackgroundThread(String request) {
        return answer("postMessageToBackgroundThread", request);
    }

    private int answer(String call, String request) {
        int rc;
        try {
            Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                    .parse(new InputSource(new StringReader(request))).getDocumentElement();
            rc = root.getTagName().equals("request") && root.getChildNodes().getLength() == 1
                    && root.getFirstChild() instanceof Element ? 0 : 1;
        } catch (Exception e) {
            rc = 2;
        }
        System.out.println("[dispatcher] " + call + " " + request + " -> " + rc);
        return rc;
    }
}
