/*
 * Refund screen. onCreate sets the layout and keeps the activity as its context. onActivityResult
 * copies the chose_value extra into valueText, but only for request code 3. onClick opens
 * User_Set_Store_InformationActivity when the imguplod view is tapped.
 */
package qiso.czc.activity.czc_version10;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

public class RefundActivity extends FragmentActivityBase implements View.OnClickListener {
	private Context context;
	private TextView valueText;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_refund);
		context = this;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A result that arrives without an Intent is ignored, and so is any request code other
		// than 3.
		if (data != null) {
			String return_value = data.getStringExtra("chose_value");
			switch (requestCode){
				case 3:
					valueText.setText(return_value);
					break;
			}

		}
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.imguplod:
			startActivity(new Intent(context, User_Set_Store_InformationActivity.class));
			break;
		}
	}
}
