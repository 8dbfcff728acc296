/*
 * Supplier that builds a new BottomSheetState on every invoke from the stored initial position,
 * animation spec and confirmation callback. It then sets the stored density on the state before
 * returning it.
 */
package app.bottomsheet;

public final class SheetStateFactory implements Cc.a_2 {
    public final SheetPosition initialPosition;
    public final Y1.c_2 density;
    public final i0.l_2 animationSpec;
    public final Cc.l_2 confirmValueChange;

    public SheetStateFactory(SheetPosition initialPosition, Y1.c_2 density, i0.l_2 animationSpec, Cc.l_2 confirmValueChange) {
        this.initialPosition = initialPosition;
        this.density = density;
        this.animationSpec = animationSpec;
        this.confirmValueChange = confirmValueChange;
    }

    @Override
    public final Object invoke() {
        BottomSheetState state = new BottomSheetState(this.initialPosition, this.animationSpec, this.confirmValueChange);
        // Density is not a constructor argument, so it is assigned on the new object before the
        // object is handed out.
        state.density = this.density;
        return state;
    }
}
