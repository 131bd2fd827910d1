/*
 * Translates workbench command IDs into the numeric codes that the Notes back end executes. Each
 * public constant is a command ID string as the workbench reports it. The static initializer fills
 * the shared notesCommandMap with one entry per mapped ID, holding the code as a decimal string.
 * SimpleNotesAction.execute looks up the ID of the command it receives here and parses the value
 * with Integer.parseInt, so each value has to be a decimal that fits in an int. An ID without an
 * entry makes that handler log at FINEST and return without sending anything.
 */
package com.ibm.workplace.notes.menus.actions;

import java.util.HashMap;

/**
 * Declared final and holds only static members, so it is used purely through its constants and its
 * map.
 */
public final class NotesCommandMap {
	
	/**
	 * Each constant's value must match the command ID the workbench reports character for
	 * character, because lookups use String.equals; a change in spelling or case means the command
	 * is no longer found.
	 */
	public final static String OPEN_DATABASE_COMMAND_ID = "com.ibm.workplace.notes.commands.openDatabase"; //$NON-NLS-1$
	public final static String NEW_DATABASE_COMMAND_ID = "com.ibm.workplace.notes.commands.newDatabase"; //$NON-NLS-1$
	public final static String SAVE_COMMAND_ID = "com.ibm.workplace.notes.commands.save"; //$NON-NLS-1$
	public final static String DELETE_COMMAND_ID = "com.ibm.workplace.notes.commands.delete"; //$NON-NLS-1$
	public final static String INSERT_COMMAND_ID = "com.ibm.workplace.notes.commands.insert"; //$NON-NLS-1$
	public final static String UNDO_COMMAND_ID = "com.ibm.workplace.notes.commands.undo"; //$NON-NLS-1$
	public final static String CUT_COMMAND_ID = "com.ibm.workplace.notes.commands.cut"; //$NON-NLS-1$
	public final static String COPY_COMMAND_ID = "com.ibm.workplace.notes.commands.copy"; //$NON-NLS-1$
	public final static String PASTE_COMMAND_ID = "com.ibm.workplace.notes.commands.paste"; //$NON-NLS-1$
	public final static String SELECTALL_COMMAND_ID = "com.ibm.workplace.notes.commands.selectAll"; //$NON-NLS-1$
	public final static String DESELECTALL_COMMAND_ID = "com.ibm.workplace.notes.commands.deselectAll"; //$NON-NLS-1$
	public final static String FIND_COMMAND_ID = "com.ibm.workplace.notes.commands.find"; //$NON-NLS-1$
	public final static String FINDNEXT_COMMAND_ID = "com.ibm.workplace.notes.commands.findNext"; //$NON-NLS-1$
	public final static String PRINT_COMMAND_ID = "com.ibm.workplace.notes.commands.print"; //$NON-NLS-1$
	public final static String COMPOSE_COMMAND_ID = "com.ibm.workplace.notes.commands.composeMail"; //$NON-NLS-1$
	/**
	 * EXIT_COMMAND_ID, like CENTER_CARET_COMMAND_ID, OPEN_URL_COMMAND_ID and
	 * CYCLE_NEXT_COMMAND_ID, gets no entry in notesCommandMap, so SimpleNotesAction returns null
	 * for these IDs without posting anything.
	 */
	public final static String EXIT_COMMAND_ID = "com.ibm.workplace.notes.commands.exitNotes"; //$NON-NLS-1$
	public final static String OPEN_EDIT_COMMAND_ID = "com.ibm.workplace.notes.commands.openEdit"; //$NON-NLS-1$
	public final static String CENTER_CARET_COMMAND_ID = "com.ibm.workplace.notes.commands.centerCaret"; //$NON-NLS-1$
	public final static String RULER_COMMAND_ID = "com.ibm.workplace.notes.commands.ruler"; //$NON-NLS-1$
	public final static String OPEN_URL_COMMAND_ID = "com.ibm.workplace.notes.commands.urlOpen"; //$NON-NLS-1$
	public final static String TEXT_INFO_COMMAND_ID = "com.ibm.workplace.notes.commands.textInfoBox"; //$NON-NLS-1$
	public final static String NORMAL_FONT_COMMAND_ID = "com.ibm.workplace.notes.commands.normal"; //$NON-NLS-1$	
	public final static String NORMAL_BOLD_COMMAND_ID = "com.ibm.workplace.notes.commands.bold"; //$NON-NLS-1$
	public final static String NORMAL_ITALIC_COMMAND_ID = "com.ibm.workplace.notes.commands.italic"; //$NON-NLS-1$
	public final static String NORMAL_UNDERLINE_COMMAND_ID = "com.ibm.workplace.notes.commands.underline"; //$NON-NLS-1$
	public final static String ENLARGE_FONT_COMMAND_ID = "com.ibm.workplace.notes.commands.enlargeFont"; //$NON-NLS-1$
	public final static String INDENT_FIRST_COMMAND_ID = "com.ibm.workplace.notes.commands.indentFirst"; //$NON-NLS-1$
	public final static String INDENT_REMAINING_COMMAND_ID = "com.ibm.workplace.notes.commands.IndentRemaining"; //$NON-NLS-1$
	public final static String OUTDENT_FIRST_COMMAND_ID = "com.ibm.workplace.notes.commands.outdentFirst"; //$NON-NLS-1$
	public final static String OUTDENT_REMAINING_COMMAND_ID = "com.ibm.workplace.notes.commands.outdentRemaining"; //$NON-NLS-1$
	public final static String CYCLE_NEXT_COMMAND_ID = "com.ibm.workplace.notes.commands.cycleNext"; //$NON-NLS-1$
	public final static String REFRESH_COMMAND_ID = "com.ibm.workplace.notes.commands.refresh"; //$NON-NLS-1$
	public final static String RETURN_COMMAND_ID = "com.ibm.workplace.notes.commands.return"; //$NON-NLS-1$
	public final static String REFRESH2_COMMAND_ID = "com.ibm.workplace.notes.commands.refresh2"; //$NON-NLS-1$
	public final static String NEXT_UNREAD_COMMAND_ID = "com.ibm.workplace.notes.commands.nextUnread"; //$NON-NLS-1$
	public final static String PREVIOUS_UNREAD_COMMAND_ID = "com.ibm.workplace.notes.commands.previousUnread"; //$NON-NLS-1$
	public final static String NEXT_SELECTED_COMMAND_ID = "com.ibm.workplace.notes.commands.nextSelected"; //$NON-NLS-1$
	public final static String PREVIOUS_SELECTED_COMMAND_ID = "com.ibm.workplace.notes.commands.previousSelected"; //$NON-NLS-1$
	public final static String CLOSE_COMMAND_ID = "com.ibm.workplace.notes.commands.close"; //$NON-NLS-1$
	public final static String HELP_COMMAND_ID = "com.ibm.workplace.notes.commands.help"; //$NON-NLS-1$
	public final static String CTRL_BREAK_COMMAND_ID = "com.ibm.workplace.notes.commands.controlBreak"; //$NON-NLS-1$
	/**
	 * The IDs under the global.commands prefix get no special treatment from the prefix itself;
	 * the isglobal parameter is added by SimpleNotesAction on its default route for any mapped ID.
	 */
	public final static String SWITCH_LOCATION_COMMAND_ID = "com.ibm.workplace.notes.global.commands.switchLocation"; //$NON-NLS-1$
	public final static String MANAGE_LOCATION_COMMAND_ID = "com.ibm.workplace.notes.global.commands.manageLocation"; //$NON-NLS-1$
	public final static String USER_SECURITY_COMMAND_ID = "com.ibm.workplace.notes.global.commands.userSecurity"; //$NON-NLS-1$
	public final static String LOCK_ID_COMMAND_ID = "com.ibm.notes.commands.lockId"; //$NON-NLS-1$
	public final static String SWITCH_ID_COMMAND_ID = "com.ibm.workplace.notes.global.commands.switchId"; //$NON-NLS-1$
    public final static String SEND_RECEIVE_MAIL_COMMAND_ID = "com.ibm.workplace.notes.global.commands.sendReceiveMail"; //$NON-NLS-1$
    public final static String REPLICATE_ALL_COMMAND_ID = "com.ibm.workplace.notes.global.commands.replicateall"; //$NON-NLS-1$
    /**
     * The COMMON_CMD_ names follow a different naming pattern but play the same role as the
     * *_COMMAND_ID constants: they are keys into notesCommandMap.
     */
    public final static String COMMON_CMD_REBUILD_VIEW_INDEX = "com.ibm.workplace.notes.commands.rebuildindex"; //$NON-NLS-1$
    public final static String COMMON_CMD_REBUILD_ALLVIEW_INDEX = "com.ibm.workplace.notes.commands.rebuildallindex"; //$NON-NLS-1$
    public final static String COMMON_CMD_EXPANDALL = "com.ibm.workplace.notes.commands.expandAll"; //$NON-NLS-1$
    public final static String COMMON_CMD_COLLAPSEALL = "com.ibm.workplace.notes.commands.collapseAll"; //$NON-NLS-1$
    public final static String COMMON_CMD_EXPAND_SELECTED_LEVEL = "com.ibm.workplace.notes.commands.expandSelectedLevel"; //$NON-NLS-1$
    public final static String COMMON_CMD_EXPAND_SELECTED_AND_CHILDREN ="com.ibm.workplace.notes.commands.expandSelectedAndChildren"; //$NON-NLS-1$
    public final static String COMMON_CMD_COLLAPSE_SELECTED_LEVEL = "com.ibm.workplace.notes.commands.collapseSelectedLevel"; //$NON-NLS-1$
    public final static String SWITCH_USER_COMMAND_ID = "com.ibm.workplace.notes.commands.switchUser"; //$NON-NLS-1$

