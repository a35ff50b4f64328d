/*
 * Screen that inflates the presale layout, binds its views through ButterKnife, labels the
 * right-hand top button and sets the page title.
 */
package qiso.czc.activity.czc_version10;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import qiso.czc.customview.widget.MyImageView;

public class PrepubSale_Activity extends ActivityBase {

    /**
     * The bound fields are package-private because the binder, in the same package, assigns them
     * directly; making one private would break that access.
     */
    @Bind(R.id.btn_tx_right)
    Button btnTxRight;
    @Bind(R.id.presell_topimv)
    MyImageView presellTopimv;
    @Bind(R.id.presell_time_Text)
    TextView presellTimeText;
    @Bind(R.id.presell_dayTime)
    TextView presellDayTime;
    @Bind(R.id.presell_hourTime)
    TextView presellHourTime;
    @Bind(R.id.presell_minuteTime)
    TextView presellMinuteTime;
    @Bind(R.id.presell_secondTime)
    TextView presellSecondTime;
    @Bind(R.id.timeLyout)
    LinearLayout timeLyout;
    @Bind(R.id.presell_tab1_text)
    TextView presellTab1Text;
    @Bind(R.id.presell_tab2_text)
    TextView presellTab2Text;
    @Bind(R.id.presell_tab3_text)
    TextView presellTab3Text;
    @Bind(R.id.presell_tab4_text)
    TextView presellTab4Text;
    @Bind(R.id.presell_chang_text1)
    TextView presellChangText1;
    @Bind(R.id.presell_chang_text2)
    TextView presellChangText2;
    @Bind(R.id.presell_cursor_text)
    TextView presellCursorText;
    @Bind(R.id.presell_mid_layout)
    LinearLayout presellMidLayout;
    @Bind(R.id.presell_pager)
    ViewPager presellPager;
    @Bind(R.id.presell_ClassicFrameLayou)
    PtrClassicFrameLayout presellClassicFrameLayou;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before ButterKnife.bind, which looks the ids up in it.
        setContentView(R.layout.activity_presell_prefecture);
        ButterKnife.bind(this);
        // Sets the right button's label to the rules text.
        btnTxRight.setText("规则");
        // setTitle receives the presale-area heading; how it is shown depends on ActivityBase.
        setTitle("预售专区");
    }
}
