// Stand-in for the client's native bridge. The system property notes.native.absent=true says that
// the native library is absent.
package com.ibm.workplace.noteswc;

public class NotesNativeCalls {
    public static boolean isCorrectNotesVersion() {
        return !Boolean.getBoolean("notes.native.absent");
    }
}
