package com.ralrilia.geometryforall;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.support.design.widget.TextInputLayout;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.Robolectric;

/** What the screen tests do as a user would: open a screen, type, tap, read. */
final class Screens {
    /**
     * Holds only static helpers and is never instantiated.
     */
    private Screens() {
    }

    static <T extends Activity> T open(Class<T> screen) {
        // setup() runs the activity through create, start and resume, so its views exist and click
        // listeners are set before a test types or taps.
        return Robolectric.buildActivity(screen).setup().get();
    }

    static void type(Activity screen, int editTextId, String text) {
        ((EditText) screen.findViewById(editTextId)).setText(text);
    }

    static void tap(Activity screen, int viewId) {
        screen.findViewById(viewId).performClick();
    }

    /** The text of a TextView that shows on screen, or null when it or its panel is hidden. */
    static String shown(Activity screen, int textViewId) {
        TextView view = (TextView) screen.findViewById(textViewId);
        // isShown() is false when any parent is not visible, so a result inside a hidden panel
        // reads as null.
        return view.isShown() ? view.getText().toString() : null;
    }

    /** The error that a TextInputLayout shows, or null. */
    static String error(Activity screen, int inputLayoutId) {
        TextInputLayout layout = (TextInputLayout) screen.findViewById(inputLayoutId);
        // An error counts only while error display is enabled on the layout.
        CharSequence error = layout.isErrorEnabled() ? layout.getError() : null;
        return error == null ? null : error.toString();
    }

    /** Checks the texts shown by the result TextViews, in order; null for one that is hidden. */
    static void assertShown(Activity screen, int[] textViewIds, String... texts) {
        // Loops over the ids, so texts needs one entry per id; a shorter texts array throws.
        for (int i = 0; i < textViewIds.length; i++) {
            assertEquals(texts[i], shown(screen, textViewIds[i]));
        }
    }
}
