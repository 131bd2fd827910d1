/*
 * Executes commands by id through the handler service and reads from the console which route
 * SimpleNotesAction took for each one. The routes are a postMessage with isglobal, a native menu
 * command, an unblock followed by a background post, or a preference page dialog. Lock ID switches
 * to the background post while a PreferenceDialog is visible, which NotesDialogHandler detects
 * from the display's shells. The numbers in the expected lines are compared purely as text.
 */
package com.ibm.workplace.notes.menus.tests;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ibm.workplace.notes.menus.actions.NotesCommandMap;
import com.ibm.workplace.notes.menus.actions.SimpleNotesAction;

import java.util.Map;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.jface.preference.PreferenceDialog;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.commands.ICommandService;
import org.eclipse.ui.dialogs.PreferencesUtil;
import org.junit.Before;
import org.junit.Test;

/** SimpleNotesAction's routes, with the commands executed by id. */
public class GlobalCommandsTest {
    @Before
    public void clear() {
        UI.clear();
    }

    @Test
    public void globalCommandIsPostedWithIsGlobal() throws Exception {
        UI.execute(NotesCommandMap.SEND_RECEIVE_MAIL_COMMAND_ID);
        // isglobal follows command because ExecuteCommandRequest appends each parameter after the
        // command code, in the order they are added.
        UI.awaitConsole("[dispatcher] postMessage <request><executeCommand command=\"1073873012\" isglobal=\"true\">"
                + "</executeCommand></request> -> 0");
    }

    @Test
    public void databaseCommandsRunAsMenuCommands() throws Exception {
        UI.execute(NotesCommandMap.OPEN_DATABASE_COMMAND_ID);
        UI.execute(NotesCommandMap.NEW_DATABASE_COMMAND_ID);
        // awaitConsole compares the whole list, so the two calls must print in the order they were
        // executed.
        UI.awaitConsole("[native] executeMenuCommand 1073872898", "[native] executeMenuCommand 1073872904");
    }

    @Test
    public void ctrlBreakUnblocksTheClientThenPostsInTheBackground() throws Exception {
        UI.execute(NotesCommandMap.CTRL_BREAK_COMMAND_ID);
        // The unblock line must come before the background post, and the background request
        // carries no isglobal attribute.
        UI.awaitConsole("[transaction] unBlockClient false", "[dispatcher] postMessageToBackgroundThread "
                + "<request><executeCommand command=\"1610743992\"></executeCommand></request> -> 0");
    }

    @Test
    public void lockIdIsPostedInTheBackgroundOnlyWhileAPreferenceDialogIsUp() throws Exception {
        UI.execute(NotesCommandMap.LOCK_ID_COMMAND_ID);
        UI.awaitConsole("[dispatcher] postMessage <request><executeCommand command=\"1073872944\" isglobal=\"true\">"
                + "</executeCommand></request> -> 0");
        // With all arguments null the dialog shows every preference page; not blocking on open
        // lets the test go on while its shell is visible, which is what
        // NotesDialogHandler.isPreferenceDialogUp checks.
        PreferenceDialog preferences = PreferencesUtil.createPreferenceDialogOn(null, null, null, null);
        preferences.setBlockOnOpen(false);
        preferences.open();
        try {
            // Clearing after the dialog opens drops the first post, so the next awaitConsole sees
            // only the second call.
            UI.clear();
            UI.execute(NotesCommandMap.LOCK_ID_COMMAND_ID);
            UI.awaitConsole("[dispatcher] postMessageToBackgroundThread "
                    + "<request><executeCommand command=\"1073872944\"></executeCommand></request> -> 0");
        } finally {
            // The dialog is closed in finally so that its visible shell cannot change the modal
            // and preference checks in later tests.
            preferences.close();
        }
    }

    @Test
    public void manageLocationsOpensTheLocationsPreferencePage() throws Exception {
        String dialog = UI.dialogOf(() -> UI.execute(NotesCommandMap.MANAGE_LOCATION_COMMAND_ID));
        // Only the prefix and one label are checked: the class name shows that a
        // WorkbenchPreferenceDialog opened, and the label text shows that it holds the locations
        // page.
        assertTrue(dialog, dialog.startsWith("WorkbenchPreferenceDialog: ") && dialog.contains("| Locations of this client"));
        UI.awaitConsole();
    }

    @Test
    public void commandWithoutCodeDoesNothing() throws Exception {
        // The event is built by hand with no parameters, trigger or application context, and
        // execute is called directly, so the null result and empty console show the exit command
        // reaches neither the dispatcher nor NotesMenus.
        ExecutionEvent exit = new ExecutionEvent(PlatformUI.getWorkbench().getService(ICommandService.class)
                .getCommand(NotesCommandMap.EXIT_COMMAND_ID), Map.of(), null, null);
        assertNull(new SimpleNotesAction().execute(exit));
        UI.awaitConsole();
    }
}
