package com.m039.kula.library.activity;

import android.app.Activity;
import android.os.Bundle;

import com.m039.kula.library.resources3.Resources2;

/**
 * Only inflates its layout; no intent extras or saved state are read.
 */
public class SectionSearchActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(Resources2.Layout.a_section_search);
    }
}
