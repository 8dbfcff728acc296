/*
 * Captures every argument of a BottomSheetPanel call so the panel can be run again later with a
 * new composer. invoke forwards all stored values unchanged and returns oc.E_2.a. Its second
 * argument is ignored.
 */
package app.bottomsheet;

public final class SheetContentLambda implements Cc.p_2 {
    public final S0.b_2 sheetContent;
    public final androidx.compose.ui.e_2 modifier;
    public final BottomSheetScaffoldState scaffoldState;
    public final S0.b_2 sheetHeader;
    public final int sheetStyle;
    public final boolean sheetGesturesEnabled;
    public final w0.a_2 sheetShape;
    public final float sheetElevation;
    public final long sheetContainerColor;
    public final long sheetContentColor;
    public final float sheetPeekHeight;
    public final androidx.compose.ui.e_2 contentModifier;
    public final long containerColor;
    public final long contentColor;
    public final S0.b_2 content;
    /**
     * changed and changed1 are the two flag words handed to BottomSheetPanel, while defaults is
     * forwarded as is.
     */
    public final int changed;
    public final int changed1;
    public final int defaults;

    public SheetContentLambda(S0.b_2 sheetContent, androidx.compose.ui.e_2 modifier, BottomSheetScaffoldState scaffoldState, S0.b_2 sheetHeader, int sheetStyle, boolean sheetGesturesEnabled, w0.a_2 sheetShape, float sheetElevation, long sheetContainerColor, long sheetContentColor, float sheetPeekHeight, androidx.compose.ui.e_2 contentModifier, long containerColor, long contentColor, S0.b_2 content, int changed, int changed1, int defaults) {
        this.sheetContent = sheetContent;
        this.modifier = modifier;
        this.scaffoldState = scaffoldState;
        this.sheetHeader = sheetHeader;
        this.sheetStyle = sheetStyle;
        this.sheetGesturesEnabled = sheetGesturesEnabled;
        this.sheetShape = sheetShape;
        this.sheetElevation = sheetElevation;
        this.sheetContainerColor = sheetContainerColor;
        this.sheetContentColor = sheetContentColor;
        this.sheetPeekHeight = sheetPeekHeight;
        this.contentModifier = contentModifier;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.content = content;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object force) {
        // Only the first flag word gets its lowest bit forced on before going through Id.H_2.t.
        // changed1 passes through the same call without that bit.
        int changedFlags = Id.H_2.t(this.changed | 1);
        int changedFlags1 = Id.H_2.t(this.changed1);
        // The argument order must match BottomSheetPanel's parameters exactly. Neighbours share
        // types (three S0.b_2, two modifiers, two floats, four long colours), so a swap would
        // still compile but pass the wrong value.
        BottomSheetScaffoldKt.BottomSheetPanel(this.sheetContent, this.modifier, this.scaffoldState, this.sheetHeader, this.sheetStyle, this.sheetGesturesEnabled, this.sheetShape, this.sheetElevation, this.sheetContainerColor, this.sheetContentColor, this.sheetPeekHeight, this.contentModifier, this.containerColor, this.contentColor, this.content, (K0.k_2) composer, changedFlags, changedFlags1, this.defaults);
        return oc.E_2.a;
    }
}
