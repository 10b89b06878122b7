package com.example.administrator.free_will_android.utils.base;

import android.support.v7.app.AppCompatActivity;

/**
 * Superclass of the app's screens. It does not add itself to ActivityCollector: screens that
 * belong to a flow register themselves.
 */
public class BaseActivity extends AppCompatActivity {
}
