/*
 * Finds which activity alias of the app's own package is enabled. It asks the PackageManager for
 * every declared activity and tests each alias with IconChangerComponents.isComponentEnabled.
 */
package app.shared;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

import io.flutter.Log;
import kotlin.jvm.internal.Intrinsics;

public abstract class ActiveIconAlias {

	// Returns the last enabled activity alias, or null if there is none.
	public static ActivityInfo findEnabledAlias(Context context) {
		PackageManager pm = context.getPackageManager();
		ActivityInfo activity = null;

		try {
			// Disabled aliases are listed too.
			ActivityInfo[] activities = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES | PackageManager.GET_DISABLED_COMPONENTS).activities;
			Intrinsics.checkNotNull(activities);
			int len = activities.length;
			ActivityInfo found = null;

			for (int i = 0; i < len; ++i) {
				ActivityInfo candidate = activities[i];
				Log.d("IconChanger", candidate.name.toString());
				// Entries with a targetActivity are aliases, and only those are checked; plain
				// activities are skipped.
				if (candidate.targetActivity != null) {
					String packageName = context.getPackageName();
					Intrinsics.checkNotNullExpressionValue(packageName, "getPackageName(...)");
					String name = candidate.name;
					Intrinsics.checkNotNullExpressionValue(name, "name");
					if (IconChangerComponents.isComponentEnabled(pm, packageName, name)) {
						// There is no break, so a later enabled alias replaces an earlier one:
						// with aliases A and B both enabled, B is returned.
						found = candidate;
					}
				}
			}
			activity = found;
		} catch (PackageManager.NameNotFoundException e) {
			// On a lookup failure, activity is still null, and null is returned.
			e.printStackTrace();
		}

		return activity;
	}
}
