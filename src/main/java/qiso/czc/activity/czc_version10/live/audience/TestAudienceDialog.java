/*
 * Activity that declares no members of its own beyond BaseActivity.
 */
package qiso.czc.activity.czc_version10.live.audience;

import qiso.czc.activity.czc_version10.BaseActivity;

public class TestAudienceDialog extends BaseActivity {
}
