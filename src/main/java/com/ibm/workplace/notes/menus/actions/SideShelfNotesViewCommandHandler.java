/*
 * Command handler that passes execution to NotesCommandHandler only while the active workbench
 * part is a Notes view, recognized by a class name ending in NotesView2. Otherwise execute returns
 * null and does nothing.
 */
package com.ibm.workplace.notes.menus.actions;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

public class SideShelfNotesViewCommandHandler extends NotesCommandHandler
{
    private static final String Notes_View_Class_Name_End = "NotesView2"; //$NON-NLS-1$

    public Object execute(ExecutionEvent event) throws ExecutionException
    {
        if (this.isHandled())
            return super.execute(event);
        return null;
            
    }
    
    public boolean isHandled()
    {
        IWorkbenchWindow activeWindow = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
        // A missing window, part service or active part counts as not handled, so execute is also
        // skipped when no window is active.
        if (activeWindow==null || activeWindow.getPartService()==null || activeWindow.getPartService().getActivePart()==null)
            return false;
        
        String activeViewName = activeWindow.getPartService().getActivePart().getClass().getName();
        if (activeViewName.endsWith(Notes_View_Class_Name_End))
            return true;
        return false;
    }
}
