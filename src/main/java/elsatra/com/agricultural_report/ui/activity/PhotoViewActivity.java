/*
 * Full-screen viewer of a bill's attachment photos, opened from the detail screens: the photo of
 * extra "IMAGEURL", or the photos of extra "image_list" (addresses) starting at extra "position",
 * one page each, swiped in a ViewPager. Each photo is loaded with Glide into a PhotoView.
 */
package elsatra.com.agricultural_report.ui.activity;

import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.photoview.PhotoView;

import elsatra.com.agricultural_report.R;
import elsatra.com.agricultural_report.base.BaseActivity;
import elsatra.com.agricultural_report.base.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public class PhotoViewActivity extends BaseActivity<BasePresenter> {
    ViewPager viewPager;
    private final List<String> urls = new ArrayList<>();

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_photo_view;
    }

    @Override
    public void initView() {
        setTitleContent("查看图片");
        viewPager = (ViewPager) findViewById(R.id.view_pager);
        Intent intent = getIntent();
        // Several photos come as a list with the tapped position; a single one as its address.
        if (intent.hasExtra("image_list")) {
            urls.addAll(intent.getStringArrayListExtra("image_list"));
        } else if (intent.hasExtra("IMAGEURL")) {
            urls.add(intent.getStringExtra("IMAGEURL"));
        }
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                PhotoView photoView = new PhotoView(container.getContext());
                container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                Glide.with(PhotoViewActivity.this).load(urls.get(position)).into(photoView);
                return photoView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        viewPager.setCurrentItem(intent.getIntExtra("position", 0));
    }
}
