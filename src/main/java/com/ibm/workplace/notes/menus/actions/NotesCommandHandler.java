package com.ibm.workplace.notes.menus.actions;

import com.ibm.rcp.dombrowser.browser.DOMBrowser;
import com.ibm.rcp.swt.swidgets.SToolBar;
import com.ibm.rcp.swt.swidgets.SViewForm;
import com.ibm.rcp.swt.swidgets.table.STable;
import com.ibm.workplace.notes.menus.NotesMenusLogger;
import com.ibm.workplace.noteswc.NotesNativeCalls;
import com.ibm.workplace.noteswc.dialog.NotesDialogHandler;
import com.ibm.workplace.noteswc.menus.NotesMenus;

import java.util.logging.Level;
import java.util.logging.Logger;

import org.eclipse.core.commands.Command;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.IHandler;
import org.eclipse.core.commands.IHandlerListener;
import org.eclipse.core.runtime.Platform;
import org.eclipse.swt.browser.WebControlSite;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

/**
 * Command handler that forwards workbench commands to native Notes menu commands. execute looks up
 * the command id in NotesCommandMap, parses the mapped value as an int, and runs it through
 * NotesMenus unless a Notes dialog is open or the Notes version check fails. isHandled decides
 * whether this handler claims a command at all. It declines under the standalone productivity
 * personality, and when isInValidParent finds the focused control in an excluded context: a
 * browser over the CSI view part, a toolbar, a view form, an embedded-experience email browser or
 * a content-spot container. Enablement is always true, and the listener methods do nothing.
 */
public class NotesCommandHandler implements IHandler {
    /**
     * Matched against the exact runtime class name of ancestors, so subclasses of that browser do
     * not match.
     */
    private static final String EEEMAIL_BROWSER_CLASS = "com.ibm.notes.embeddedexperiences.internal.EEEmailBrowser"; //$NON-NLS-1$

    private static Logger s_logger = NotesMenusLogger.get();

    private static final String PERSONALITY_ID = "com.ibm.rcp.platform.PersonalityId"; //$NON-NLS-1$
    private static final String SODC_PERSONALITY_ID="com.ibm.productivity.tools.standalone.personality";//$NON-NLS-1$
    private static final String CSIVIEWPART = "com.ibm.rcp.csiviews.viewpart.CSIViewPart";
    /**
     * Widget data key; a container whose value is Boolean.TRUE counts as a content spot.
     */
    private static final String CONTENTSPOT_IDENTIFIER = "isContentSpot";//$NON-NLS-1$
    
    public void addHandlerListener(IHandlerListener lsnr) {
    }

    public void dispose() {
    }

    public Object execute(ExecutionEvent event) throws ExecutionException {
        Command cmd = event.getCommand();
        String commandId = cmd.getId();
        // Commands with no entry in the map are only logged at FINEST and ignored.
        Object intCmndId = NotesCommandMap.notesCommandMap.get(commandId);
        if (intCmndId == null) {
            logStatus(Level.FINEST,
                    "Received Unknown commandId, can't handle this"); //$NON-NLS-1$
            return null;
        }
        // The mapped value's string form is parsed, so a value of 42 or "42" both give native id
        // 42.
        int nativeCmndId = Integer.parseInt(intCmndId.toString());
        // While a Notes dialog is up the command is dropped silently, before anything is logged.
        if (NotesDialogHandler.isDialogUp()) {
            return null;
        }
        logStatus(Level.FINEST, "Executing notes accelerator command :" //$NON-NLS-1$
                + commandId);
        // When the version check fails the command is not run, and the only trace is a FINEST log
        // entry.
        if (NotesNativeCalls.isCorrectNotesVersion()) {
            NotesMenus.executeMenuCommand(nativeCmndId);
        } else {
            logStatus(Level.FINEST,
                    "Notes is not initialized, can not execute this command"); //$NON-NLS-1$
        }

        // Always returns null, so callers get no result from the native command.
        return null;
    }

    private void logStatus(Level level, String message) {
        if (s_logger.isLoggable(level)) {
            s_logger.log(level, message);
        }
    }

    public boolean isEnabled() {
        return true;
    }

    public boolean isHandled() {
        
        IWorkbenchWindow activeWindow = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
        if (activeWindow != null) {
            //standalone DOC personality rcp "com.ibm.productivity.tools.standalone.personality",
            // The standalone productivity personality, read from the active window's shell data,
            // never handles these commands.
            Object personality = activeWindow.getShell().getData(PERSONALITY_ID);
            // The personality value is read from the active window's shell data.
            if (SODC_PERSONALITY_ID.equals(personality))  {
                return false;
            }
            
        }
        
        boolean isHandled = true;
        Display display = Display.getCurrent();
        // With no focused control the handler claims the command.
        Control active = display.getFocusControl();
        if (active != null) {
            isHandled = !isInValidParent(active);
        }

        return isHandled;
    }

    private boolean isInValidParent(Control control) {
        String os = Platform.getOS();
        //Check if the CSIViewPart embedded is active
        boolean isCSIViewPart = false;
        // The active part's site id decides whether a browser control is excluded; each step from
        // the window to the part may be null, leaving the flag false.
        IWorkbenchWindow activeWindow = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
        if(activeWindow!=null) {
            IWorkbenchPage activePage = activeWindow.getActivePage();
            if(activePage!=null) {
                IWorkbenchPart activePart = activePage.getActivePart();
                if(activePart!=null && activePart.getSite()!=null){
                    String viewPartId = activePart.getSite().getId();
                    isCSIViewPart = CSIVIEWPART.equals(viewPartId);                    
                }
            }
        }
        // Browser controls are excluded only while the CSI view part is active: on win32 the
        // control must be a WebControlSite, on linux and macosx a DOMBrowser.
        if ("win32".equals(os) && control instanceof WebControlSite //$NON-NLS-1$
                && isCSIViewPart) {// its IE browser and CSIviewpart is active
            return true;
        } else if (("linux".equals(os) || "macosx".equals(os))//$NON-NLS-1$
                && control instanceof DOMBrowser
                && isCSIViewPart) {
            return true;
        } else {
            Composite parent = control.getParent();
            // A control whose direct parent is an STable is always handled, and this is checked
            // before the control's own type, so even an SToolBar directly inside an STable is
            // handled.
            if (parent instanceof STable) {
                return false;
            }
            if (control instanceof SToolBar) {
                return true;
            }
            if (control instanceof SViewForm) {
                return true;
            }
            // Walk up the parents until the shell is reached
            while (parent != null && !(parent instanceof Shell)) {
                if (parent instanceof SToolBar) {
                    return true;
                }

                if (parent.getClass().getName().equals(
                        EEEMAIL_BROWSER_CLASS)) {
                    return true;
                }
                // Only a Boolean true marks a content spot; a missing value or any other type is
                // ignored.
                if ((parent.getData(CONTENTSPOT_IDENTIFIER) instanceof Boolean)
                        && ((Boolean) (parent.getData(CONTENTSPOT_IDENTIFIER)))
                                .booleanValue()) {
                    return true;
                }
                parent = parent.getParent();
            }
            // Reaching the shell with no match means the focus is in a valid place, and isHandled
            // returns true.
            return false;
        }
    }

    public void removeHandlerListener(IHandlerListener lsnr) {
    }

}
