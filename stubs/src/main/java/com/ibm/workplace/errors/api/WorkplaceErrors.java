// Stand-in for the client's error service: shows the status in a JFace error dialog on the UI thread.
package com.ibm.workplace.errors.api;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.jface.dialogs.ErrorDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

public class WorkplaceErrors {
    private static final WorkplaceErrors DEFAULT = new WorkplaceErrors();

    public static WorkplaceErrors getDefault() {
        return DEFAULT;
    }

    public void showInDialog(IStatus status, Shell shell) {
        Display.getDefault().asyncExec(() -> ErrorDialog.openError(shell, null, null, status));
    }
}
