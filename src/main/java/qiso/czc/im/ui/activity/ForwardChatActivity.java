/*
 * Bare screen that only inflates the activity_forward_chat layout, with no toolbar setup, data or
 * listeners of its own.
 */
package qiso.czc.im.ui.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import qiso.czc.activity.czc_version10.R;

public class ForwardChatActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forward_chat);
    }
}
