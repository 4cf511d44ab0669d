/*
 * Opens a star's profile screen, passing the star id as a string extra named id.
 */
package com.example.fanyu.activitys.star;

import android.content.Context;
import android.content.Intent;

import com.example.fanyu.base.BaseActivity;

public class StarProfileActivity extends BaseActivity {
    public static void actionStart(Context context, String id) {
        context.startActivity(new Intent(context, StarProfileActivity.class).putExtra("id", id));
    }
}
