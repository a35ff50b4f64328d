/*
 * Wraps an upload image and a delete button inflated from view_identity_photo. Pressing delete
 * puts back the placeholder card image, clears the image's tag and hides the button. All three
 * constructors run initView, which inflates the layout and wires the button.
 */
package qiso.czc.customview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import qiso.czc.activity.czc_version10.R;

/**
 *
 * 身份证上传照片控件
 *
 * */

public class IdentityPhotoView extends RelativeLayout implements View.OnClickListener {

    MyImageView uploadImageView;
    ImageButton deleteBtn;
    Context context;

    public IdentityPhotoView(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        LayoutInflater.from(this.context).inflate(R.layout.view_identity_photo, this, true);
        uploadImageView = (MyImageView) findViewById(R.id.uploadImage);
        deleteBtn = (ImageButton)findViewById(R.id.deleteBtn) ;
        deleteBtn.setOnClickListener(this);
    }

    /**
     * Nothing in this class makes the delete button visible again, so callers use this getter to
     * show it once they have filled the image.
     */
    public ImageButton getDeleteBtn(){
        return this.deleteBtn;
    }

    public MyImageView getImageView(){

        return this.uploadImageView;
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.deleteBtn) {
            uploadImageView.setImageResource(R.mipmap.placeorderldcardbgimg);
            // Callers that read the tag after a delete get null.
            uploadImageView.setTag(null);
            deleteBtn.setVisibility(GONE);
        }
    }

    public IdentityPhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }


    public IdentityPhotoView(Context context, AttributeSet attrs, int defStyle) {

        super(context, attrs, defStyle);

        initView(context);
    }









}
