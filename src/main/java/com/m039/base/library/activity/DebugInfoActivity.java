/*
 * Shows debug details for an article passed as the "article-entity" extra. When the article is a
 * ContentArticleEntity, its content, content type, author and source are printed as indented JSON
 * under green headings. The body text extracted from the content follows. Any exception while
 * reading or formatting is logged, and the activity finishes.
 */
package com.m039.base.library.activity;

import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.util.Log;
import android.widget.TextView;

import com.m039.base.library.Resources2;
import com.m039.base.library.item.ArticleEntity;
import com.m039.base.library.item.ContentArticleEntity;
import com.m039.kula.library.parsing.BodyUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class DebugInfoActivity extends BaseActivity {

    TextView textView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(Resources2.Layouts.a_debug_info);
        textView = (TextView) findViewById(Resources2.Ids.text);

        Spannable spannableString = null;
        try {
            Bundle bundle = getIntent().getExtras();
            // A missing extras bundle or a value of another type throws here and is handled by the
            // catch below.
            ArticleEntity articleEntity = (ArticleEntity) bundle.getParcelable("article-entity");

            // Other entity types leave the text null, so the view shows nothing.
            if (articleEntity instanceof ContentArticleEntity) {
                spannableString = buildDebugText((ContentArticleEntity) articleEntity);
            }
        } catch (Exception e) {
            Log.wtf("dev-Kula", "onCreate", e);
            finish();
            return;
        }

        textView.setText(spannableString);
    }

    Spannable buildDebugText(ContentArticleEntity articleEntity) {
        // Each non-null part is switched out of concise mode before its toString output is printed
        // below.
        if (articleEntity.mKContent != null)
            articleEntity.mKContent.setConcise(false);
        if (articleEntity.mKContentType != null)
            articleEntity.mKContentType.setConcise(false);
        if (articleEntity.mKAuthor != null)
            articleEntity.mKAuthor.setConcise(false);
        if (articleEntity.mKSource != null)
            articleEntity.mKSource.setConcise(false);

        SpannableStringBuilder text = new SpannableStringBuilder();

        text.append("[ArticleEntity]\n");
        // Html.fromHtml renders the heading in green and turns the br tag into a line break, so
        // the JSON starts on its own line.
        text.append(Html.fromHtml(String.format("  <font color='#00FF00'>Content[%s]</font>:<br/>", articleEntity.mKContent.getKey())));
        text.append(prettyJson(articleEntity.mKContent.toString()) + "\n");
        text.append(Html.fromHtml(String.format("  <font color='#00FF00'>ContentType[%s]</font>:<br/>", articleEntity.mKContentType.getKey())));
        text.append(prettyJson(articleEntity.mKContentType.toString()) + "\n");
        text.append(Html.fromHtml(String.format("  <font color='#00FF00'>Author[%s]</font>:<br/>", articleEntity.mKAuthor.getKey())));
        text.append(prettyJson(articleEntity.mKAuthor.toString()) + "\n");
        text.append(Html.fromHtml(String.format("  <font color='#00FF00'>Source[%s]</font>:<br/>", articleEntity.mKSource.getKey())));
        text.append(prettyJson(articleEntity.mKSource.toString()) + "\n");
        text.append(Html.fromHtml(String.format("  <font color='#00FF00'>BodyAsText</font>:<br/>")));
        text.append(BodyUtil.extractBodyText(articleEntity.mKContent) + "\n");

        return text;
    }

    /**
     * Parses the string as a JSON object and prints it again with two-space indents; anything that
     * is not a JSON object, such as an array or plain text, comes back unchanged.
     */
    public static String prettyJson(String jsonString) {
        try {
            return new JSONObject(jsonString).toString(2);
        } catch (JSONException e) {
            return jsonString;
        }
    }
}
