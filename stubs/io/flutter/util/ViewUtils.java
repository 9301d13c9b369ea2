// Stand-in for the Flutter engine's ViewUtils: view visiting and class checks.
package io.flutter.util;

import android.view.View;

/**
 * Tests only the given view itself, visiting no children.
 */
public final class ViewUtils {

    public interface ViewVisitor {
        boolean run(View view);
    }

    /** Whether the view is an instance of one of the classes. */
    public static boolean b(Class[] classes, View view) {
        for (Class type : classes) {
            if (type.isInstance(view)) {
                return true;
            }
        }
        return false;
    }
}
