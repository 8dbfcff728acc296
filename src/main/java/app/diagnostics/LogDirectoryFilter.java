/*
 * A FileFilter that accepts only directories named logs in any letter case, such as Logs or LOGS.
 */
package app.diagnostics;

import java.io.File;
import java.io.FileFilter;

/**
 * Accepts directories named "logs", ignoring case.
 */
public final class LogDirectoryFilter implements FileFilter {

    @Override
    public boolean accept(File child) {
        return child.isDirectory() && child.getName().equalsIgnoreCase("logs");
    }
}
