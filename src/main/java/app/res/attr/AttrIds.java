package app.res.attr;

/**
 * Inline-valued fields are compile-time constants, so they are copied into the classes that use
 * them. Changing one only takes effect after those callers are recompiled.
 */
public final class AttrIds {

    /** Alpha level of the view. */
    public static final int alpha = 2130968629;

    /** Default coordinator layout style. */
    public static final int coordinatorLayoutStyle;

    /** Font family reference. */
    public static final int font = 2130969128;

    /** Font provider authority. */
    public static final int fontProviderAuthority = 2130969130;

    /** Font provider certificate. */
    public static final int fontProviderCerts = 2130969131;

    /** Font provider fetch strategy. */
    public static final int fontProviderFetchStrategy = 2130969133;

    /** Font provider fetch timeout. */
    public static final int fontProviderFetchTimeout = 2130969134;

    /** Font provider package. */
    public static final int fontProviderPackage = 2130969135;

    /** Font provider query. */
    public static final int fontProviderQuery = 2130969136;

    /** Font style. */
    public static final int fontStyle = 2130969138;

    /** Variable font settings. */
    public static final int fontVariationSettings = 2130969139;

    /** Font weight. */
    public static final int fontWeight = 2130969140;

    /** Keyline positions. */
    public static final int keylines = 2130969241;

    /** Anchor position. */
    public static final int layout_anchor = 2130969258;

    /** Anchor gravity. */
    public static final int layout_anchorGravity = 2130969259;

    /** Layout behavior. */
    public static final int layout_behavior = 2130969260;

    /** Dodge inset edges. */
    public static final int layout_dodgeInsetEdges = 2130969305;

    /** Inset edge. */
    public static final int layout_insetEdge = 2130969314;

    /** Keyline position. */
    public static final int layout_keyline = 2130969315;

    /** Status bar background. */
    public static final int statusBarBackground = 2130969754;

    /** TrueType collection index. */
    public static final int ttcIndex = 2130969952;

    static {
        // Assigned in the static block, so unlike the other fields it is not a constant
        // expression. It cannot be a switch case label or an annotation value, and callers read it
        // when the class initializes.
        coordinatorLayoutStyle = 2130968918;
    }
}
