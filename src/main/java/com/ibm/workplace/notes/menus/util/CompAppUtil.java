package com.ibm.workplace.notes.menus.util;

import com.ibm.rcp.topology.Navigation;
import com.ibm.rcp.topology.TopologyHandler;
import com.ibm.workplace.notes.menus.MenusPlugin;
import com.ibm.workplace.notes.menus.NotesMenusLogger;
import com.ibm.wps.app.cai.guid.GUID;
import com.ibm.wps.app.catalog.CompositeApplicationEntry;

import java.net.URL;
import java.util.Hashtable;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.eclipse.ui.IPerspectiveDescriptor;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

public class CompAppUtil
{
	/**
	 * Shared by all callers; Hashtable synchronizes each call, though a containsKey followed by
	 * get or remove is not atomic as a pair.
	 */
	private static Hashtable s_compAppMap = new Hashtable(5);

	private static Logger s_logger = NotesMenusLogger.get();

	/**
	 * Gets the URL for the composite app of this perspective.
	 * @param perspectiveId the perspective id, or null for the active perspective
	 * @return the URL, or null if none was found
	 */
	public static URL getAppUrl(String perspectiveId)
	{
		// A null id falls back to the active page's perspective; with no active window (as off
		// the UI thread), page or perspective the method returns null.
		if (perspectiveId == null)
		{
			IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
			if (window == null)
				return null;
			IWorkbenchPage page = window.getActivePage();
			if (page == null)
				return null;
			IPerspectiveDescriptor perspectiveDesc = page.getPerspective();
			if (perspectiveDesc == null)
				return null;
			perspectiveId = perspectiveDesc.getId();
		}

		// Hashtable holds no null values, so a hit here yields a non-null entry.
		if (s_compAppMap.containsKey(perspectiveId))
			return (URL) s_compAppMap.get(perspectiveId);
		
		//Look up the composite application id in our navigation model
		TopologyHandler topoHandler = MenusPlugin.getDefault().getTopologyHandler();
		// Stays null when there is no topology handler, no navigation for the perspective, or no
		// catalog entry for its application.
		URL url = null;
		if (topoHandler != null)
		{
			Navigation nav = topoHandler.getNavigation(perspectiveId);
			if (nav != null)
			{
				String appId = nav.getApplication();
				// The guard skips building the log message unless FINEST is enabled.
				if (s_logger.isLoggable(Level.FINEST))
					s_logger.log(Level.FINEST, "For perspectiveId: " + perspectiveId + ", got application id as: " + appId);
				
		        // Get the URL for this app from the CA service.
				CompositeApplicationEntry appInfo = MenusPlugin.getDefault().getCAService().getApplication(new GUID(appId));
				if (appInfo != null)
					url = appInfo.getURL();
			}
		}
		if (url != null)
			s_compAppMap.put(perspectiveId, url);
		
		return url;
	}
	
	/**
	 * Clear an entry for this perspective.
	 * @param perspective the perspective descriptor
	 */
	public static void clearEntry(IPerspectiveDescriptor perspective)
	{
		if (s_compAppMap.containsKey(perspective.getId()))
			s_compAppMap.remove(perspective.getId());
	}
	
}
