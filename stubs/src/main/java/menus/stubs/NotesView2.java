// Stand-in for the client's database view part: a plain view whose class name ends in NotesView2.
package menus.stubs;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.part.ViewPart;

public class NotesView2 extends ViewPart {
    private Label label;

    public void createPartControl(Composite parent) {
        label = new Label(parent, SWT.NONE);
        label.setText("Mail database");
    }

    public void setFocus() {
        label.setFocus();
    }
}
