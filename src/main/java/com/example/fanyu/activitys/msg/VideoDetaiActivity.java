/*
 * Opens the video detail screen, passing the video id as a string extra named id.
 */
package com.example.fanyu.activitys.msg;

import android.content.Context;
import android.content.Intent;

import com.example.fanyu.base.BaseActivity;

public class VideoDetaiActivity extends BaseActivity {
    public static void actionStart(Context context, String id) {
        context.startActivity(new Intent(context, VideoDetaiActivity.class).putExtra("id", id));
    }
}
