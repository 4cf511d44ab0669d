/*
 * Shows the home screen as a single list. It fetches videos and stars in one request and, once the
 * reply arrives on the UI thread, places a video section above a star section in that list.
 */
package com.example.fanyu;

import android.os.Bundle;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.fanyu.adapters.HomeVideoAdapter;
import com.example.fanyu.adapters.link.star.StarRightAdapter;
import com.example.fanyu.base.BaseActivity;
import com.example.fanyu.bean.api.ApiStar;
import com.example.fanyu.bean.api.ApiVideo;
import com.example.fanyu.http.Api;
import com.example.fanyu.http.RequestHandler;

import java.util.List;

public class MainActivity extends BaseActivity {
    static class Home {
        List<ApiVideo> videos;
        List<ApiStar> stars;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RecyclerView list = new RecyclerView(this);
        // The test finds the list through this id, because the view is built in code rather than
        // from a layout.
        list.setId(android.R.id.list);
        list.setLayoutManager(new LinearLayoutManager(this));
        setContentView(list);
        // Empty params send an empty form body. On failure the handler's default toast runs and no
        // adapter is ever set.
        Api.getApi().post("https://api.example/api/v1/home", this, new ArrayMap<>(), new RequestHandler<Home>(Home.class) {
            @Override
            public void onSuccess(Home home) {
                list.setAdapter(new ConcatAdapter(new HomeVideoAdapter(home.videos, MainActivity.this, true),
                        new StarRightAdapter(home.stars, MainActivity.this)));
            }
        });
    }
}
