/*
 * Workbench window action that opens a Notes database through NotesMenus.executeOpenDb, unless a
 * Notes dialog is already showing. The workbench calls init first to hand over the window, whose
 * shell later parents the error dialog; dispose clears the window.
 */
package com.ibm.workplace.notes.menus.actions;

import com.ibm.workplace.errors.api.WorkplaceErrors;
import com.ibm.workplace.notes.menus.MenusPlugin;
import com.ibm.workplace.notes.menus.NotesMenusLogger;
import com.ibm.workplace.noteswc.dialog.NotesDialogHandler;
import com.ibm.workplace.noteswc.menus.NotesMenus;

import java.util.logging.Level;
import java.util.logging.LogRecord;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.IWorkbenchWindowActionDelegate;

public class OpenDatabaseAction implements IWorkbenchWindowActionDelegate {
	
	private IWorkbenchWindow window;
	
	public void run(IAction action) {
        	/*If a dialog like Preference dialog is already open, we dont load the file open dialog
        	 */
         	if (NotesDialogHandler.isDialogUp()) {
        		// Returning here drops the request silently, with no log entry or message.
        		return;
        	}
            
		// Only Error subclasses are caught; an Exception thrown by executeOpenDb propagates to the
		// caller.
		try {
			NotesMenus.executeOpenDb();
		} catch (Error e) {
	        if (NotesMenusLogger.get().isLoggable(Level.SEVERE))
	        {
    	        // The message is a resource key. Attaching the logger's name and bundle lets
    	        // handlers localize err.database.open, and the empty parameter array fills no
    	        // placeholders.
    	        LogRecord logRecord = new LogRecord(Level.SEVERE, "err.database.open"); //$NON-NLS-1$
    	        logRecord.setLoggerName(NotesMenusLogger.get().getName());
    	        logRecord.setResourceBundle(NotesMenusLogger.get().getResourceBundle());
    	        logRecord.setResourceBundleName(NotesMenusLogger.get().getResourceBundleName());
    	        logRecord.setParameters(new Object[] { }); 
    	        logRecord.setThrown(e);
        		NotesMenusLogger.get().log(logRecord);
	        }
	        // The user sees the load-error dialog whether or not SEVERE logging is enabled.
	        Status status = new Status(IStatus.ERROR, "com.ibm.workplace.notes.menus", 0, //$NON-NLS-1$
                MenusPlugin.getResourceString("str.dll.load.error"), //$NON-NLS-1$
                null);
            WorkplaceErrors.getDefault().showInDialog(status, window.getShell());
		}
	}
	
	public void selectionChanged(IAction action, ISelection selection) {
	}
	
	public void dispose() {
		this.window = null;
	}
	
	public void init(IWorkbenchWindow window) {
		this.window = window;
	}
}
