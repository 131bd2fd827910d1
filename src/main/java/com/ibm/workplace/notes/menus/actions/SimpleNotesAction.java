/*
 * Turns a workbench command into a Notes back-end command. execute maps the command ID through
 * NotesCommandMap to a numeric code and then picks a route. Manage-location opens the location
 * preference page. Control-break, and lock-ID while a preference dialog is up, post from a system
 * Job to the dispatcher's background thread. Open and new database go through NotesMenus, and
 * every other mapped ID is posted to the dispatcher with isglobal set. isEnabled and isHandled
 * always return true, and listener registration is ignored.
 */
package com.ibm.workplace.notes.menus.actions;

import com.ibm.workplace.notes.ipc.common.requests.ExecuteCommandRequest;
import com.ibm.workplace.notes.menus.NotesMenusLogger;
import com.ibm.workplace.noteswc.dialog.NotesDialogHandler;
import com.ibm.workplace.noteswc.ipc.NotesDispatcherService;
import com.ibm.workplace.noteswc.menus.NotesMenus;
import com.ibm.workplace.noteswc.transaction.NotesTransactionService;

import java.util.logging.Level;
import java.util.logging.Logger;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.IHandler;
import org.eclipse.core.commands.IHandlerListener;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.jface.preference.PreferenceDialog;
import org.eclipse.ui.dialogs.PreferencesUtil;

/*
 * A general direct action class that send command request to the backend to execute the back end command
 */
public class SimpleNotesAction implements IHandler {
    private static final String GLOBAL_PARAM_NAME = "isglobal"; //$NON-NLS-1$

    private static Logger s_logger = NotesMenusLogger.get();

    public void addHandlerListener(IHandlerListener handlerListener) {
    }

    public void dispose() {
    }

    public Object execute(ExecutionEvent event) throws ExecutionException {
        String commandId = event.getCommand().getId();
        Object osNotesCommand = NotesCommandMap.notesCommandMap.get(commandId);
        if (null == osNotesCommand) {
            if (s_logger.isLoggable(Level.FINEST)) {
                s_logger.log(Level.FINEST, "Received Unknown commandId, can't handle this"); //$NON-NLS-1$
            }
            return null;
        }
        // The map holds decimal strings; for example, the save command's "1610612747" becomes
        // 1610612747. A non-numeric value would throw NumberFormatException here, before any
        // branch runs.
        int notesCommandId = Integer.parseInt(osNotesCommand.toString());

        if (NotesCommandMap.MANAGE_LOCATION_COMMAND_ID.equals(commandId)) {
            // Opens the Locations preference page with no parent shell instead of sending the
            // mapped code, so the code parsed above plays no part on this route.
            PreferenceDialog dialog = PreferencesUtil
                    .createPreferenceDialogOn(
                            null,
                            "com.ibm.workplace.noteswc.preferences.formbased.locations", null, null); //$NON-NLS-1$
            dialog.open();
        } else if (NotesCommandMap.CTRL_BREAK_COMMAND_ID.equals(commandId)) 
        {
            // The client is unblocked first, and the break code is then posted from a background
            // Job rather than on the calling thread.
            NotesTransactionService.getInstance().unBlockClient(false);
            handleBackgroundOperation(notesCommandId, "Stopping the background operation");//$NON-NLS-1$
        } 
        else if (NotesCommandMap.LOCK_ID_COMMAND_ID.equals(commandId)
                && NotesDialogHandler.isPreferenceDialogUp()) {
            // Only while a preference dialog is up does lock-ID take the background route;
            // otherwise it falls through to the default branch below.
            handleBackgroundOperation(notesCommandId,
                    "Preference dialog is up. Lock notes in background thread");//$NON-NLS-1$
        } 
        else if (NotesCommandMap.OPEN_DATABASE_COMMAND_ID.equals(commandId)
                || NotesCommandMap.NEW_DATABASE_COMMAND_ID.equals(commandId)) {
            NotesMenus.executeMenuCommand(notesCommandId);
        } 
        else {
            try {
                ExecuteCommandRequest executeCommandRequest = new ExecuteCommandRequest(
                        notesCommandId);
                // Only this route marks the request as global; the background route sends the bare
                // code.
                executeCommandRequest.addParameter(GLOBAL_PARAM_NAME, "true"); //$NON-NLS-1$
                NotesDispatcherService.getInstance().postMessage(
                        executeCommandRequest.toXmlString());
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    private void handleBackgroundOperation(final int notesCommandId, String jobName) {
        // jobName serves only as the job's label. The job posts without isglobal and always
        // returns OK_STATUS, so the dispatcher's return code appears only in the FINEST log.
        Job job = new Job(jobName) {
            protected IStatus run(IProgressMonitor monitor) {
                ExecuteCommandRequest executeCommandRequest = new ExecuteCommandRequest(
                        notesCommandId);
                int rc = NotesDispatcherService.getInstance().postMessageToBackgroundThread(
                        executeCommandRequest.toXmlString());
                if (s_logger.isLoggable(Level.FINEST)) {
                    s_logger.log(Level.FINEST, "The posting of background message for commandId: " //$NON-NLS-1$
                            + notesCommandId + " returned errorCode: " + rc); //$NON-NLS-1$
                }
                return Status.OK_STATUS;
            }
        };
        // A system job is hidden from the progress UI; schedule returns at once, so execute does
        // not wait for the post to finish.
        job.setSystem(true);
        job.schedule();
    }

    public boolean isEnabled() {
        return true;
    }

    public boolean isHandled() {

        return true;
    }

    public void removeHandlerListener(IHandlerListener handlerListener) {
    }

}
