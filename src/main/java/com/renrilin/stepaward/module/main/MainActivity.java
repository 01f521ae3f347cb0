package com.renrilin.stepaward.module.main;

import android.app.Activity;

/**
 * The launcher: the app's home screen.
 */
public class MainActivity extends Activity {
}
