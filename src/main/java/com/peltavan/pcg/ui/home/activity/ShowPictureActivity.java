/*
 * Full-screen picture browser. start passes the URL list and the start index as extras and opens
 * with a scale-up from the tapped view. onCreate builds a ViewPager whose pages are ImageViews
 * loaded by Glide.
 */
package com.peltavan.pcg.ui.home.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.peltavan.pcg.R;

import java.util.ArrayList;

public class ShowPictureActivity extends AppCompatActivity {

    public static void start(Context context, View view, ArrayList<String> urls, int position) {
        Intent intent = new Intent(context, ShowPictureActivity.class)
                .putStringArrayListExtra("urls", urls).putExtra("position", position);
        // The animation grows from the view's own bounds, at offset 0,0 with its full width and
        // height.
        ActivityCompat.startActivity(context, intent, ActivityOptionsCompat.makeScaleUpAnimation(view, 0, 0,
                view.getWidth(), view.getHeight()).toBundle());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final ArrayList<String> urls = getIntent().getStringArrayListExtra("urls");
        ViewPager pager = new ViewPager(this);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // This works because instantiateItem returns the page view itself as its key.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView image = new ImageView(container.getContext());
                // The default image shows while loading and replaces any URL that fails to load.
                Glide.with(container.getContext()).load(urls.get(position)).placeholder(R.mipmap.home_img_default)
                        .error(R.mipmap.home_img_default).into(image);
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Pages scrolled out of range are removed, so the pager holds only the nearby
                // ones.
                container.removeView((View) object);
            }
        });
        // Must come after setAdapter, because ViewPager ignores this call when it has no adapter.
        // For example, position 2 of three URLs opens on the last picture.
        pager.setCurrentItem(getIntent().getIntExtra("position", 0));
        setContentView(pager);
    }
}
