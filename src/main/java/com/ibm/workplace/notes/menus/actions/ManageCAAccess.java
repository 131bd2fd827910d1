/*
 * Workbench action that asks Notes to edit the ACL of the current composite application. run reads
 * the application URL and the current Display on the calling thread, then schedules a system Job.
 * The job wraps the URL in an XML editAcl request and posts it through the plug-in's
 * IDispatcherService. A non-nrpc URL instead gets an information dialog queued back to the UI
 * thread. A missing URL, a nonzero post result or a thrown error goes to handleError, which logs a
 * localized record and shows an error dialog.
 */
package com.ibm.workplace.notes.menus.actions;

import com.ibm.workplace.errors.api.WorkplaceErrors;
import com.ibm.workplace.notes.ipc.xml.util.Util;
import com.ibm.workplace.notes.menus.MenusPlugin;
import com.ibm.workplace.notes.menus.NotesMenusLogger;
import com.ibm.workplace.notes.menus.util.CompAppUtil;

import java.net.URL;
import java.util.logging.Level;
import java.util.logging.LogRecord;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.swt.SWTException;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.IWorkbenchWindowActionDelegate;

/**
 * Checks if the current application is an nrpc (Notes) application, and if so
 * asks Notes via the "edit acl" request to edit its ACL.
 * 
 */
public class ManageCAAccess implements IWorkbenchWindowActionDelegate {
    final String local = "nrpc:///";
    /**
     * Used as the plug-in identifier on every Status this class builds.
     */
    final String pluginId = "com.ibm.workplace.notes.menus";
    /**
     * Set by init; its shell parents both the information dialog and the error dialog.
     */
    IWorkbenchWindow _parentWindow;

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.ui.IWorkbenchWindowActionDelegate#init(org.eclipse.ui.IWorkbenchWindow)
     */
    public void init(IWorkbenchWindow window) {
        this._parentWindow = window;
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.ui.IActionDelegate#run(org.eclipse.jface.action.IAction)
     */
    public void run(IAction action) {
        // Both values are captured before the job starts, because Display.getCurrent returns null
        // off the UI thread and the job body runs on a worker thread.
        final URL appURL = CompAppUtil.getAppUrl(null);
        final Display display = Display.getCurrent();
        Job job = new Job(NotesMenusLogger
                .getResourceString("xstr.acl.edit.job")) {
            protected IStatus run(IProgressMonitor monitor) {
                // Stays 0 unless postMessage returns otherwise, and is returned as the job's
                // status code.
                int result = 0;

                if (appURL != null) {

                    // Compared case-insensitively, so "NRPC" also counts as a Notes application.
                    if (appURL.getProtocol().equalsIgnoreCase("nrpc")) {
                        String urlString = getNrpcURLAsString(appURL);
                        StringBuffer action = new StringBuffer();
                        action.append("<request>")
                                .append("<editAcl nrpcUrl=\"").append(
                                        urlString).append("\"></editAcl>")
                                .append("</request>");

                        try {
                            result = MenusPlugin.getDefault().getNotesService()
                                    .postMessage(action.toString());
                            // Any nonzero return from postMessage is treated as failure, just as a
                            // thrown error is in the catch below.
                            if (result != 0) {
                                // Something went wrong.
                                handleError("err.database.open.acl", null,
                                        MenusPlugin
                                                .getResourceString("str.edit.acl.error"));
                            }
                        } catch (Throwable e) {
                            // Something went wrong.
                            handleError("err.database.open.acl", e, MenusPlugin
                                    .getResourceString("str.edit.acl.error"));
                        }
                    } else {
                        // Not notes...
                        try {
                            // The dialog must open on the UI thread; asyncExec only queues it, so
                            // the job finishes without waiting for the user.
                            display.asyncExec(new Runnable() {
                                public void run() {
                                    MessageDialog
                                            .openInformation(
                                                    _parentWindow.getShell(),
                                                    MenusPlugin
                                                            .getResourceString("str.client.common.productname"),
                                                    MenusPlugin
                                                            .getResourceString("str.not.notes.ca.msg"));
                                }
                            });
                        } catch (SWTException e) {
                            // asyncExec throws SWTException when the display has already been
                            // disposed, and that case is reported as an ACL error.
                            handleError("err.database.open.acl", e, MenusPlugin
                                    .getResourceString("str.edit.acl.error"));
                        }
                    }
                } else {
                    // Something went wrong.
                    handleError("err.database.open.acl", null, MenusPlugin
                            .getResourceString("str.edit.acl.error"));
                }

                // The severity is OK even when posting failed. The postMessage result travels only
                // as the status code, and errors reach the user through handleError.
                return new Status(IStatus.OK, pluginId, result, "", null);
            }
        };
        // A system job is kept out of the normal progress UI, so the only user-visible feedback
        // comes from the dialogs.
        job.setSystem(true);
        job.schedule();
    }

    /**
     * Handle any errors we encounter, such as not being able to open a Notes
     * database.
     * 
     * @param errorId
     * @param e
     * @param message
     */
    private void handleError(String errorId, Throwable e, String message) {
        // The record is built only when SEVERE is loggable; errorId is a message key resolved
        // against the logger's resource bundle, with an empty parameter list.
        if (NotesMenusLogger.get().isLoggable(Level.SEVERE)) {
            LogRecord record = new LogRecord(Level.SEVERE, errorId);
            record.setLoggerName(NotesMenusLogger.get().getName());
            record.setResourceBundle(NotesMenusLogger.get()
                    .getResourceBundle());
            record.setResourceBundleName(NotesMenusLogger.get()
                    .getResourceBundleName());
            record.setParameters(new Object[] {});
            if (e != null) {
                record.setThrown(e);
            }
            NotesMenusLogger.get().log(record);
        }
        // Show the error dialog
        Status status = new Status(IStatus.ERROR, pluginId, 0, message, null);
        // The dialog is shown whether or not logging happened, with the localized message rather
        // than the error id.
        WorkplaceErrors.getDefault().showInDialog(status,
                this._parentWindow.getShell());
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.ui.IActionDelegate#selectionChanged(org.eclipse.jface.action.IAction,
     *      org.eclipse.jface.viewers.ISelection)
     */
    public void selectionChanged(IAction action, ISelection selection) {
    }

    public void dispose() {
    }

    /**
     * Returns the URL in "scheme://" form, XML-escaped.
     * 
     * @param url
     */
    private String getNrpcURLAsString(URL url) {
        String urlString = url.toString();
        if (urlString.indexOf("://") == -1) {
            int index = urlString.indexOf(":/");
            if (index != -1) {
                urlString = urlString.substring(0, index + 1) + "//"
                        + urlString.substring(index + 1, urlString.length());
            }
        }
        // Escaped because the string is placed inside a double-quoted XML attribute in the
        // request.
        return Util.XMLEscape(urlString);
    }
}
