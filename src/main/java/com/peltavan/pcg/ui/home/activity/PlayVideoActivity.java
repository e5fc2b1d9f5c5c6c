/*
 * Plays the video at the URL carried as the intent's data in a VideoView that fills the window,
 * starting at once; VideoView begins playing when the stream is prepared.
 */
package com.peltavan.pcg.ui.home.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.VideoView;

public class PlayVideoActivity extends AppCompatActivity {

    public static void start(Context context, String url) {
        context.startActivity(new Intent(context, PlayVideoActivity.class).setData(Uri.parse(url)));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        VideoView video = new VideoView(this);
        video.setVideoURI(getIntent().getData());
        setContentView(video);
        video.start();
    }
}
