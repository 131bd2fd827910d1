// Stand-in for the client's composite-application UI service; the plug-in calls none of its members.
package com.ibm.rcp.portal.app.ui.service;

public class CompositeApplicationUIService {
}
