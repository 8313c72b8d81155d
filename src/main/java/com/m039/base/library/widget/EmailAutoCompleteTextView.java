/*
 * Email text field that suggests addresses typed before. Every instance shares one static
 * EmailStore. The first constructor loads the stored set from private SharedPreferences, and each
 * instance builds its dropdown adapter on the store's list. When a view leaves the window, its
 * current text is added and, if new, written back. Both loading and saving go through string sets,
 * so suggestions keep no particular order.
 */
package com.m039.base.library.widget;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;

import com.m039.base.library.Utils;
import com.m039.kula.library.resources4.AppResources;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public class EmailAutoCompleteTextView extends AutoCompleteTextView {
    /**
     * Static, so the loaded flag and the email list outlive single views and are shared by all of
     * them in the process.
     */
    static EmailStore emailStore = new EmailStore();

    public EmailAutoCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        final Context context2 = getContext();
        emailStore.load(context2);
        final ArrayAdapter<String> adapter = new ArrayAdapter<>(context2,
                AppResources.LayoutRes.v_settings_email_auto_complete_text_dropdown,
                emailStore.emails);

        setAdapter(adapter);

        // Read custom typeface
        TypedArray a = context.obtainStyledAttributes(attrs, AppResources.StyleableRes.EmailAutoCompleteTextView);
        // Attribute index 0 holds an asset path for a typeface; when it is absent, the default
        // typeface stays.
        String typefaceAssetPath = a.getString(0);
        a.recycle();

        if (typefaceAssetPath != null) {
            setTypeface(typefaceAssetPath);
        }
    }

    public EmailAutoCompleteTextView(Context context) {
        super(context);
        final Context context2 = getContext();
        emailStore.load(context2);
        final ArrayAdapter<String> adapter = new ArrayAdapter<>(context2,
                AppResources.LayoutRes.v_settings_email_auto_complete_text_dropdown,
                emailStore.emails);

        setAdapter(adapter);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Text is recorded on detach, so an address is remembered once the screen holding it goes
        // away; empty text is ignored by addEmail.
        emailStore.addEmail(getText().toString());
        emailStore.save(getContext());
        super.onDetachedFromWindow();
    }

    // Set custom typeface
    public void setTypeface(String typefaceAssetPath) {
        Utils.setFont(this, typefaceAssetPath);
    }

    static class EmailStore {
        ArrayList<String> emails = new ArrayList<>();
        boolean dirty = false;
        /**
         * Set after the first load attempt even when nothing is stored, so the preferences are
         * read at most once per process.
         */
        boolean loaded = false;

        void load(Context context) {
            if (!loaded) {
                SharedPreferences sharedPreferences = context.getSharedPreferences(
                        "com.m039.base.library.widget.SHARED_PREFERENCES",
                        Context.MODE_PRIVATE);
                final Set<String> extra = sharedPreferences
                        .getStringSet("com.m039.base.library.widget.extra.emails", null);
                if (extra != null) {
                    // Stored values replace the in-memory list rather than being merged into it.
                    emails.clear();
                    emails.addAll(extra);
                }
                Log.d("kdev-EmailAutoCompleteTextView", ""
                        + "init: "
                        + emails);
            }

            loaded = true;
        }

        void save(Context context) {
            // Writes only when addEmail added something since the last save and the list is not
            // empty; commit writes synchronously, and dirty is cleared either way.
            if (dirty && emails.size() > 0) {
                SharedPreferences sharedPreferences = context.getSharedPreferences(
                        "com.m039.base.library.widget.SHARED_PREFERENCES",
                        Context.MODE_PRIVATE);
                sharedPreferences
                        .edit()
                        .putStringSet(
                                "com.m039.base.library.widget.extra.emails",
                                new HashSet<>(emails))
                        .commit();
                Log.d("kdev-EmailAutoCompleteTextView", ""
                        + "save: "
                        + emails);
            }

            this.dirty = false;
        }

        void addEmail(String email) {
            // Skips null, empty and already-known addresses, so each address appears in the list
            // only once.
            if (email != null && !"".equals(email) && !emails.contains(email)) {
                Log.d("kdev-EmailAutoCompleteTextView", "addEmail: " + email);
                emails.add(email);
                dirty = true;
            }
        }
    }
}
