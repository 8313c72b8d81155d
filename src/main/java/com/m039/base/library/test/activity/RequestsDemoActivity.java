/*
 * Base demo screen where a spinner picks which request to run and a row of buttons triggers
 * actions, with results written to an output text view. Selecting an item turns it into a
 * NetRequest through requestFor and posts task to the RequestHandler, and button clicks go to
 * onButtonClick. Both hooks do nothing by default. onCreate sets no layout, so the views are wired
 * only when setContentView later triggers onContentChanged.
 */
package com.m039.base.library.test.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.TextView;

import com.m039.base.library.activity.KActivity;
import com.m039.base.library.demo.R;
import com.m039.base.library.net.request.NetRequest;
import com.m039.base.library.net.response.ResponseBase;
import com.m039.base.library.test.request.RequestHandler;

public class RequestsDemoActivity extends KActivity {
    protected RequestHandler handler;
    /**
     * The OutputWriter that reload posts to the handler.
     */
    protected RequestDemoActivity.OutputWriter task;
    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            onButtonClick(v, v.getId());
        }
    };
    AdapterView.OnItemSelectedListener selectedListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
            // The default requestFor returns null for every item, so without an override request
            // stays null.
            request = requestFor(adapterView.getItemAtPosition(position));
            reload();
        }
        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {
            request = null;
            reload();
        }
    };
    protected NetRequest request = null;
    protected ResponseBase response = null;
    protected Spinner spinner = null;
    protected ViewGroup buttons = null;
    protected TextView output = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);

        handler = RequestHandler.create(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        handler.shutdown();
    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        {
            final View view = findViewById(R.id.requests);
            // Each lookup checks the view type, so a missing or differently typed view leaves its
            // field null instead of throwing.
            spinner = view instanceof Spinner ? (Spinner) view : null;
            if (spinner != null) {
                spinner.setOnItemSelectedListener(selectedListener);
            }
        }
        {
            final View view = findViewById(R.id.buttons);
            buttons = view instanceof ViewGroup ? (ViewGroup) view : null;
            if (buttons != null) {
                final int childCount = buttons.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    final View button = buttons.getChildAt(i);
                    // Only direct children that have an id get the shared listener, since
                    // onButtonClick tells buttons apart by id; nested views are not visited.
                    if (button.getId() != View.NO_ID) {
                        button.setOnClickListener(clickListener);
                    }
                }
            }
        }
        {
            final View view = findViewById(R.id.output);
            output = view instanceof TextView ? (TextView) view : null;
        }
    }

    protected NetRequest requestFor(Object item) {
        return null;
    }

    protected void onButtonClick(View button, int id) {
    }

    /**
     * Needs handler, which exists only after onCreate has run.
     */
    protected void reload() {
        handler.post(task);
    }
}
