/*
 * Configures the shared request demo screen for the sections request. The constructor fills the
 * base class fields with a title, the request path, a report task and a handler for the next
 * button. The task reads the stored update timestamps and sections from the database. It also
 * shows a resource flag, whether sections are usable, and the categories generated from them, each
 * under its own heading, then hands the text to showOutput. The next button opens the category
 * drawer demo and passes generated categories only when sections exist.
 */
package com.m039.base.library.activity;

import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.view.View;

import com.m039.base.library.item.CategoryUtils;
import com.m039.base.library.net.request.server.ServerNetRequest;
import com.m039.base.library.net.response.payload.SectionsResponse;
import com.m039.base.library.net.response.payload.TimestampResponse;
import com.m039.base.library.operation.database.DbResponseBase;
import com.m039.base.library.operation.database.SectionsDbResponse;
import com.m039.base.library.operation.database.UpdatesDbResponse;
import com.m039.base.library.server.DbHandler;
import com.m039.base.library.resources.ResourceIds;
import com.m039.base.library.test.activity.RequestDemoActivity;

import org.json.JSONArray;
import org.json.JSONException;

public class CategoryRequestDemoActivity extends RequestDemoActivity {

    public CategoryRequestDemoActivity() {
        requestTitle = "Sections | Categories";
        requestName = ServerNetRequest.sectionsPath;
        // Nothing here calls run; the task is only stored in the base class field.
        task = new OutputWriter() {
            @Override
            public void run() {
                SpannableStringBuilder spannableString = new SpannableStringBuilder();

                // Each part is built and then appended with its heading, so this order is the
                // order on screen.
                String timestamp = timestampText();
                appendHtml(spannableString, "Sections timestamp");
                appendLine(spannableString, timestamp);

                String sections = sectionsText();
                appendHtml(spannableString, "Sections");
                appendLine(spannableString, sections);

                String flags = flagsText();
                appendHtml(spannableString, "Flags");
                appendLine(spannableString, flags);

                String validText = validText();
                appendHtml(spannableString, "Is valid to generate");
                appendLine(spannableString, validText);

                String categories = categoriesText();
                appendHtml(spannableString, "Generated Categories");
                appendLine(spannableString, categories);

                CategoryRequestDemoActivity.this.showOutput(spannableString);
            }

            String timestampText() {
                DbHandler dbHandler = CategoryRequestDemoActivity.this.getDbHandler();

                DbResponseBase dbResponse = new UpdatesDbResponse();
                TimestampResponse response = new TimestampResponse();
                // load reports whether the data was found and fills the response in place; on
                // false, a placeholder line is shown instead of a timestamp.
                return dbResponse.load(dbHandler, response) ?
                        String.valueOf(response.getSectionsTimestamp()) :
                        "fail to find <sections-ts>";
            }

            String sectionsText() {
                DbHandler dbHandler = CategoryRequestDemoActivity.this.getDbHandler();

                DbResponseBase dbResponse = new SectionsDbResponse();
                SectionsResponse sectionsResponse = new SectionsResponse();
                String result;
                if (dbResponse.load(dbHandler, sectionsResponse)) {
                    try {
                        // The sections value is turned into a string and parsed again so it prints
                        // with two-space indents, for example [1,2] comes out with one element per
                        // line; a string that is not a JSON array is shown raw.
                        result = new JSONArray(String.valueOf(sectionsResponse.getSections())).toString(2);
                    } catch (JSONException e) {
                        result = String.valueOf(sectionsResponse.getSections());
                    }
                } else {
                    result = "fail to find <sections>";
                }

                return result;
            }

            String flagsText() {
                // Only the first line reads a value, the boolean resource; the second line is
                // fixed text.
                return String.format(
                        "  category__external_sections_only = %s\n" +
                                "  type = CategoryFragment.TYPE_DEFAULT",
                        CategoryRequestDemoActivity.this.getResources()
                                .getBoolean(ResourceIds.BoolRes.category__external_sections_only));
            }

            String validText() {
                // Concatenating with an empty string turns the boolean into "true" or "false".
                return "" + CategoryUtils.hasSections(CategoryRequestDemoActivity.this);
            }

            String categoriesText() {
                return toJsonString(CategoryUtils.generateCategories(CategoryRequestDemoActivity.this));
            }
        };

        nextClickListener = new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CategoryRequestDemoActivity activity = CategoryRequestDemoActivity.this;

                Intent intent = new Intent(activity, CategoryDrawerDemoActivity.class);

                // Without sections, the drawer demo is started with no categories extra.
                if (CategoryUtils.hasSections(activity)) {
                    intent.putExtra(
                            "com.m039.base.library.activity.extra.categories",
                            CategoryUtils.generateCategories(activity)
                    );
                }

                CategoryRequestDemoActivity.this.startActivity(intent);
            }
        };
    }

}
