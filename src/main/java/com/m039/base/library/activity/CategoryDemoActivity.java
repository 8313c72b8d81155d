/*
 * Demo entry point that replaces its content with a placeholder text view and hands the selection
 * screen off to CategoryActivity under request code 1.
 */
package com.m039.base.library.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Opens CategoryActivity for a result and shows the returned categories extra in a toast.
 */
public class CategoryDemoActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        TextView view = new TextView(this);
        view.setText("Dumb view");
        setContentView(view);

        // Runs on every onCreate, so recreating this activity starts another CategoryActivity.
        startActivityForResult(new Intent(this, CategoryActivity.class), 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each check guards the next: a different request code, a non-OK result, or a missing
        // intent or extras bundle shows nothing.
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    Bundle extras = data.getExtras();
                    if (extras != null) {
                        Toast.makeText(
                                this,
                                "Mines selected categories " + extras.getParcelableArrayList("com.m039.base.library.activity.extra.categories"),
                                Toast.LENGTH_SHORT
                        ).show();
                    }
                }
            }
        }
    }
}
