/*
 * Runs the actions that the window's menu holds under com.ibm.workplace.notes.menus.application
 * and checks what each one reaches. The evidence is console lines from NotesMenus and the
 * dispatcher, records in NotesMenusLogger, or the dialog that UI.dialogOf captures and closes. The
 * outcome of Manage Access is set by the active perspective, so each of its tests shows one first.
 * A higher-ranked IDispatcherService, registered for one step, shows how a refused request is
 * reported.
 */
package com.ibm.workplace.notes.menus.tests;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ibm.workplace.notes.ipc.IDispatcherService;
import com.ibm.workplace.notes.menus.MenusPlugin;
import com.ibm.workplace.notes.menus.util.CompAppUtil;

import java.util.Map;
import java.util.concurrent.CompletableFuture;

import org.eclipse.jface.action.ActionContributionItem;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.IContributionItem;
import org.eclipse.jface.action.IContributionManager;
import org.eclipse.jface.action.SubContributionItem;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.internal.WorkbenchWindow;
import org.junit.Before;
import org.junit.Test;
import org.osgi.framework.Constants;
import org.osgi.framework.FrameworkUtil;
import org.osgi.framework.ServiceRegistration;

/** The action set's Open Database and Manage Access, run from the window's menu. */
public class ActionSetTest {
    /**
     * Expected dialogOf text for the error path: the ErrorDialog class name, the "Problem
     * Occurred" title that JFace uses when no title is given, then the label with the resolved
     * str.edit.acl.error string.
     */
    private static final String ACL_ERROR = "ErrorDialog: Problem Occurred | "
            + MenusPlugin.getResourceString("str.edit.acl.error");

    @Before
    public void clear() {
        UI.clear();
    }

    /** The action of the action set's menu item with this id. */
    private static IAction action(String id) {
        // Both the menu and its items come wrapped in SubContributionItems, so each find result is
        // unwrapped before the cast; an id that is not found gives null and fails the test with a
        // NullPointerException.
        IContributionManager menu = (IContributionManager) inner(((WorkbenchWindow) window()).getMenuManager()
                .find("com.ibm.workplace.notes.menus.application"));
        return ((ActionContributionItem) inner(menu.find("com.ibm.workplace.notes.menus." + id))).getAction();
    }

    private static IContributionItem inner(IContributionItem item) {
        return ((SubContributionItem) item).getInnerItem();
    }

    private static IWorkbenchWindow window() {
        return PlatformUI.getWorkbench().getActiveWorkbenchWindow();
    }

    private static void showPerspective(String id) {
        window().getActivePage().setPerspective(PlatformUI.getWorkbench().getPerspectiveRegistry().findPerspectiveWithId(id));
    }

    @Test
    public void openDatabaseRunsTheNativeOpen() {
        action("openDatabase").run();
        UI.awaitConsole("[native] executeOpenDb");
    }

    @Test
    public void openDatabaseReportsAMissingNativeLibraryAndWaitsForOpenDialogs() throws Exception {
        // The ErrorDialog opens later on the UI thread, so the run call goes inside dialogOf,
        // which polls the shells until the dialog appears and then closes it.
        UI.withoutNativeLibrary(() -> assertEquals("ErrorDialog: Problem Occurred | "
                + MenusPlugin.getResourceString("str.dll.load.error"), UI.dialogOf(() -> action("openDatabase").run())));
        // The record carries the message key, not its resolved text, together with the
        // UnsatisfiedLinkError that NotesMenus throws while notes.native.absent is set.
        assertTrue(UI.LOG.stream().anyMatch(r -> r.getMessage().equals("err.database.open")
                && r.getThrown() instanceof UnsatisfiedLinkError));
        UI.withModalShell(() -> action("openDatabase").run());
        // No UI.clear ran since the failed call, so the empty console shows that neither that call
        // nor the call under the modal shell printed anything.
        UI.awaitConsole();
    }

    @Test
    public void manageAccessAsksTheClientToEditTheAclOfAnNrpcApplication() {
        showPerspective("menus.stubs.notesPerspective");
        action("manageAccess").run();
        // The & in the URL's query arrives escaped as &amp;, and the trailing -> 0 shows the
        // dispatcher parsed the text as a request holding one element.
        UI.awaitConsole("[dispatcher] postMessage <request><editAcl nrpcUrl=\"nrpc:///Mail/inbox.nsf?OpenDatabase&amp;Login\">"
                + "</editAcl></request> -> 0");
    }

    @Test
    public void manageAccessReportsOtherApplicationsNoApplicationAndRefusals() throws Exception {
        showPerspective("menus.stubs.webPerspective");
        // The web perspective gives a MessageDialog titled with the product name and the
        // str.not.notes.ca.msg text, not an error.
        assertEquals("MessageDialog: " + MenusPlugin.getResourceString("str.client.common.productname") + " | "
                + MenusPlugin.getResourceString("str.not.notes.ca.msg"), UI.dialogOf(() -> action("manageAccess").run()));
        showPerspective("org.eclipse.ui.resourcePerspective");
        // The resource perspective yields no application, which is reported with the same error
        // dialog as a refused request.
        assertEquals(ACL_ERROR, UI.dialogOf(() -> action("manageAccess").run()));
        // Off the UI thread there is no active window, so no application either.
        assertNull(CompletableFuture.supplyAsync(() -> CompAppUtil.getAppUrl(null)).get());
        showPerspective("menus.stubs.notesPerspective");
        // With ranking Integer.MAX_VALUE, a lookup by the IDispatcherService class picks this
        // lambda, which answers 1 to every request, ahead of the dispatcher registered with no
        // ranking.
        ServiceRegistration<IDispatcherService> refusing = MenusPlugin.getDefault().getContext().registerService(
                IDispatcherService.class, request -> 1,
                FrameworkUtil.asDictionary(Map.of(Constants.SERVICE_RANKING, Integer.MAX_VALUE)));
        try {
            assertEquals(ACL_ERROR, UI.dialogOf(() -> action("manageAccess").run()));
        } finally {
            // Unregistering in finally restores the default dispatcher for later tests even if the
            // assertion fails.
            refusing.unregister();
        }
        // The refusing lambda prints nothing, so any line here would mean a request reached the
        // default dispatcher during this test.
        UI.awaitConsole();
    }
}
