package com.wellanix.framework.architecture;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the app's activities: an AppCompatActivity, which ActivityStack keeps as the top
 * activity.
 */
public class BaseActivity extends AppCompatActivity {
}
