/*
 * Splits the "image_urls" extra on commas into an address array and shows one zoomable PhotoView
 * per address in a black ViewPager that is built in code, opening at the "position" extra. The
 * adapter builds each page when the pager asks for it, has the shared ImageLoader fill that page
 * from its trimmed address, and removes the page when the pager drops it.
 */
package com.valratro.imagebrowser;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.nostra13.universalimageloader.core.ImageLoader;

import uk.co.senab.photoview.PhotoView;

/**
 * Full-screen browser of a web page's pictures, which zoom: the extra "image_urls" holds their
 * addresses joined by commas, "position" the one to show first.
 */
public class ShowWebImageActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String urls = getIntent().getStringExtra("image_urls");
		// A missing extra gives an empty array, so getCount is 0 and no page is built; "a.jpg,
		// b.jpg" gives two entries, the second with a leading space that instantiateItem trims.
		final String[] images = urls == null ? new String[0] : urls.split(",");
		ViewPager pager = new ViewPager(this);
		pager.setBackgroundColor(Color.BLACK);
		pager.setAdapter(new PagerAdapter() {
			@Override
			public int getCount() {
				return images.length;
			}

			@Override
			public boolean isViewFromObject(View view, Object object) {
				// Each page's key is the view itself, because instantiateItem returns the
				// PhotoView it added.
				return view == object;
			}

			@Override
			public Object instantiateItem(ViewGroup container, int position) {
				PhotoView photoView = new PhotoView(container.getContext());
				ImageLoader.getInstance().displayImage(images[position].trim(), photoView);
				container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
				return photoView;
			}

			@Override
			public void destroyItem(ViewGroup container, int position, Object object) {
				// Undoes the addView in instantiateItem, so the container holds only the pages the
				// pager keeps.
				container.removeView((View) object);
			}
		});
		// The adapter is set first, so the index refers to the address list; without the extra,
		// the first picture is shown.
		pager.setCurrentItem(getIntent().getIntExtra("position", 0));
		setContentView(pager);
	}
}
