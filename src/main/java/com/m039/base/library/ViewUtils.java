package com.m039.base.library;

import android.app.Activity;
import android.view.View;

import java.util.Collection;
import java.util.Collections;

public class ViewUtils {

    public static void setClickListeners(View rootView, int[] ids,
            View.OnClickListener listener) {
        for (int id : ids) {
            View view = rootView.findViewById(id);
            if (view != null) {
                view.setOnClickListener(listener);
            }
        }
    };

    public static <T extends View> void assignIdsInActivity(
            Collection<T> collection, Activity activity, int newId) {
        if (activity != null) {
            View content = activity.findViewById(
                    android.R.id.content);
            assignIds(collection, content, newId);
        }
    }

    /**
     * Присваивает всем view из коллекции id newId.<br>
     * Null-элементы удаляются из коллекции. Если внутри look найдется
     * еще один view с id newId, которого нет в коллекции, он добавляется
     * в коллекцию и метод вызывается рекурсивно.
     */
    public static <T extends View> void assignIds(Collection<T> collection,
            View look, int newId) {
        if (collection == null || look == null || newId == View.NO_ID) {
            return;
        }

        collection.removeAll(Collections.singleton(null));

        for (T v : collection) {
            v.setId(View.NO_ID);
        }

        View p = look.findViewById(newId);

        for (T v : collection) {
            v.setId(newId);
        }

        if (p != null) {
            collection.add((T) p);
            assignIds((Collection<T>) collection, look, newId);
        }
    }

}
