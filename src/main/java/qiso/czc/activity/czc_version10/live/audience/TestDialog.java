/*
 * Test screen that loads activity_test_dialog, finds its buttons, list and text views, and gives
 * each button its own listener object built with this activity. It also starts the
 * LiveShoppingView's show animation as soon as the views are found.
 */
package qiso.czc.activity.czc_version10.live.audience;

import android.os.Bundle;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import qiso.czc.activity.czc_version10.BaseActivity;
import qiso.czc.activity.czc_version10.R;
import qiso.czc.utils.common.Live.LiveShoppingView;

public class TestDialog extends BaseActivity {
    private Button btAnchor, btAudience, btAudience1, btAudience2;
    LiveShoppingView shoppingView;
    private ListView listView;
    private TextView textView1, textView3;

    private void initView() {
        btAnchor = (Button) findViewById(R.id.btAnchor);
        btAnchor.setOnClickListener(new OpenAnchorDialogListener(this));
        btAudience = (Button) findViewById(R.id.btAudience);
        btAudience.setOnClickListener(new EmptyClickListener(this));

        shoppingView = (LiveShoppingView) findViewById(R.id.LiveShoppingView);
        btAudience1 = (Button) findViewById(R.id.btAudience1);
        btAudience1.setOnClickListener(new ShowAnimatorListener(this));
        btAudience2 = (Button) findViewById(R.id.btAudience2);
        btAudience2.setOnClickListener(new HideAnimatorListener(this));
        // This runs during setup, so the shopping view animates when the screen opens, without any
        // button press.
        shoppingView.showAnimator();

        listView = (ListView) findViewById(R.id.sa);

        textView1 = (TextView) findViewById(R.id.sa1);

        textView3 = (TextView) findViewById(R.id.sa3);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_dialog);
        // initView has to follow setContentView, because findViewById returns null before the
        // layout is set.
        initView();
    }
}
