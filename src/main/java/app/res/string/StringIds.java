package app.res.string;

/**
 * Inline-valued fields are copied into callers at compile time. Changing one requires recompiling
 * those callers.
 */
public final class StringIds {

    /** Label for a value that is not set. */
    public static final int not_set;

    /** Copy action label. */
    public static final int copy = 2131886281;

    /** Expand button title. */
    public static final int expand_button_title = 2131886494;

    /** Message after a preference is copied. */
    public static final int preference_copied = 2131887030;

    /** Summary for a collapsed preference list. */
    public static final int summary_collapsed_preference_list = 2131887208;

    /** Toggle switch off state. */
    public static final int v7_preference_off = 2131887303;

    /** Toggle switch on state. */
    public static final int v7_preference_on = 2131887304;

    static {
        // Assigned here, so not_set is read at runtime and cannot be a switch label.
        not_set = 2131886950;
    }
}
