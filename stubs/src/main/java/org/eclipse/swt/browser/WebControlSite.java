// Compile-only stand-in for the Windows SWT browser site, which Linux SWT lacks. The stubs bundle
// does not export it, and the plug-in tests for it only on win32.
package org.eclipse.swt.browser;

import org.eclipse.swt.widgets.Composite;

public class WebControlSite extends Composite {
    public WebControlSite(Composite parent, int style) {
        super(parent, style);
    }
}
