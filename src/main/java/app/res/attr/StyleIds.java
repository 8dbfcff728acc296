package app.res.attr;

/**
 * Inline values are compile-time constants and get copied into every caller. Those callers must be
 * recompiled after a value changes.
 */
public final class StyleIds {

    /** Notification text appearance. */
    public static final int TextAppearance_Compat_Notification = 2131952192;

    /** Notification info text appearance. */
    public static final int TextAppearance_Compat_Notification_Info = 2131952193;

    /** Notification line 2 text appearance. */
    public static final int TextAppearance_Compat_Notification_Line2 = 2131952195;

    /** Notification time text appearance. */
    public static final int TextAppearance_Compat_Notification_Time = 2131952198;

    /** Notification title text appearance. */
    public static final int TextAppearance_Compat_Notification_Title = 2131952200;

    /** Notification action container widget. */
    public static final int Widget_Compat_NotificationActionContainer = 2131952589;

    /** Notification action text widget. */
    public static final int Widget_Compat_NotificationActionText = 2131952590;

    /** Support coordinator layout widget. */
    public static final int Widget_Support_CoordinatorLayout;

    static {
        // Set here, so this field is not a constant expression and cannot serve as a switch case
        // label. Callers read it at class initialization.
        Widget_Support_CoordinatorLayout = 2131952899;
    }
}
