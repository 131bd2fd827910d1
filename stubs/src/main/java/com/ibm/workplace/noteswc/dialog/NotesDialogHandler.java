// Stand-in for the client's dialog tracker, answered from the SWT display (UI thread only).
package com.ibm.workplace.noteswc.dialog;

import org.eclipse.jface.preference.PreferenceDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

public class NotesDialogHandler {
    /** True while a modal shell is visible. */
    public static boolean isDialogUp() {
        return isUp(false);
    }

    /** True while a preference dialog is shown. */
    public static boolean isPreferenceDialogUp() {
        return isUp(true);
    }

    private static boolean isUp(boolean preferences) {
        for (Shell shell : Display.getDefault().getShells()) {
            if (shell.isVisible() && (preferences ? shell.getData() instanceof PreferenceDialog
                    : (shell.getStyle() & (SWT.APPLICATION_MODAL | SWT.SYSTEM_MODAL | SWT.PRIMARY_MODAL)) != 0)) {
                return true;
            }
        }
        return false;
    }
}
