/*
 * Captures text, an optional icon and BadgeColors. On invoke it passes them to
 * ItemListKt.LabelWithBadge with the composer and two int arguments.
 */
package app.ui.compose2;

/**
 * Lambda for labeled content with badge
 */
public final class ComposeLabelLambda implements kotlin.jvm.functions.Function2 {
    public final String text;
    /**
     * This is a boxed Integer, so it can hold null and is forwarded as is.
     */
    public final Integer icon;
    public final BadgeColors style;
    public final int changedBits;
    /**
     * Passed raw as LabelWithBadge's final argument, while changedBits goes through
     * updateChangedFlags first.
     */
    public final int changedBits2;

    public ComposeLabelLambda(String text, Integer icon, BadgeColors style, int changedBits, int changedBits2) {
        this.text = text;
        this.icon = icon;
        this.style = style;
        this.changedBits = changedBits;
        this.changedBits2 = changedBits2;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p1;
        ((Integer) p2).intValue();

        int changedFlag = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
        BadgeColors localStyle = this.style;
        int totalSize = this.changedBits2;

        ItemListKt.LabelWithBadge(text, icon, localStyle, composer, changedFlag, totalSize);

        return kotlin.Unit.INSTANCE;
    }
}
