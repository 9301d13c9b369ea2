/*
 * Calls ViewGroup.suppressLayout directly on Android Q and later. On older releases it calls it
 * inside a try, and after the first NoSuchMethodError a static flag makes later calls skip it.
 */
package app.shared;

import android.os.Build;
import android.view.ViewGroup;

public abstract class ViewSuppressLayout {
    public static boolean suppressLayoutSupported = true;

	public static void setSuppressLayout(ViewGroup viewGroup, boolean suppress) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
			viewGroup.suppressLayout(suppress);
		} else if (suppressLayoutSupported) {
			try {
				viewGroup.suppressLayout(suppress);
			} catch (NoSuchMethodError e) {
				suppressLayoutSupported = false;
			}
		}
	}
}
