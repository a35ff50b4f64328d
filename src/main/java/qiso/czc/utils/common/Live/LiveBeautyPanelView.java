/*
 * Inflates the live_beauty_panel_view layout into this FrameLayout from each of its three
 * constructors, keeping no state beyond the inflated root and context.
 */
package qiso.czc.utils.common.Live;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import qiso.czc.activity.czc_version10.R;

public class LiveBeautyPanelView extends FrameLayout implements View.OnClickListener {
    private View view;
    private Context context;

    public LiveBeautyPanelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public LiveBeautyPanelView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public LiveBeautyPanelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initView();
    }

    public void initView() {
        // Passing this as the parent attaches the layout's children directly under this view, and
        // the returned root is this view itself.
        view = LayoutInflater.from(context).inflate(R.layout.live_beauty_panel_view, this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }

    public interface liveActionBack {
        void liveActionViewHeadBack();

        void liveActionTimeFinishBack();
    }


}
