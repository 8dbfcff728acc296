package app.ui.compose2;

/**
 * Lambda for labeled content with badge
 */
public final class ComposeLabelLambda implements Cc.p_2 {
    public final String text;
    /**
     * Forwarded boxed, so this class never unboxes it.
     */
    public final Integer icon;
    public final BadgeColors style;
    public final int changedBits;
    public final int changedBits2;

    /**
     * Both bit sets are kept, but only the first is adjusted before use.
     */
    public ComposeLabelLambda(String text, Integer icon, BadgeColors style, int changedBits, int changedBits2) {
        this.text = text;
        this.icon = icon;
        this.style = style;
        this.changedBits = changedBits;
        this.changedBits2 = changedBits2;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        K0.k_2 composer = (K0.k_2) p1;
        ((Integer) p2).intValue();

        // Bit 0 is forced on, so 4 becomes 5. changedBits2 passes unchanged.
        int changedFlag = Id.H_2.t(changedBits | 1);
        BadgeColors localStyle = this.style;
        int totalSize = this.changedBits2;

        ItemListKt.LabelWithBadge(text, icon, localStyle, composer, changedFlag, totalSize);

        return oc.E_2.a;
    }
}
