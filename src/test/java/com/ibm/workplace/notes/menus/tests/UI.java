package com.ibm.workplace.notes.menus.tests;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ibm.workplace.notes.menus.NotesMenusLogger;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.handlers.IHandlerService;

/** Drives the workbench from the UI thread and records what reached the stand-ins and the log. */
final class UI {
    static final Display DISPLAY = Display.getDefault();
    /** Lines written to the console log since the last clear. */
    static final List<String> CONSOLE = Collections.synchronizedList(new ArrayList<>());
    /** Records of NotesMenusLogger since the last clear. */
    static final List<LogRecord> LOG = Collections.synchronizedList(new ArrayList<>());

    interface Step {
        void run() throws Exception;
    }

    static {
        System.setOut(new PrintStream(System.out, true) {
            public void println(String line) {
                CONSOLE.add(line);
                super.println(line);
            }
        });
        NotesMenusLogger.get().setLevel(Level.ALL);
        NotesMenusLogger.get().addHandler(new Handler() {
            public void publish(LogRecord record) {
                LOG.add(record);
            }

            public void flush() {
            }

            public void close() {
            }
        });
    }

    static void clear() {
        CONSOLE.clear();
        LOG.clear();
    }

    static void execute(String commandId) throws Exception {
        PlatformUI.getWorkbench().getService(IHandlerService.class).executeCommand(commandId, null);
    }

    /** Runs the step while a modal shell is up. */
    static void withModalShell(Step step) throws Exception {
        Shell modal = new Shell(DISPLAY, SWT.APPLICATION_MODAL);
        modal.open();
        try {
            step.run();
        } finally {
            modal.dispose();
        }
    }

    /** Runs the step with the stand-ins' native library absent. */
    static void withoutNativeLibrary(Step step) throws Exception {
        System.setProperty("notes.native.absent", "true");
        try {
            step.run();
        } finally {
            System.clearProperty("notes.native.absent");
        }
    }

    /** Runs the event loop until the condition holds or the time is up; returns the condition. */
    static boolean spin(long millis, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + millis;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            if (!DISPLAY.readAndDispatch()) {
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
        }
        return condition.getAsBoolean();
    }

    /** Waits for the console log to hold exactly these lines. */
    static void awaitConsole(String... lines) {
        spin(10000, () -> CONSOLE.size() >= lines.length);
        spin(300, () -> false);
        assertEquals(List.of(lines), new ArrayList<>(CONSOLE));
    }

    static boolean logged(String message) {
        return new ArrayList<>(LOG).stream().anyMatch(r -> r.getMessage().equals(message));
    }

    /**
     * Runs the step, waits for a dialog to open, closes it, and returns its class, title and labels
     * as "Class: title | label | ...".
     */
    static String dialogOf(Step step) throws Exception {
        StringBuilder seen = new StringBuilder();
        Runnable[] poll = new Runnable[1];
        poll[0] = () -> {
            for (Shell shell : DISPLAY.getShells()) {
                if (shell.isVisible() && shell.getData() instanceof Dialog dialog) {
                    seen.append(dialog.getClass().getSimpleName()).append(": ").append(shell.getText());
                    labels(shell, seen);
                    dialog.close();
                    return;
                }
            }
            DISPLAY.timerExec(50, poll[0]);
        };
        DISPLAY.timerExec(50, poll[0]);
        step.run();
        assertTrue("no dialog opened", spin(10000, () -> seen.length() > 0));
        return seen.toString();
    }

    private static void labels(Composite composite, StringBuilder text) {
        for (Control child : composite.getChildren()) {
            if (child instanceof Label label && !label.getText().isEmpty()) {
                text.append(" | ").append(label.getText());
            } else if (child instanceof Composite inner) {
                labels(inner, text);
            }
        }
    }
}
