// Stand-in for the client's STable widget: a plain Composite.
package com.ibm.rcp.swt.swidgets.table;

import org.eclipse.swt.widgets.Composite;

public class STable extends Composite {
    public STable(Composite parent, int style) {
        super(parent, style);
    }
}
