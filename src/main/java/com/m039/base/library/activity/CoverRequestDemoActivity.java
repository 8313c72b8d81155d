/*
 * Configures the shared request demo screen for the covers request, filling the base class title,
 * request path, report task and next-button handler in the constructor. The report shows the
 * stored covers timestamp and the last network response held by the base class. It then shows the
 * stored covers with their authors and sources as JSON, whether covers are present, and the cover
 * entities loaded from storage. The next button opens CoverActivity with those entities when
 * covers exist and shows a toast otherwise.
 */
package com.m039.base.library.activity;

import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.Toast;

import com.m039.base.library.item.CoverUtils;
import com.m039.base.library.net.request.server.ServerNetRequest;
import com.m039.base.library.net.response.payload.CoverResponse;
import com.m039.base.library.net.response.payload.TimestampResponse;
import com.m039.base.library.operation.database.CoversDbResponse;
import com.m039.base.library.operation.database.DbResponseBase;
import com.m039.base.library.operation.database.UpdatesDbResponse;
import com.m039.base.library.server.DbHandler;
import com.m039.base.library.test.activity.RequestDemoActivity;

public class CoverRequestDemoActivity extends RequestDemoActivity {

    public CoverRequestDemoActivity() {

        requestTitle = "Covers";
        requestName = ServerNetRequest.coversPath;
        task = new OutputWriter() {

            @Override
            public void run() {
                SpannableStringBuilder spannableString = new SpannableStringBuilder();

                String timestamp = timestampText();
                appendHtml(spannableString, "Covers timestamp");
                appendLine(spannableString, timestamp);

                String netResponse = netResponseText();
                appendHtml(spannableString, "Net response");
                appendLine(spannableString, netResponse);

                String covers = coversText();
                appendHtml(spannableString, "Covers");
                appendLine(spannableString, covers);

                String isValid = validText();
                appendHtml(spannableString, "Is valid to generate");
                appendLine(spannableString, isValid);

                String coverEntities = entitiesText();
                appendHtml(spannableString, "Generated CoverEnteties");
                appendLine(spannableString, coverEntities);

                CoverRequestDemoActivity.this.showOutput(spannableString);
            }

            String timestampText() {
                DbHandler dbHandler = CoverRequestDemoActivity.this.getDbHandler();

                DbResponseBase dbResponse = new UpdatesDbResponse();
                TimestampResponse response = new TimestampResponse();
                // A failed load shows a placeholder; otherwise only the covers timestamp is taken
                // from the shared timestamp response.
                return dbResponse.load(dbHandler, response) ?
                        String.valueOf(response.getCoversTimestamp()) :
                        "fail to find <covers-ts>";
            }

            String netResponseText() {
                // netResponse is a base class field; until it is set, the report says so instead
                // of printing null.
                return CoverRequestDemoActivity.this.netResponse == null ? "Null net response"
                        : CoverRequestDemoActivity.this.netResponse.toString();
            }

            String coversText() {
                DbHandler dbHandler = CoverRequestDemoActivity.this.getDbHandler();

                CoversDbResponse dbResponse = new CoversDbResponse();
                CoverResponse coverResponse = new CoverResponse();
                // One load fills the response with three lists, each printed as JSON under its own
                // label.
                return dbResponse.load(dbHandler, coverResponse) ?
                        (

                                String.format(
                                        "content:\n%s\nauthors:\n%s\nsources:\n%s",
                                        toJsonString(coverResponse.getCovers()),
                                        toJsonString(coverResponse.getAuthors()),
                                        toJsonString(coverResponse.getSources())
                                )

                        ) :
                        "fail to find <covers>";
            }

            String validText() {
                return "" + CoverUtils.hasCovers(CoverRequestDemoActivity.this);
            }

            String entitiesText() {
                // These are the same entities the next button passes to CoverActivity.
                return toJsonString(CoverUtils.loadCovers(CoverRequestDemoActivity.this));
            }
        };
        nextClickListener = new android.view.View.OnClickListener() {

            @Override
            public void onClick(View v) {
                CoverRequestDemoActivity activity = CoverRequestDemoActivity.this;

                // CoverActivity throws without a covers extra, so it is started only when covers
                // are present.
                if (CoverUtils.hasCovers(activity)) {
                    Intent intent = new Intent(activity, CoverActivity.class);
                    intent.putExtra(
                            "covers",
                            CoverUtils.loadCovers(activity)
                    );
                    CoverRequestDemoActivity.this.startActivity(intent);
                } else {
                    Toast.makeText(activity, "FUCK YOU", Toast.LENGTH_SHORT).show();
                }

            }
        };
    }

}
