// Stand-in for the client's SToolBar widget: a plain Composite.
package com.ibm.rcp.swt.swidgets;

import org.eclipse.swt.widgets.Composite;

public class SToolBar extends Composite {
    public SToolBar(Composite parent, int style) {
        super(parent, style);
    }
}
