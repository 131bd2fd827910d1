package com.ibm.workplace.notes.menus;

import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.logging.Logger;

/**
 * Simple logger used by the bundle
 * 
 */
public class NotesMenusLogger {
    // Package name
    private static final String PKG = NotesMenusLogger.class.getPackage()
            .getName();
    // Log Resources bundle
    private static final String LOG_RB = PKG + "." +
            PKG.substring(PKG.lastIndexOf('.') + 1);

    // Logger instance
    private static final Logger _logger = Logger.getLogger(PKG, LOG_RB);

    // No instances
    private NotesMenusLogger() {
    }

    /**
     * 
     * @return Logger
     */
    public static final Logger get() {
        return _logger;
    }

    /**
     * Access localized resource string
     * 
     * @param key
     * @return
     */
    public static String getResourceString(String key) {
        // Uses the bundle the logger was created with: the package name plus its last segment,
        // here com.ibm.workplace.notes.menus.menus. A missing key returns the key itself.
        ResourceBundle bundle = NotesMenusLogger.get().getResourceBundle();

        try {
            return (bundle != null) ? bundle.getString(key) : key;
        } catch (MissingResourceException e) {
            return key;
        }
    }
}
