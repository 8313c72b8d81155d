/*
 * Binds Comment items to rows of the e_comment layout. The author name and message are set at
 * once, and the info line and author picture are set later in a Runnable posted to a Handler.
 * setInfoText turns a creation time into a relative age such as "5 minutes ago", prefixed with the
 * like count, and uses parseDate to read the timestamp. parseDate shifts the parsed instant
 * forward by the default zone's current offset. currentDate shifts back by the same amount before
 * formatting with the same pattern, so the two apply matching conversions.
 */
package com.m039.kula.library;

import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.m039.kula.library.model.Comment;
import com.m039.kula.library.resources2.AppResources;
import com.m039.kula.library.widget.UserPic;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class CommentAdapter extends ArrayAdapter<Comment> {
    /**
     * Created without a Looper argument, so posted work runs on the thread that built the adapter.
     */
    Handler uiHandler = new Handler();

    /**
     * Passed on to each UserPic this adapter binds; the adapter itself never calls it.
     */
    Handler imageHandler;
    Handler networkHandler;

    /** When set, items are shown from last to first. */
    boolean reversed = false;

    public CommentAdapter(Context context, Handler src_network, Handler src_image, List<Comment> objects) {
        super(context, AppResources.LayoutRes.e_comment, objects);

        this.networkHandler = src_network;
        this.imageHandler   = src_image;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Maps a list position to a backing index; with 5 items and reversed set, position 0 reads
        // item 4 and position 4 reads item 0.
        final int pos = reversed ? (getCount() - position - 1) : position;

        final Comment comment = getItem(pos);

        // A recycled row is reused as it is; the name and message are overwritten below, and the
        // info text and picture are replaced in the posted Runnable.
        final View itemView = convertView == null ? ((LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(AppResources.LayoutRes.e_comment, parent, false)
                : convertView;

        ((TextView) itemView.findViewById(AppResources.IdRes.user_name)).setText(comment.from.userName);
        ((TextView) itemView.findViewById(AppResources.IdRes.message)).setText(comment.message);

        // The Runnable captures this call's itemView, pos and comment, so each posted update
        // applies the data of the call that posted it, after getView has returned.
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                setInfoText((TextView) itemView.findViewById(AppResources.IdRes.info), comment.likeCount, comment.createdTime);

                // The picture gets the circle cache tag, the backing index and both handlers, then
                // the comment's author.
                UserPic userPic = (UserPic) itemView.findViewById(AppResources.IdRes.user_pic);
                userPic.useCircleCacheTag();
                userPic.setPosition(pos);
                userPic.setNetworkHandler(networkHandler);
                userPic.setImageHandler(imageHandler);
                userPic.setUser(comment.from);
            }
        });

        return itemView;
    }

    static void setInfoText(TextView view, int likeCount, String createdTime) {
        String s = null;

        Date d = parseDate(createdTime);

        if (d != null) {
            // Age in whole minutes; integer division drops the remainder, so 150 seconds gives 2.
            long t = (new Date().getTime() - d.getTime()) / (60 * 1000);

            // Ranges are tested top to bottom, so where two touch the first wins: t of 1 yields
            // "Less than 1 minute ago" and t of 45 yields "45 minutes ago".
            if (0 <= t && t <= 1) {
                s = "Less than 1 minute ago";
            } else if (1 <= t && t <= 45) {
                s = t + " minutes ago";
            } else if (45 <= t && t <= 89) {
                s = "About 1 hour ago";
            } else if (90 <= t && t <= (24 * 60 - 1)) {
                s = "About " + (t / 60) + " hours ago";
            } else if ((24 * 60) <= t && t <= 2529) {
                s = "1 day ago";
            } else if (2530 <= t && t <= (30 * 24 * 60 - 1)) {
                s = t / (24 * 60) + " days ago";
            } else if ((30 * 24 * 60) <= t && t <= (2 * 30 * 24 * 60 - 1)) {
                s = "About 1 month ago";
            } else if ((2 * 30 * 24 * 60) <= t && t <= (365 * 24 * 60 - 1)) {
                s = "About " + (t / (30 * 24 * 60)) + " months ago";
            } else  {
                s = "About " + (t / (365 * 24 * 60)) + " years ago";
            }

            // The age is lowercased and, with at least one like, prefixed, e.g. "likes 3 ⋅ about 2
            // hours ago".
            view.setText(likeCount > 0 ? String.format("likes %d ⋅ %s", likeCount, s.toLowerCase()) : s.toLowerCase());
        } else {
            // Without a date only the like count is shown, so a reused row keeps no older text.
            view.setText(likeCount > 0 ? String.format("likes %d", likeCount) : "");
        }
    }

    static Date parseDate(String date) {
        long ms = 0;

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss+SSSS");

        try {
            // If parsing fails, no date is returned.
            ms = sdf.parse(date).getTime();
        } catch (ParseException e) {
            Log.wtf("kula", "Unable to parse date string \"" + date + "\"", e);
            return null;
        }

        // The offset is the default zone's raw offset plus its DST savings when daylight time is
        // in effect now, not at the parsed date.
        long offset = TimeZone.getDefault().getRawOffset() +
                (TimeZone.getDefault().inDaylightTime(new Date()) ? TimeZone.getDefault().getDSTSavings() : 0);

        return new Date(ms + offset);
    }

    public static String currentDate() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss+SSSS");

        long offset = TimeZone.getDefault().getRawOffset() +
                (TimeZone.getDefault().inDaylightTime(new Date()) ? TimeZone.getDefault().getDSTSavings() : 0);

        // Subtracts the same offset parseDate adds, then formats with the same pattern.
        return sdf.format(new Date(new Date().getTime() - offset));
    }
}
