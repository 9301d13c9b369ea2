/*
 * Queries the PackageManager about the app's own activities. One method lists the component names
 * of real activities, leaving aliases out. The other reports whether a named component counts as
 * enabled. That check reads the component's enabled setting first and falls back to the manifest
 * entry's flag only when the setting is neither enabled nor disabled.
 */
package app.shared;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.ComponentInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import io.flutter.Log;
import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public abstract class IconChangerComponents {

	/**
	 * Returns a ComponentName for each non-alias activity in the app's package, disabled ones
	 * included. If the package lookup fails, the returned list is empty.
	 */
	public static ArrayList<ComponentName> listActivityComponents(Context context) {
		Intrinsics.checkNotNullParameter(context, "context");
		String packageName = context.getPackageName();
		PackageManager pm = context.getPackageManager();
		ArrayList<ComponentName> out = new ArrayList<ComponentName>();
		try {
			// GET_DISABLED_COMPONENTS makes disabled entries appear as well, so the result does
			// not depend on current enabled state.
			ActivityInfo[] activities = pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES | PackageManager.GET_DISABLED_COMPONENTS).activities;
			Intrinsics.checkNotNull(activities);
			for (ActivityInfo activity : activities) {
				Log.d("IconChangerGetComps", activity.name.toString());
				// Only real activities, not aliases
				if (activity.targetActivity == null) {
					out.add(new ComponentName(packageName, activity.name));
				}
			}
		} catch (PackageManager.NameNotFoundException e) {
			// Package not found: return what was collected.
		}

		return out;
	}

	/**
	 * Returns true for COMPONENT_ENABLED_STATE_ENABLED and false for
	 * COMPONENT_ENABLED_STATE_DISABLED. Any other state, such as the default, is settled by the
	 * matching activity's isEnabled flag. It is false when no activity has that name or when the
	 * package lookup fails.
	 */
	public static boolean isComponentEnabled(PackageManager pm, String packageName, String targetComponentName) {
		int state = pm.getComponentEnabledSetting(new ComponentName(packageName, targetComponentName));
		boolean enabled = true;
		if (state != PackageManager.COMPONENT_ENABLED_STATE_ENABLED) {
			if (state != PackageManager.COMPONENT_ENABLED_STATE_DISABLED) {
				// Otherwise use the enabled flag of the matching activity entry.
				try {
					PackageInfo info = pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES | PackageManager.GET_DISABLED_COMPONENTS);
					ArrayList<ComponentInfo> components = new ArrayList<ComponentInfo>();
					ActivityInfo[] activities = info.activities;
					if (activities != null) {
						// activities is null when the package declares none; the list then stays
						// empty and the loop finds no match.
						components.addAll(ArraysKt.asList(activities));
					}
					for (ComponentInfo component : components) {
						if (Intrinsics.areEqual(component.name, targetComponentName)) {
							return component.isEnabled();
						}
					}
				} catch (PackageManager.NameNotFoundException e) {
				}
			}
			// Reached for the DISABLED state, when no activity name matches, and after a lookup
			// failure.
			enabled = false;
		}
		return enabled;
	}

}
