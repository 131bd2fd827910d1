// Stand-in for a composite application's perspective: the database view beside the editor area.
package menus.stubs;

import org.eclipse.ui.IPageLayout;
import org.eclipse.ui.IPerspectiveFactory;

public class Perspective implements IPerspectiveFactory {
    public void createInitialLayout(IPageLayout layout) {
        layout.addView("menus.stubs.notesView", IPageLayout.LEFT, 0.3f, layout.getEditorArea());
    }
}
