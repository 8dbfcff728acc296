package app.diagnostics;

import java.io.File;

/**
 * A Comparator that orders values ascending
 */
public final class SizeComparator extends FileUtils.SizeComparatorBase {

    /**
     * The polled files are handed to the base class.
     */
    public SizeComparator(File[] polledFiles) {
        super(polledFiles);
    }

    /**
     * Compares two values in an ascending way:
     * Returns a positive integer if file1 is greater than file2.
     * Returns 0 if file1 is equal to file2.
     * Returns a negative integer if file1 is less than file2.
     */
    @Override
    public int compare(Long file1, Long file2) {
        // Natural Long order: 100 against 250 gives a negative value. Null arguments throw
        // NullPointerException.
        return file1.compareTo(file2);
    }
}
