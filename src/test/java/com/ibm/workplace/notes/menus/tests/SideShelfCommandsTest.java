/*
 * Runs the expand-all command while a view is shown and expects one native line, then activates
 * the Properties view and expects the handler service to throw NotHandledException with nothing
 * printed.
 */
package com.ibm.workplace.notes.menus.tests;

import static org.junit.Assert.assertThrows;

import com.ibm.workplace.notes.menus.actions.NotesCommandMap;

import org.eclipse.core.commands.NotHandledException;
import org.eclipse.ui.IPageLayout;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PlatformUI;
import org.junit.Test;

/** Side-shelf view commands run only while the active part is the NotesView2 view. */
public class SideShelfCommandsTest {
    @Test
    public void commandsRunOnlyWhileTheNotesView2IsActive() throws Exception {
        IWorkbenchPage page = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
        UI.clear();
        // showView also activates the view, making it the active part that the command needs.
        page.showView("menus.stubs.notesView");
        UI.execute(NotesCommandMap.COMMON_CMD_EXPANDALL);
        UI.awaitConsole("[native] executeMenuCommand 1610612818");
        page.showView(IPageLayout.ID_PROP_SHEET);
        // Clearing after the switch to the Properties view drops anything printed during it, so
        // the empty check covers only the refused command.
        UI.clear();
        assertThrows(NotHandledException.class, () -> UI.execute(NotesCommandMap.COMMON_CMD_EXPANDALL));
        UI.awaitConsole();
    }
}