    /**
     * Raw, public and mutable: keys are command ID strings and values are decimal strings. Any
     * code can put or remove entries, and a later put for an existing key replaces its code.
     * HashMap does no locking of its own, so a write made after class initialization is not
     * coordinated with readers by this class.
     */
    public static HashMap notesCommandMap = new HashMap();
	
	static {
		// Runs once when the class is initialized, so the map is filled before any code reads it
		// through this class. Codes are stored as strings and converted at lookup. For example,
		// "1073872898" parses to the int 1073872898, which is below Integer.MAX_VALUE
		// (2147483647). A code above that limit would throw NumberFormatException when execute
		// runs.
		notesCommandMap.put(OPEN_DATABASE_COMMAND_ID, "1073872898"); //$NON-NLS-1$
		notesCommandMap.put(NEW_DATABASE_COMMAND_ID, "1073872904"); //$NON-NLS-1$
		notesCommandMap.put(SAVE_COMMAND_ID, "1610612747"); //$NON-NLS-1$
		notesCommandMap.put(DELETE_COMMAND_ID, "1610612741"); //$NON-NLS-1$
		notesCommandMap.put(INSERT_COMMAND_ID, "1610743988"); //$NON-NLS-1$
		notesCommandMap.put(UNDO_COMMAND_ID, "1073889285"); //$NON-NLS-1$
		notesCommandMap.put(CUT_COMMAND_ID, "1610612737"); //$NON-NLS-1$
		notesCommandMap.put(COPY_COMMAND_ID, "1610612738"); //$NON-NLS-1$
		notesCommandMap.put(PASTE_COMMAND_ID, "1610612739"); //$NON-NLS-1$
		notesCommandMap.put(SELECTALL_COMMAND_ID, "1610612742"); //$NON-NLS-1$
		notesCommandMap.put(DESELECTALL_COMMAND_ID, "1610612743"); //$NON-NLS-1$
		notesCommandMap.put(FIND_COMMAND_ID, "1610612746"); //$NON-NLS-1$
		notesCommandMap.put(FINDNEXT_COMMAND_ID, "1610612744"); //$NON-NLS-1$
		notesCommandMap.put(PRINT_COMMAND_ID, "1610612759"); //$NON-NLS-1$
		notesCommandMap.put(COMPOSE_COMMAND_ID, "1610612773"); //$NON-NLS-1$
		notesCommandMap.put(OPEN_EDIT_COMMAND_ID, "1610612842"); //$NON-NLS-1$
		notesCommandMap.put(RULER_COMMAND_ID, "1074479142"); //$NON-NLS-1$
		notesCommandMap.put(TEXT_INFO_COMMAND_ID, "1074921473"); //$NON-NLS-1$
		notesCommandMap.put(NORMAL_FONT_COMMAND_ID, "1074921491"); //$NON-NLS-1$
		notesCommandMap.put(NORMAL_BOLD_COMMAND_ID, "1610694663"); //$NON-NLS-1$
		notesCommandMap.put(NORMAL_ITALIC_COMMAND_ID, "1610694664"); //$NON-NLS-1$
		notesCommandMap.put(NORMAL_UNDERLINE_COMMAND_ID, "1610694665"); //$NON-NLS-1$
		notesCommandMap.put(ENLARGE_FONT_COMMAND_ID, "1074921488"); //$NON-NLS-1$
		notesCommandMap.put(INDENT_FIRST_COMMAND_ID, "1074921479"); //$NON-NLS-1$
		notesCommandMap.put(OUTDENT_FIRST_COMMAND_ID, "1074921485"); //$NON-NLS-1$
		notesCommandMap.put(INDENT_REMAINING_COMMAND_ID, "1074921480"); //$NON-NLS-1$
		notesCommandMap.put(OUTDENT_REMAINING_COMMAND_ID, "1074921481"); //$NON-NLS-1$
		notesCommandMap.put(REFRESH_COMMAND_ID, "1610612787"); //$NON-NLS-1$
		notesCommandMap.put(RETURN_COMMAND_ID, "1610743829"); //$NON-NLS-1$
		// REFRESH_COMMAND_ID and REFRESH2_COMMAND_ID both map to 1610612787, so two workbench
		// commands run the same back-end code; keys must be unique but values need not be.
		notesCommandMap.put(REFRESH2_COMMAND_ID, "1610612787"); //$NON-NLS-1$
		notesCommandMap.put(NEXT_UNREAD_COMMAND_ID, "1610612767"); //$NON-NLS-1$
		notesCommandMap.put(PREVIOUS_UNREAD_COMMAND_ID, "1610612768"); //$NON-NLS-1$
		notesCommandMap.put(NEXT_SELECTED_COMMAND_ID, "1610612763"); //$NON-NLS-1$
		notesCommandMap.put(PREVIOUS_SELECTED_COMMAND_ID, "1610612764"); //$NON-NLS-1$
		// The only five-digit code in the table; it is parsed and dispatched exactly like the
		// others.
		notesCommandMap.put(CLOSE_COMMAND_ID, "61536"); //$NON-NLS-1$		
		notesCommandMap.put(HELP_COMMAND_ID, "1073872964"); //$NON-NLS-1$
		notesCommandMap.put(CTRL_BREAK_COMMAND_ID, "1610743992"); //$NON-NLS-1$
		// The order of the put calls has no effect: HashMap keeps no insertion order and lookups
		// go by key only.
		notesCommandMap.put(SWITCH_USER_COMMAND_ID, "1610612866"); //$NON-NLS-1$
		notesCommandMap.put(SWITCH_LOCATION_COMMAND_ID, "1073872953"); //$NON-NLS-1$
		notesCommandMap.put(MANAGE_LOCATION_COMMAND_ID, "1073872952"); //$NON-NLS-1$
		notesCommandMap.put(USER_SECURITY_COMMAND_ID, "1073872989"); //$NON-NLS-1$
		notesCommandMap.put(LOCK_ID_COMMAND_ID, "1073872944"); //$NON-NLS-1$
		notesCommandMap.put(SWITCH_ID_COMMAND_ID, "1073872918"); //$NON-NLS-1$
        notesCommandMap.put(SEND_RECEIVE_MAIL_COMMAND_ID, "1073873012"); //$NON-NLS-1$
        notesCommandMap.put(REPLICATE_ALL_COMMAND_ID, "1073873013"); //$NON-NLS-1$
		notesCommandMap.put(COMMON_CMD_REBUILD_VIEW_INDEX, "1610743994"); //$NON-NLS-1$
		notesCommandMap.put(COMMON_CMD_REBUILD_ALLVIEW_INDEX, "1610743995"); //$NON-NLS-1$
        notesCommandMap.put(COMMON_CMD_EXPANDALL,"1610612818"); //$NON-NLS-1$
        notesCommandMap.put(COMMON_CMD_EXPAND_SELECTED_LEVEL,"1610612816"); //$NON-NLS-1$
        notesCommandMap.put(COMMON_CMD_EXPAND_SELECTED_AND_CHILDREN,"1610612820"); //$NON-NLS-1$
        notesCommandMap.put(COMMON_CMD_COLLAPSEALL,"1610612819"); //$NON-NLS-1$
        notesCommandMap.put(COMMON_CMD_COLLAPSE_SELECTED_LEVEL,"1610612817"); //$NON-NLS-1$
    }

}
