/*
 * Checks that the bundle is active and that MenusPlugin's context belongs to it, and that message
 * keys resolve through both MenusPlugin and NotesMenusLogger, each from its own strings.
 */
package com.ibm.workplace.notes.menus.tests;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.ibm.workplace.notes.menus.MenusPlugin;
import com.ibm.workplace.notes.menus.NotesMenusLogger;

import org.eclipse.core.runtime.Platform;
import org.junit.Test;
import org.osgi.framework.Bundle;

/** The workbench starts the bundle through MenusPlugin, and its strings resolve. */
public class LifecycleTest {
    @Test
    public void bundleIsStartedThroughMenusPlugin() {
        Bundle bundle = Platform.getBundle("com.ibm.workplace.notes.menus");
        assertEquals(Bundle.ACTIVE, bundle.getState());
        assertSame(bundle, MenusPlugin.getDefault().getContext().getBundle());
    }

    @Test
    public void stringsResolveFromBothBundles() {
        assertEquals("Mail and Applications Client", MenusPlugin.getResourceString("str.client.common.productname"));
        // An unknown key comes back as the key itself, not as null or an exception.
        assertEquals("no.such.key", MenusPlugin.getResourceString("no.such.key"));
        assertEquals("The database could not be opened.", NotesMenusLogger.getResourceString("err.database.open"));
    }
}
