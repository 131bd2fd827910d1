// Stand-in for the client's locations preference page: a plain page.
package menus.stubs;

import org.eclipse.jface.preference.PreferencePage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;

public class LocationsPage extends PreferencePage implements IWorkbenchPreferencePage {
    public void init(IWorkbench workbench) {
    }

    protected Control createContents(Composite parent) {
        Label label = new Label(parent, SWT.NONE);
        label.setText("Locations of this client");
        return label;
    }
}
