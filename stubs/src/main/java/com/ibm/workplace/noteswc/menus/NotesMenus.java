// Stand-in for the client's native menu commands: each call is written to the console log. Without
// the native library (see NotesNativeCalls) a call throws UnsatisfiedLinkError, as a native method would.
package com.ibm.workplace.noteswc.menus;

import com.ibm.workplace.noteswc.NotesNativeCalls;

public class NotesMenus {
    public static void executeMenuCommand(int command) {
        call("executeMenuCommand " + command);
    }

    public static void executeOpenDb() {
        call("executeOpenDb");
    }

    private static void call(String call) {
        if (!NotesNativeCalls.isCorrectNotesVersion()) {
            throw new UnsatisfiedLinkError("Native library absent: " + call);
        }
        System.out.println("[native] " + call);
    }
}
