/*
 * Holds one drawable resource identifier, assigned in the static initializer.
 */
package app.res.drawable;

public final class DrawableIds {

    /** Test vector drawable. */
    public static final int abc_vector_test;

    static {
        abc_vector_test = 2131230841;
    }
}
