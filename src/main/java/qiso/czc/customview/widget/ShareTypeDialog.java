/*
 * Dialog with three selectable rows whose meaning depends on shareMode "1", "2" or "3". onCreate
 * labels and hides rows for the mode. Tapping a row marks its image selected and calls
 * updateShareType with a code picked from the mode. The code is sent to picShare/update with
 * goodsId. ShareUpdateCallback dismisses the dialog and reports the chosen row's title to the
 * listener once the server returns SUCCESS. shareMode must not be null, since every branch calls
 * equals on it.
 */
package qiso.czc.customview.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

import qiso.czc.activity.czc_version10.R;
import qiso.czc.utils.common.AppConfig;

public class ShareTypeDialog extends Dialog implements View.OnClickListener {
    private Context context;
    /**
     * Read by ShareUpdateCallback after a successful update; it may be null.
     */
    OnShareTypeSelectedListener listener;
    boolean shareFlag;

    public ShareTypeDialog(Context context,boolean shareFlag,String shareMode,String goodsId) {
        super(context, R.style.MyDialog);
        this.context = context;
        this.shareFlag=shareFlag;
        // Tapping outside does not close the dialog, but the back key still does.
        setCanceledOnTouchOutside(false);
        setCancelable(true);
        this.shareMode=shareMode;
        this.goodsId=goodsId;
    }
    /**
     * These views stay null until onCreate runs during the first show(); ShareUpdateCallback reads
     * the titles from them.
     */
    public RelativeLayout compositeImageLayout;
    public TextView compositeTitle;
    public RelativeLayout singleFigureLayout;
    public TextView singleFigureTitle;
    public RelativeLayout fourPictureLayout;
    public TextView fourPictureTitle;
    public ImageView compositeImage;
    public ImageView singleFigureImage;
    public ImageView fourPictureImage;
    public TextView title;
    public TextView customAmountText;
    public TextView cancelText;
    public String goodsId;
    public String  shareMode;
    public void setListener(OnShareTypeSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.share_cancel:
                dismiss();
                break;
            // The row is marked selected before the request is sent, so it stays marked even if
            // the update fails.
            case R.id.share_composite_image:
            case R.id.share_composite_image_rl:
                compositeImage.setSelected(true);
                singleFigureImage.setSelected(false);
                fourPictureImage.setSelected(false);
                // Codes sent here must match the ones ShareUpdateCallback checks. Mode 1 uses 1, 2
                // and 3, mode 2 uses 1 and 0, and mode 3 uses 0, 5 and 10 for the first, second
                // and third rows.
                if (shareMode.equals("1")){
                    updateShareType("1");
                }else if (shareMode.equals("2")){
                    updateShareType("1");
                }else if (shareMode.equals("3")){
                    updateShareType("0");
                }
                break;
            case R.id.share_single_figure_image:
            case R.id.share_single_figure_rl:
                compositeImage.setSelected(false);
                singleFigureImage.setSelected(true);
                fourPictureImage.setSelected(false);
                if (shareMode.equals("1")){
                    updateShareType("2");
                }else if (shareMode.equals("2")){
                    updateShareType("0");
                }else if (shareMode.equals("3")){
                    updateShareType("5");
                }
                break;
            case R.id.share_four_picture_image:
            case R.id.share_four_picture:
                compositeImage.setSelected(false);
                singleFigureImage.setSelected(false);
                fourPictureImage.setSelected(true);
                // There is no mode 2 branch, so no code is sent; onCreate hides this row in mode
                // 2.
                if (shareMode.equals("1")){
                    updateShareType("3");
                }else if (shareMode.equals("3")){
                    updateShareType("10");
                }
                break;
            case R.id.custom_amount:
                // Closes this dialog and opens a CustomAmountDialog for the same goodsId; no
                // update is sent from here.
                dismiss();
                CustomAmountDialog dialog = new CustomAmountDialog(context, true,goodsId);
                dialog.show();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.share_dialog_buttom_check);
        Window window = this.getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.format = -2;
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // The window is made as wide as the display.
        wl.width = dm.widthPixels;
        wl.gravity = 80;
        window.setAttributes(wl);

        compositeImageLayout = (RelativeLayout)findViewById(R.id.share_composite_image_rl);
        singleFigureLayout = (RelativeLayout)findViewById(R.id.share_single_figure_rl);
        fourPictureLayout = (RelativeLayout)findViewById(R.id.share_four_picture);
        compositeImage = (ImageView)findViewById(R.id.share_composite_image);
        singleFigureImage = (ImageView)findViewById(R.id.share_single_figure_image);
        fourPictureImage = (ImageView)findViewById(R.id.share_four_picture_image);
        compositeTitle = (TextView)findViewById(R.id.share_composite_title);
        singleFigureTitle = (TextView)findViewById(R.id.share_single_figure_title);
        fourPictureTitle = (TextView)findViewById(R.id.share_four_picture_title);
        title = (TextView)findViewById(R.id.share_title);
        customAmountText = (TextView)findViewById(R.id.custom_amount);
        cancelText = (TextView)findViewById(R.id.share_cancel);
        // A mode other than 1, 2 or 3 keeps the layout's own labels and visibility.
        if (shareMode.equals("1")){
            compositeTitle.setText("合成图（多图组合+商品描述）");
            singleFigureTitle.setText("单张图（商品主图+商品描述）");
            fourPictureTitle.setText("多张图（商品描述默认复制）");
            title.setText("分享图片默认选项");
            customAmountText.setVisibility(View.GONE);
        }else if (shareMode.equals("2")){
            // Mode 2 offers only two choices, so the third row is hidden.
            fourPictureLayout.setVisibility(View.GONE);
            compositeTitle.setText("分享");
            singleFigureTitle.setText("不分享");
            title.setText("是否分享缺货尺码");
            customAmountText.setVisibility(View.GONE);
        }else if (shareMode.equals("3")){
            compositeTitle.setText("不加价");
            singleFigureTitle.setText("加价5元");
            fourPictureTitle.setText("加价10元");
            title.setText("分享商品加价");
            // The custom amount entry is shown only in mode 3.
            customAmountText.setVisibility(View.VISIBLE);
        }
        compositeImageLayout.setOnClickListener(this);
        compositeImageLayout.setOnClickListener(this);
        singleFigureLayout.setOnClickListener(this);
        fourPictureLayout.setOnClickListener(this);
        cancelText.setOnClickListener(this);
        customAmountText.setOnClickListener(this);
    }

    /**
     * Receives the title text of the row whose update succeeded.
     */
    public interface OnShareTypeSelectedListener {
        void onShareTypeSelected(String type);
    }

    public static abstract class AbstractShareTypeListener implements OnShareTypeSelectedListener {

    }

    /**
     * Sends the code under a parameter name chosen by mode: shareType, ifShare or increasePrice.
     * Any other mode sends goodsId alone.
     */
    public void updateShareType(final String shareType){
        String url= AppConfig.apiBaseUrl+"picShare/update";
        Map<String,String> params = new HashMap<>();
        if (shareMode.equals("1")){
            params.put("shareType",shareType);
        }else if (shareMode.equals("2")){
            params.put("ifShare",shareType);
        }else if (shareMode.equals("3")){
            params.put("increasePrice",shareType);
        }
        params.put("goodsId",goodsId);
        // ShareUpdateCallback is given the code that was sent, so it can map the reply back to a
        // row title.
        c.b.a.e.g request = c.b.a.a_2.c(url);
        request.a(params);
        ((c.b.a.e.j) request).a(new ShareUpdateCallback(this,context,shareType));
    }
}
