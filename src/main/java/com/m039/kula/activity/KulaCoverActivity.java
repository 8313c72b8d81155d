/*
 * Opens a given activity class with the covers copied into an ArrayList under the "covers" extra,
 * and uses FLAG_ACTIVITY_CLEAR_TOP so an existing instance of that class is brought back instead
 * of being stacked.
 */
package com.m039.kula.activity;

import android.content.Context;
import android.content.Intent;

import com.m039.base.library.CollectionUtils;
import com.m039.base.library.activity.BaseActivity;
import com.m039.base.library.item.CoverEntity;

import java.util.Collection;

public class KulaCoverActivity extends BaseActivity {
    public static void launch(Context context, Class<?> clazz, Collection<CoverEntity> collection) {
        Intent intent = new Intent(context, clazz);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("covers", CollectionUtils.toArrayList(collection));
        context.startActivity(intent);
    }
}
