/*
 * Holds four untyped values whose meaning depends on flags. invoke casts them either to three
 * Strings and a modifier for DisplayComponents.TextBlock, or to a StopDisplay, two callbacks and a
 * Cc.l_2 value for SearchScreensKt2.SearchBar.
 */
package app.ui.compose2;

import app.pod.dialog.SearchScreensKt2;

/**
 * Composable lambda that renders either a text block or a search bar.
 */
public final class ComposeSwitchLambdaD implements Cc.p_2 {

    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    /**
     * 0 selects TextBlock and any other value selects SearchBar, so the caller must store values
     * that match the chosen branch.
     */
    public final int flags;

    public ComposeSwitchLambdaD(Object first, Object second, Object third, Object fourth, int count, int flags) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        switch (flags) {
            case 0: {
                K0.k_2 composer = (K0.k_2) p1;
                ((Integer) p2).intValue();

                String stopId = (String) first;
                String currentIndex = (String) second;
                String totalCount = (String) third;
                // The TextBlock branch computes its flag from 1 and the SearchBar branch from 7;
                // neither branch uses captured bits.
                int changedFlag = Id.H_2.t(1);

                DisplayComponents.TextBlock(stopId, currentIndex, totalCount, (androidx.compose.ui.e_2) fourth, composer, changedFlag);
                return oc.E_2.a;
            }
            default: {
                K0.k_2 composer = (K0.k_2) p1;
                ((Integer) p2).intValue();

                // Each of the four casts here throws ClassCastException if the caller stored the
                // TextBlock shapes with a nonzero flags.
                StopDisplay searchComponent = (StopDisplay) first;
                int changedFlag = Id.H_2.t(7);

                SearchScreensKt2.SearchBar(searchComponent, (Cc.a_2) second, (Cc.a_2) third, (Cc.l_2) fourth, composer, changedFlag);
                return oc.E_2.a;
            }
        }
    }
}
