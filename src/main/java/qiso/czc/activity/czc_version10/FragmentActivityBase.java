package qiso.czc.activity.czc_version10;

import android.support.v4.app.FragmentActivity;

/**
 * The FragmentActivity base of BaseActivity and of the screens that hold fragments.
 */
public class FragmentActivityBase extends FragmentActivity {
}
