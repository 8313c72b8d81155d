/*
 * Shows the section search layout and nothing else; it reads no intent extras and keeps no state
 * of its own.
 */
package com.m039.kula.library.activity;

import android.app.Activity;
import android.os.Bundle;

import com.m039.kula.library.resources.Resources;

public class SectionSearchActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(Resources.Layout.a_section_search);
    }
}
