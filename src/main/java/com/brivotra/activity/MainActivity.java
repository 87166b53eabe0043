package com.brivotra.activity;

import android.app.Activity;

/*
 * The app's main screen; its content is not part of this code.
 */
public class MainActivity extends Activity {
}
