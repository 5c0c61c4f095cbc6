// Stand-in for CarouselView's ViewListener (com.synnapps:carouselview, not served by any registry here).
package com.synnapps.carouselview;

import android.view.View;

public interface ViewListener {

    View setViewForPosition(int position);
}
