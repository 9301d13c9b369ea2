/*
 * Reads one attribute from the platform Animation_Activity style and returns the resource id it
 * refers to. It returns -1 when the attribute holds none.
 */
package app.shared;

import android.content.Context;
import android.content.res.TypedArray;

public abstract class ThemeAttributeResolver {

	public static int resolveThemeResourceId(Context context, int attrId) {
		int[] attrs = new int[1];
		attrs[0] = attrId;
		TypedArray ta = context.obtainStyledAttributes(android.R.style.Animation_Activity, attrs);
		int result = ta.getResourceId(0, -1);
		ta.recycle();
		return result;
	}
}
