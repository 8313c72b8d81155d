/*
 * Builds two sample covers in memory and opens CoverActivity with them under the extra it
 * requires, leaving a placeholder text view behind.
 */
package com.m039.base.library.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.m039.base.library.item.CoverEntity;

import java.util.ArrayList;

public class CoverDemoActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        TextView view = new TextView(this);
        view.setText("Dump view");
        setContentView(view);

        Intent intent = new Intent(this, CoverActivity.class);
        ArrayList<CoverEntity> covers = new ArrayList<>();

        {
            CoverEntity item = new CoverEntity();
            item.setTitle("HELLO\nWORLD");
            item.setName("dev");
            item.setDate("yesterday");
            item.setSubtitle("MY LOVELY SUBTITLE");
            item.setBackgroundUrl("http://www.fractalsciencekit.com/fractals/large/Fractal-Mobius-Dragon-IFS-10.jpg");
            item.setIconUrl("http://us.123rf.com/400wm/400/400/demo_user/demo_user0902/demo_user090200074/4312008-vector-doctor-icon-black-and-white-simply-change.jpg");
            covers.add(item);
        }

        {
            CoverEntity item = new CoverEntity();
            item.setTitle("Displays text to the user and optionally allows them to edit it. A TextView is a complete text editor, however the basic class is configured to not allow editing; see EditText for a subclass that configures the text view for editing.");
            item.setName("dev2");
            item.setDate("вчера");
            item.setBackgroundUrl("http://media.smashingmagazine.com/images/fractals-art/image10.jpg");
            item.setIconUrl("http://icons.iconarchive.com/icons/icons-land/vista-style-emoticons/256/Study-icon.png");
            covers.add(item);
        }

        // Stored under "covers", the key CoverActivity reads and throws without.
        intent.putExtra("covers", covers);
        // The intent is built every time but sent only on first creation, so recreating this
        // activity does not open a second cover screen.
        if (savedInstanceState == null) {
            startActivity(intent);
        }
    }

}
