package qiso.czc.im.ui.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;

import com.netease.nim.uikit.model.ToolBarOptions;

/**
 * Base for the IM screens. onCreate sets the layout from getLayoutId and then calls initToolbar,
 * so subclasses set up their toolbar through setToolBar after their views exist.
 */
public abstract class BaseUIActivity extends AppCompatActivity {

    protected Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        initToolbar();
    }

    public abstract int getLayoutId();

    public abstract void initToolbar();

    public void onNavigateUpClicked() {
        onBackPressed();
    }

    /**
     * toolBarId是嵌入Activity布局中的toolbar Id
     */
    public void setToolBar(int toolBarId, ToolBarOptions options) {
        toolbar = (Toolbar) findViewById(toolBarId);
        int titleId = options.titleId;
        String titleString = options.titleString;
        // A non-zero titleId is applied first, then a non-empty titleString overrides it, so with
        // both set the string is shown.
        if (titleId != 0) {
            toolbar.setTitle(titleId);
        }

        if (!TextUtils.isEmpty(titleString)) {
            toolbar.setTitle(titleString);
        }

        setSupportActionBar(toolbar);
        // The navigation icon and its click listener are installed only when isNeedNavigate is
        // set.
        if (options.isNeedNavigate) {
            toolbar.setNavigationIcon(options.navigateId);

            toolbar.setNavigationOnClickListener(new NavigateUpClickListener(this));
        }
    }
}
