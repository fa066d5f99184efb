// Stand-in for the photopicker library, which no registry serves: shows the photos (URLs or file
// paths) given under EXTRA_PHOTOS one per page; a tap closes it.
package com.foamtrace.photopicker;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PhotoPreviewActivity extends Activity {

    public static final String EXTRA_PHOTOS = "extra_photos";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List<String> photos = getIntent().getStringArrayListExtra(EXTRA_PHOTOS);
        List<String> shown = photos != null ? photos : new ArrayList<>();
        ViewPager pager = new ViewPager(this);
        pager.setBackgroundColor(Color.BLACK);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return shown.size();
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView image = new ImageView(PhotoPreviewActivity.this);
                String photo = shown.get(position);
                if (photo.startsWith("/")) {
                    Picasso.with(PhotoPreviewActivity.this).load(new File(photo)).into(image);
                } else {
                    Picasso.with(PhotoPreviewActivity.this).load(photo).into(image);
                }
                image.setOnClickListener(v -> finish());
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object image) {
                container.removeView((View) image);
            }

            @Override
            public boolean isViewFromObject(View view, Object image) {
                return view == image;
            }
        });
        setContentView(pager);
    }
}
