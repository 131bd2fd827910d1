/*
 * Checks NotesCommandHandler by executing mapped command ids through the handler service and
 * comparing the "[native]" lines that NotesMenus.executeMenuCommand prints against the expected
 * list. UI.clear runs before each test, so every test starts from an empty console and log.
 * Commands issued while a modal shell is up, or while notes.native.absent is set, must print
 * nothing. isHandled is probed by moving real keyboard focus to controls in different containers
 * and asking a new handler each time.
 */
package com.ibm.workplace.notes.menus.tests;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ibm.rcp.swt.swidgets.SToolBar;
import com.ibm.rcp.swt.swidgets.SViewForm;
import com.ibm.rcp.swt.swidgets.table.STable;
import com.ibm.workplace.notes.menus.actions.NotesCommandHandler;
import com.ibm.workplace.notes.menus.actions.NotesCommandMap;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;
import org.junit.Before;
import org.junit.Test;

/** NotesCommandHandler runs mapped accelerator commands as native menu commands. */
public class AcceleratorCommandsTest {
    @Before
    public void clear() {
        UI.clear();
    }

    @Test
    public void commandRunsAsNativeMenuCommand() throws Exception {
        UI.execute(NotesCommandMap.COPY_COMMAND_ID);
        // awaitConsole waits for at least one line and then dispatches events for 300 ms more, so
        // a second, unexpected call would still fail the exact comparison.
        UI.awaitConsole("[native] executeMenuCommand 1610612738");
    }

    @Test
    public void nothingRunsWhileADialogIsUpOrWithoutTheNativeLibrary() throws Exception {
        UI.withModalShell(() -> UI.execute(NotesCommandMap.NORMAL_BOLD_COMMAND_ID));
        UI.withoutNativeLibrary(() -> UI.execute(NotesCommandMap.NORMAL_BOLD_COMMAND_ID));
        // With no lines given, awaitConsole demands an empty console after event dispatching, so
        // neither call may reach NotesMenus; the log check below needs only one matching record
        // from either call.
        UI.awaitConsole();
        assertTrue(UI.logged("Notes is not initialized, can not execute this command"));
    }

    @Test
    public void isHandledDeclinesInToolBarsViewFormsContentSpotsAndTheStandalonePersonality() {
        Shell shell = new Shell(UI.DISPLAY);
        shell.setLayout(new FillLayout());
        Text plain = new Text(shell, SWT.NONE);
        SToolBar toolBar = new SToolBar(shell, SWT.NONE);
        SViewForm viewForm = new SViewForm(shell, SWT.NONE);
        // inToolBar sits in a plain Composite under an SToolBar and must be declined, while
        // inTable has an STable between it and its SToolBar and must be handled; the asserts below
        // fix that difference.
        Text inToolBar = new Text(new Composite(new SToolBar(shell, SWT.NONE), SWT.NONE), SWT.NONE);
        Text inTable = new Text(new STable(new SToolBar(shell, SWT.NONE), SWT.NONE), SWT.NONE);
        Composite contentSpot = new Composite(shell, SWT.NONE);
        // The data key isContentSpot set to TRUE on the parent is the only thing separating
        // inContentSpot from plain, and a Text inside it is expected to be declined.
        contentSpot.setData("isContentSpot", Boolean.TRUE);
        Text inContentSpot = new Text(contentSpot, SWT.NONE);
        // The shell has to be open and visible, because SWT's forceFocus gives no focus to a
        // control that is not visible.
        shell.open();
        Shell window = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell();
        try {
            assertEquals(true, handledWithFocusOn(plain));
            assertEquals(false, handledWithFocusOn(toolBar));
            assertEquals(false, handledWithFocusOn(viewForm));
            assertEquals(false, handledWithFocusOn(inToolBar));
            assertEquals(true, handledWithFocusOn(inTable));
            assertEquals(false, handledWithFocusOn(inContentSpot));
            // Focus goes back to plain, which was handled above, and only the window's
            // PersonalityId data has changed, so the false result comes from the personality.
            window.setData("com.ibm.rcp.platform.PersonalityId", "com.ibm.productivity.tools.standalone.personality");
            assertEquals(false, handledWithFocusOn(plain));
        } finally {
            // All test classes share one running workbench, so the personality is cleared and the
            // shell disposed even when an assert fails.
            window.setData("com.ibm.rcp.platform.PersonalityId", null);
            shell.dispose();
        }
    }

    private static boolean handledWithFocusOn(Control control) {
        control.forceFocus();
        // spin dispatches events for up to 5 seconds until the display reports this control as
        // focused, failing with the control's name otherwise.
        assertTrue("no focus on " + control, UI.spin(5000, () -> UI.DISPLAY.getFocusControl() == control));
        return new NotesCommandHandler().isHandled();
    }
}
