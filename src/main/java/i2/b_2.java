package i2;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.ArrayList;

public final class b_2 {
    public final ArrayList<h2.e_2> a = new ArrayList<>();
    public final a_2 b = new a_2();
    public final h2.f_2 c;

    public b_2(h2.f_2 c) {
        this.c = c;
    }

    /**
     * The same record is reused, so values from an earlier call remain in any field this method
     * does not set. The measurer must be a ConstraintLayout.b_2 despite the b_3 parameter type, or
     * the cast throws ClassCastException. The return value is whatever the measurer leaves in i,
     * which starts as false.
     */
    public final boolean a(b_3 measurer, h2.e_2 widget, int layoutPass) {
        h2.e_2.a_2[] behaviours = widget.O;
        a_2 measure = this.b;
        measure.a = behaviours[0];
        measure.b = behaviours[1];
        measure.c = widget.r();
        measure.d = widget.o();
        measure.i = false;
        measure.j = layoutPass;
        boolean horizontalMatch = measure.a == h2.e_2.a_2.MATCH_CONSTRAINT;
        boolean verticalMatch = measure.b == h2.e_2.a_2.MATCH_CONSTRAINT;
        // Both sides test the same S value. For a widget with both sides MATCH_CONSTRAINT and S
        // equal to 1.5, each side becomes FIXED only where its own n entry is 4.
        boolean horizontalRatio = horizontalMatch && widget.S > 0.0F;
        boolean verticalRatio = verticalMatch && widget.S > 0.0F;
        // A ratio-driven dimension whose resolved default is 4 is handed to the measurer as fixed.
        if (horizontalRatio && widget.n[0] == 4) {
            measure.a = h2.e_2.a_2.FIXED;
        }
        if (verticalRatio && widget.n[1] == 4) {
            measure.b = h2.e_2.a_2.FIXED;
        }
        ((ConstraintLayout.b_2) measurer).b(widget, measure);
        widget.L(measure.e);
        widget.I(measure.f);
        widget.y = measure.h;
        widget.F(measure.g);
        // Clearing j after the measurer returns keeps the pass number from lingering in the shared
        // record.
        measure.j = 0;
        return measure.i;
    }

    public final void b(h2.f_2 container, int preX, int preY) {
        int savedX = container.X;
        int savedY = container.Y;
        container.X = 0;
        container.Y = 0;
        container.L(preX);
        container.I(preY);
        // Negative saved values come back as 0, so a saved -5 is restored as 0 while a saved 10
        // stays 10.
        if (savedX < 0) {
            container.X = 0;
        } else {
            container.X = savedX;
        }
        if (savedY < 0) {
            container.Y = 0;
        } else {
            container.Y = savedY;
        }
        this.c.O();
    }

    public final void c(h2.f_2 container) {
        this.a.clear();
        int size = container.n0.size();
        for (int i = 0; i < size; i++) {
            h2.e_2 widget = container.n0.get(i);
            h2.e_2.a_2[] behaviours = widget.O;
            h2.e_2.a_2 matchConstraint = h2.e_2.a_2.MATCH_CONSTRAINT;
            if (behaviours[0] == matchConstraint || behaviours[1] == matchConstraint) {
                this.a.add(widget);
            }
        }
        // Clearing the list first keeps repeated calls from duplicating entries. The collected
        // widgets keep their order in n0.
        container.p0.b = true;
    }

    /**
     * The shared record: a and b carry the two behaviours in, c and d carry the sizes in, e, f, g
     * and h are read back onto the widget, i is the returned flag, and j holds the layout pass
     * during one call.
     */
    public static final class a_2 {
        public h2.e_2.a_2 a;
        public h2.e_2.a_2 b;
        public int c;
        public int d;
        public int e;
        public int f;
        public int g;
        public boolean h;
        public boolean i;
        public int j;
    }

    /**
     * Declares no members. Method a casts this type to ConstraintLayout.b_2 before using it.
     */
    public interface b_3 {
    }
}
