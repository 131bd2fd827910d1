// Stand-in for the client's SViewForm widget: a plain Composite.
package com.ibm.rcp.swt.swidgets;

import org.eclipse.swt.widgets.Composite;

public class SViewForm extends Composite {
    public SViewForm(Composite parent, int style) {
        super(parent, style);
    }
}
