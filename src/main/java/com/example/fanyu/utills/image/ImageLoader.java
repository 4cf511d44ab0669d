/*
 * Downloads an image on a new thread and sets it through view.post, so the view is touched only on
 * its UI thread. The URL passes through Api.url, and any failure leaves the view unchanged.
 */
package com.example.fanyu.utills.image;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.example.fanyu.http.Api;

import java.io.InputStream;
import java.net.URL;

public class ImageLoader {
    public static ImageLoader getLoader() {
        return new ImageLoader();
    }

    public void load(Context context, String url, ImageView view) {
        new Thread(() -> {
            try (InputStream in = new URL(Api.url(url)).openStream()) {
                Drawable image = Drawable.createFromStream(in, url);
                view.post(() -> view.setImageDrawable(image));
            } catch (Exception ignored) {
            }
        }).start();
    }
}
