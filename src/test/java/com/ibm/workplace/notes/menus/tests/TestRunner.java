package com.ibm.workplace.notes.menus.tests;

import org.eclipse.ui.IStartup;
import org.eclipse.ui.PlatformUI;
import org.junit.internal.TextListener;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;

/**
 * Runs the tests on the UI thread once the workbench is up, when the system property menus.tests
 * is true; prints "N passed, N failed" and exits non-zero unless at least one ran and all passed.
 */
public class TestRunner implements IStartup {
    public void earlyStartup() {
        if (!Boolean.getBoolean("menus.tests")) {
            return;
        }
        PlatformUI.getWorkbench().getDisplay().asyncExec(() -> {
            JUnitCore junit = new JUnitCore();
            junit.addListener(new TextListener(System.out));
            Result result = junit.run(LifecycleTest.class, AcceleratorCommandsTest.class, SideShelfCommandsTest.class,
                    GlobalCommandsTest.class, ActionSetTest.class);
            int failed = result.getFailureCount();
            System.out.println((result.getRunCount() - failed) + " passed, " + failed + " failed");
            System.exit(failed > 0 || result.getRunCount() == 0 ? 1 : 0);
        });
    }
}
