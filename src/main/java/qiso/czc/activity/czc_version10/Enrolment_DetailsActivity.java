package qiso.czc.activity.czc_version10;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * The back button closes this screen and the details button opens the supplier commodity screen.
 */
public class Enrolment_DetailsActivity extends ActivityBase implements View.OnClickListener {
	private Context context = this;

	@Override
	public void onClick(View view) {
		switch(view.getId()) {
		case R.id.enrolment_details_back:
			this.finish();
			break;
		case R.id.enrolment_details_btn:
			// The activity and category chosen on the sign-up list go on to the goods picker.
			this.startActivity(new Intent(this.context, Supplier_CommodityActivity.class).putExtras(this.getIntent()));
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_enrolment_details);
	}
}
