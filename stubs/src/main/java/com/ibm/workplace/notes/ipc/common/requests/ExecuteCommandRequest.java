// Stand-in for the client's execute-command request: the command code and each parameter become
// attributes, as in <request><executeCommand command="1" isglobal="true"></executeCommand></request>.
package com.ibm.workplace.notes.ipc.common.requests;

import com.ibm.workplace.notes.ipc.xml.util.Util;

public class ExecuteCommandRequest {
    private final StringBuilder attributes = new StringBuilder();

    public ExecuteCommandRequest(int command) {
        addParameter("command", String.valueOf(command));
    }

    public void addParameter(String name, String value) {
        attributes.append(' ').append(name).append("=\"").append(Util.XMLEscape(value)).append('"');
    }

    public String toXmlString() {
        return "<request><executeCommand" + attributes + "></executeCommand></request>";
    }
}
