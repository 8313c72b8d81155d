/*
 * Configures the request demo screen for the content request. The constructor fills in the base
 * class's title, request name, output task and next-button listener. The task prints the four
 * lists of the last response as JSON and keeps its pages, and the next button opens those pages in
 * PagerDemoActivity.
 */
package com.m039.base.library.activity;

import android.app.Activity;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.Toast;

import com.m039.base.library.item.PageEntity;
import com.m039.base.library.net.request.server.ServerNetRequest;
import com.m039.base.library.net.response.payload.ContentResponse;
import com.m039.base.library.test.activity.RequestDemoActivity;

import java.util.ArrayList;
import java.util.List;

public class PagerRequestDemoActivity extends RequestDemoActivity
{
    /**
     * Stays null until the output task has run on a non-null response.
     */
    ArrayList<PageEntity> pages = null;

    ContentResponse getResponse() {
        // Casts the base class's last response; this assumes it came from the content request
        // named in the constructor.
        return (ContentResponse)apiResponse;
    }

    public PagerRequestDemoActivity()
    {
        requestTitle = "Content";
        requestName = ServerNetRequest.rssPath;
        task = new OutputWriter() {

            @Override
            public void run() {
                ContentResponse response = getResponse();

                if (response == null) {
                    showOutput("Response is null (no request happend).");
                } else {
                    SpannableStringBuilder result = new SpannableStringBuilder();

                    // Each row pairs a heading with the list printed under it; adding a row here
                    // adds a section to the output.
                    final Object[][] values = {
                        { "Pages", response.getPages() },
                        { "Content", response.getContents() },
                        { "Authors", response.getAuthors() },
                        { "Sources", response.getSources() },
                    };

                    for (Object[] value : values) {
                        appendHtml(result, (String)value[0]);
                        appendLine(result, toJsonString((List<? extends Object>)value[1]));
                    }

                    showOutput(result);

                    // Saved after the output is shown so the next button can pass the same pages
                    // on.
                    pages = response.getPages();
                }
            }
        };

        nextClickListener = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                final Activity activity = PagerRequestDemoActivity.this;
                // An empty page list counts as no data, the same as null, and shows a toast
                // instead of opening an empty pager.
                if (pages != null && pages.size() > 0) {
                    startActivity(PagerDemoActivity.createIntent(activity, pages));
                } else {
                    Toast.makeText(activity, "What a looser, forgot to request data", Toast.LENGTH_SHORT).show();
                }
            }
        };
    }
}
