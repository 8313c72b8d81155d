/*
 * Demo screen that sends one network request and shows the results in a text view. onCreate sets
 * the layout, which wires the buttons in onContentChanged, then creates a RequestHandler and posts
 * task through load. The Request button sends the request and keeps its api response. The
 * Invalidate button clears updates on a ServerNetRequest and keeps its net response. Both then
 * post task again to redraw, and showOutput moves text changes onto the UI thread.
 */
package com.m039.base.library.test.activity;

import android.os.Bundle;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.m039.base.library.activity.KActivity;
import com.m039.base.library.server.DbHandler;
import com.m039.base.library.server.ServerDbHandler;
import com.m039.base.library.demo.R;
import com.m039.base.library.net.request.NetRequest;
import com.m039.base.library.net.request.server.ServerNetRequest;
import com.m039.base.library.net.response.BaseNetResponse;
import com.m039.base.library.test.request.RequestHandler;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

public class RequestDemoActivity extends KActivity {
    protected RequestHandler handler;

    /**
     * Shown in the request_name text view whenever the content is set.
     */
    protected String requestTitle = "";

    /**
     * Used to build a ServerNetRequest each time request is null.
     */
    protected String requestName = "";

    /**
     * When set, it is used in place of a request built from requestName; only a ServerNetRequest
     * can be invalidated.
     */
    protected NetRequest request = null;

    /**
     * Filled by the Request button's run with the request's getApi result.
     */
    protected BaseNetResponse apiResponse = null;

    /**
     * Filled by the Invalidate button's run with getNetApi after the updates are cleared.
     */
    protected BaseNetResponse netResponse = null;

    TextView output;

    /**
     * Runnable that load posts to the handler to show the current results.
     */
    protected Runnable task;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Window features must be requested before setContentView adds content, otherwise Android
        // throws.
        requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);

        // setContentView triggers onContentChanged, which wires the buttons before handler exists;
        // the listeners touch handler only when clicked.
        setContentView(R.layout.a_request_demo);

        handler = RequestHandler.create(this);
        // The first load can post task only now that handler exists.
        load();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        handler.shutdown();
    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        final TextView requestNameText = (TextView) findViewById(R.id.request_name);
        if (requestNameText != null) {
            requestNameText.setText(requestTitle);
        }
        final ViewGroup buttons = (ViewGroup) findViewById(R.id.buttons);
        if (buttons != null) {
            // Maps button ids to listeners so both buttons are looked up inside the buttons group
            // and wired in one loop.
            final Map<Integer, View.OnClickListener> clickListeners = new HashMap<>();
            clickListeners.put(R.id.request, requestListener);
            clickListeners.put(R.id.invalidate, invalidateListener);
            for (Map.Entry<Integer, View.OnClickListener> entry : clickListeners.entrySet()) {
                final View button = buttons.findViewById(entry.getKey());
                button.setOnClickListener(entry.getValue());
            }
        }

        findViewById(R.id.go_to_next_activity).setOnClickListener(nextClickListener);

        boolean clearEnabled = false;
        // Invalidate is enabled only for a ServerNetRequest that checks updates. With no request
        // set, one is built from requestName just to ask, and any other NetRequest type leaves the
        // button disabled.
        if (request == null) {
            clearEnabled = ServerNetRequest.create(this, requestName).isCheckUpdates();
        } else {
            if (request instanceof ServerNetRequest) {
                clearEnabled = ((ServerNetRequest) request).isCheckUpdates();
            }
        }
        findButton(R.id.invalidate).setEnabled(clearEnabled);

        // showOutput writes to this view, so it must be found before any output is shown.
        output = (TextView) findViewById(R.id.text);
    }

    protected View findButton(int buttonId) {
        final ViewGroup buttons = (ViewGroup) findViewById(R.id.buttons);
        return buttons != null
                ? buttons.findViewById(buttonId)
                : null;
    }

    /**
     * runOnUiThread runs at once when already on the UI thread and otherwise queues the update
     * there, so work posted to the handler can call this.
     */
    protected void showOutput(final CharSequence text) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                output.setText(text);
            }
        });
    }

    /**
     * Base for the task Runnable, with helpers that add styled lines to a SpannableStringBuilder.
     */
    abstract public static class OutputWriter implements Runnable {
        public void appendHtml(SpannableStringBuilder sb, String tag) {
            appendHtml(sb, tag, null);
        }
        public void appendHtml(SpannableStringBuilder sb, String tag, String key) {
            appendHtml(sb, tag, key, null);
        }
        public void appendHtml(SpannableStringBuilder sb, String tag, String key, String value) {
            // The pattern depends on which parts are non-null. All three give '[ tag ] | key | (
            // value )', tag and key give '[ tag ] | key |', and anything else gives only '[ tag
            // ]'. For example, tag GET with key null and value 200 prints just [ GET ], and a null
            // tag prints null in the brackets. Html.fromHtml turns the br into a line break and
            // colours the tag white.
            sb.append(Html.fromHtml(
                String.format(
                    tag != null && key != null && value != null
                        ? "<font color='#FFFFFF'>[ %s ]</font> | %s | ( %s )<br/>"
                        : tag != null && key != null && value == null
                            ? "<font color='#FFFFFF'>[ %s ]</font> | %s | <br/>"
                            : "<font color='#FFFFFF'>[ %s ]</font> <br/>",
                    tag, key, value
                )
            ));
        }
        public void appendLine(SpannableStringBuilder sb, String line) {
            sb.append(line + "\n");
        }
        /**
         * Pretty-prints a list as JSON with a two-space indent by parsing its toString text as a
         * JSON array; a null list gives null.
         */
        public String toJsonString(List<?> list) {
            String result = null;
            try {
                result = list == null
                        ? null
                        : new JSONArray(String.valueOf(list)).toString(2);
            } catch (JSONException e) {
                // When that text does not parse as a JSON array, the plain list text is returned
                // instead.
                result = String.valueOf(list);
            }
            return result;
        }
    }

    /**
     * Needs handler, so it must not run before onCreate creates it.
     */
    protected void load() {
        handler.post(task);
    }

    protected View.OnClickListener nextClickListener;

    protected DbHandler getDbHandler() {
        return ServerDbHandler.getInstance(this);
    }

    /**
     * A click shows Loading... and then posts this object to handler, so run does its work there;
     * the default run only reloads.
     */
    protected class LoadAction implements View.OnClickListener, Runnable {
        @Override
        public void onClick(View view) {
            showOutput("Loading...");
            handler.post(this);
        }
        @Override
        public void run() {
            load();
        }
    }

    protected View.OnClickListener requestListener = new LoadAction() {
        @Override
        public void run() {
            // Uses the preset request or builds one from requestName, sends it, keeps the api
            // response and then redraws through load.
            NetRequest _request = request != null ? request : ServerNetRequest.create(RequestDemoActivity.this, requestName);
            _request.send(RequestDemoActivity.this);
            apiResponse = _request.getApi();
            load();
        }
    };

    protected View.OnClickListener invalidateListener = new LoadAction() {
        @Override
        public void run() {
            // Stays null for a NetRequest that is not a ServerNetRequest. In that case nothing is
            // cleared and netResponse keeps its old value, but the output is still reloaded.
            ServerNetRequest _request = null;
            if (request == null) {
            	_request = ServerNetRequest.create(RequestDemoActivity.this, requestName);
            } else {
            	if (request instanceof ServerNetRequest) {
            	    _request = (ServerNetRequest) request;
            	}
            }
            if (_request != null) {
                _request.clearUpdates(RequestDemoActivity.this);
                netResponse = _request.getNetApi();
            }
            load();
        }
    };
}
