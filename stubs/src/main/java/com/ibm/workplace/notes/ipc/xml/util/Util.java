// Stand-in for the client's XML helper.
package com.ibm.workplace.notes.ipc.xml.util;

public class Util {
    /** Escapes the characters that XML text and attribute values may not hold as they are. */
    public static String XMLEscape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                .replace("\"", "&quot;").replace("'", "&apos;");
    }
}
