// Stand-in for the client's DOMBrowser widget: a plain Composite.
package com.ibm.rcp.dombrowser.browser;

import org.eclipse.swt.widgets.Composite;

public class DOMBrowser extends Composite {
    public DOMBrowser(Composite parent, int style) {
        super(parent, style);
    }
}
