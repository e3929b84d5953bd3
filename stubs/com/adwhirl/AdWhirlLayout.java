/*
 * Stand-in for the AdWhirl ad banner, an ad service that no package registry serves. It is an
 * empty layout view with only the constructor that BaseActivity calls: it loads and shows no ads
 * and makes no network call.
 */
package com.adwhirl;

import android.app.Activity;
import android.widget.RelativeLayout;

public class AdWhirlLayout extends RelativeLayout {

	public AdWhirlLayout(Activity activity, String appKey, Object config) {
		super(activity);
	}
}
