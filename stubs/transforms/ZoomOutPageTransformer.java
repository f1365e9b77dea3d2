// Stand-in for a page transformer from a library that is not named: a small working transition
// that fades and shrinks the pages that move off the screen.
package transforms;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class ZoomOutPageTransformer implements ViewPager.PageTransformer {
    @Override
    public void transformPage(View page, float position) {
        float offset = Math.min(1f, Math.abs(position));
        page.setAlpha(1f - offset / 2);
        page.setScaleX(1f - offset / 4);
        page.setScaleY(1f - offset / 4);
    }
}
