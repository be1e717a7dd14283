package com.dallevel.marketing;

import android.app.Activity;
import android.os.Bundle;

/**
 * Declares no layout or behavior of its own and only calls through to the base onCreate.
 */
public class ActivityChartBoost extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		/*
		 * This is an empty activity that can be used for load other ads like chartBoost
		 */
	}
}
