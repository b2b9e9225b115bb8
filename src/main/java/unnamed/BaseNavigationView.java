package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

/** A drawer panel made of one layout resource, inflated and bound when the panel is built. */
public abstract class BaseNavigationView extends FrameLayout {

    public BaseNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(getLayoutResource(), this, true);
        ButterKnife.bind(this);
        onBindNavigation();
    }

    public abstract int getLayoutResource();

    public abstract void onBindNavigation();
}
