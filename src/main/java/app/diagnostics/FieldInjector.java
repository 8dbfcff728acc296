/*
 * Reads and swaps a view's field by reflection, finding it by declared type rather than by name.
 * findFieldOfType does the lookup, getFieldValueOfType reads through it, and replaceFieldValue
 * reads the old value, writes the replacement and returns the old value.
 */
package app.diagnostics;

import android.view.View;

import app.errors.ErrorReporter;

import java.lang.reflect.Field;

public final class FieldInjector {

    public static <T, S extends T> T replaceFieldValue(View holder, Class<T> type, S replacement) {
        try {
            Object previous = null;
            previous = getFieldValueOfType(type, holder);
            Field field = findFieldOfType(type, holder);
            // With no matching field, previous is already null, so a caller cannot tell this case
            // from a field that held null or from a failure.
            if (field == null) {
                return (T) previous;
            }

            field.setAccessible(true);
            try {
                field.set(holder, replacement);
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }

            return (T) previous;
        } catch (Exception e) {
            String msg = "While instrumenting:";
            String tag = "Reflection";
            // Any failure is reported under the Reflection tag and swallowed, and null is
            // returned.
            ErrorReporter.reportTagged(e, tag, msg);
            return null;
        }
    }

    public static Field findFieldOfType(Class target, Object owner) {
        // Attempts to find the field in all the object hierarchy

        Class type = owner.getClass();

        // Walks from the runtime class up through its superclasses, so a subclass field wins over
        // an inherited one. Matching uses exact type equality, so a field declared as a supertype
        // or interface of target is skipped.
        while (type != null) {
            for (Field field : type.getDeclaredFields()) {
                if (field.getType().equals(target)) {
                    return field;
                }
            }
            type = type.getSuperclass();
        }
        return null;
    }

    public static Object getFieldValueOfType(Class fieldType, Object ownerInstance) {
        Field field = findFieldOfType(fieldType, ownerInstance);
        if (field == null) {

            return null;
        } else {
            field.setAccessible(true);
            try {
                return field.get(ownerInstance);
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }
    }

}
