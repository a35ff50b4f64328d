/*
 * Drives a refund form in two modes: a new refund for an order (refundType 1) or a change to an
 * existing refund (refundType 2). onCreate reads the intent extras and calls loadOrderDetail. Its
 * callback stores the order and a default product list, then either computes the fee and service
 * code or loads the saved refund, and both paths end in loadRefundReasons. Picking goods, choosing
 * a reason and adding photos update shared fields (refundProds, refundReasonId, applyService, the
 * image tags), which the submit branch of onClick validates and posts before opening the
 * completion screen.
 */
package qiso.czc.activity.czc_version10;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

import c.b.a.a_2;
import c.b.a.e.g;
import c.b.a.e.h;
import c.b.a.e.j;
import api.ApiConfig;
import qiso.czc.customview.widget.ActionSheet;
import qiso.czc.customview.widget.CamearPhotoView;
import qiso.czc.model.cn.ModifyRefundDetail;
import qiso.czc.model.cn.OrdersManagmentLDetailsNew;
import qiso.czc.model.cn.RefundApply;
import qiso.czc.model.cn.RefundFeeModel;
import qiso.czc.model.cn.RefundReasonsList;
import qiso.czc.service.cn.ImageLoaderApplication;
import qiso.czc.utils.common.AppConfig;
import qiso.czc.utils.common.DensityConverter;
import qiso.czc.utils.common.ToastHelper;
import qiso.czc.utils.common.DebugLog;
import qiso.czc.utils.common.NumberUtils;
import qiso.czc.utils.common.PermissionUtils;
import qiso.czc.customview.widget.BaseDialog;

/**
 * 退款申请、退货退款修改
 */

public class MyRefundApplyActivity extends CameraPhotoActivityBase
        implements EasyPermissions.PermissionCallbacks {


    /**
     * Filled by ButterKnife.bind in onCreate before loadOrderDetail starts, so every network
     * callback below can write into these views.
     */
    @Bind(R.id.refundTv)
    TextView refundTv;
    @Bind(R.id.reasonTv)
    TextView reasonTv;
    @Bind(R.id.goodLabel)
    TextView goodLabel;
    @Bind(R.id.goodTv)
    TextView goodTv;
    /**
     * Its text minus the ¥ sign is both the positive-amount check and the refundFee sent on
     * submit; calculateRefundFee and loadRefundDetail write it.
     */
    @Bind(R.id.moneyTv)
    TextView moneyTv;
    /**
     * Holds a ¥-prefixed amount; submit strips the ¥ and sends the rest as deliveryFee for every
     * service code.
     */
    @Bind(R.id.freightPriceTv)
    EditText freightPriceTv;
    /**
     * Sent as refundDeliveryFee only when applyService is 3; codes 1 and 2 send "0" regardless of
     * what this field shows.
     */
    @Bind(R.id.backfreightPriceTv)
    EditText backfreightPriceTv;
    @Bind(R.id.remarkTv)
    EditText remarkTv;
    @Bind(R.id.uploadImage1)
    CamearPhotoView uploadImage1;
    @Bind(R.id.uploadImage2)
    CamearPhotoView uploadImage2;
    @Bind(R.id.uploadImage3)
    CamearPhotoView uploadImage3;
    @Bind(R.id.sumbitBtn)
    Button sumbitBtn;
    @Bind(R.id.freightLayout)
    ViewGroup freightLayout;
    @Bind(R.id.select_goods_layout)
    ViewGroup selectGoodsLayout;
    @Bind(R.id.backfreightPriceLabel)
    TextView backfreightPriceLabel;
    @Bind(R.id.moneyLabel)
    TextView moneyLabel;
    @Bind(R.id.taxLable)
    TextView taxLable;
    /**
     * Shows duties from calculateRefundFee; submit sends its text as duties only when the order's
     * crossBorderStatus is not "0".
     */
    @Bind(R.id.taxEt)
    TextView taxEt;
    @Bind(R.id.backfreightNoteTv)
    TextView backfreightNoteTv;

    /**
     * Comes from the intent in both modes and is used for the order load, the fee calculation and
     * the goods picker, but submit sends it only for new refunds.
     */
    String orderId;
    /**
     * JSON array of products, each carrying refundQuantity. Whichever source wrote last wins: the
     * whole order, the saved refund in modify mode, or the goods picker.
     */
    String refundProds;
    /**
     * Set when a reason is picked from the sheet, and in modify mode from the loaded refund.
     * Submit stops while it is empty.
     */
    String refundReasonId;
    /**
     * Chooses the submit URL (apply or modify) and whether orderId or refundId is sent.
     */
    int refundType;//退款类型 1:订单退款  2:修改订单
    int refundStatus;//refundStatus 1:退货退款 2:仅退款
    String refundId;
    /**
     * Set only for new refunds; 1 makes applyService 3 and the label 退货退款.
     */
    int refundStatusCopy;//1: 退且退货 2:仅退款
    /**
     * Picks the submit branch. Codes 1 and 3 require a non-empty refundProds and send applyService
     * "2" and "1" respectively; code 2 sends an empty refundProds. Any other value adds none of
     * refundProds, deliveryFee or applyService.
     */
    int applyService;
    OrdersManagmentLDetailsNew orderDetail;//订单详情
    List<RefundReasonsList.RefundReasons> refundReasons;//退款原因列表

    List<CamearPhotoView> uploadImages;
    /**
     * The saved refund in modify mode; it stays null for new refunds.
     */
    ModifyRefundDetail refundDetail;

    //应用拍照的图片的Uri
    private String getImageUrls() {
        // Each image view carries its picture's URL or path as its tag, set by loadRefundDetail or
        // onPhotoResult. The three views are passed in slot order to buildImageJson, whose result
        // submit sends as refundImgs.
        ImageView view1 = uploadImage1.getImageView();
        ImageView view2 = uploadImage2.getImageView();
        ImageView view3 = uploadImage3.getImageView();
        ImageView[] imageViews = {view1, view2, view3};
        DebugLog.logError("dsadsdsadd1", uploadImage1.getImageView().getTag());
        DebugLog.logError("dsadsdsadd0", buildImageJson(imageViews));
        return buildImageJson(imageViews);
    }


    /**
     * 加载订单退款详情，修改退款
     */
    void loadRefundDetail(String refundId) {
        // Runs only in modify mode, from the order-detail callback, so orderDetail is already set
        // when loadRefundReasons runs at the end.
        Map<String, String> params = new HashMap<>();
        String url = ApiConfig.baseUrl + "v_3_2/refund/modifyRefundDetail";
        params.put("refundId", refundId);
        g request = a_2.b(url);
        request.a(params);
        ((h) request).a(new ResponseCallback<ModifyRefundDetail>(context, ModifyRefundDetail.class) {
            @Override
            protected void onJsonSuccess(ModifyRefundDetail refundDetail_, String flag) {
                refundDetail = refundDetail_;
                // An empty rdata list is treated as failure: the fields stay unfilled and the
                // reasons are not loaded.
                if (refundDetail != null && !refundDetail.getRdata().isEmpty()) {
                    applyService = refundDetail.getApplyService();
                    // Code 3 is 退货退款, 1 and 2 仅退款 (after and before shipping), as submit sends
                    // them. loadRefundReasons derives its applyService from this label text, so
                    // the wording must match the check there.
                    if (applyService == 1) {
                        refundTv.setText("仅退款");
                    } else if (applyService == 2) {
                        refundTv.setText("仅退款");
                    } else if (applyService == 3) {
                        refundTv.setText("退货退款");
                    }
                    // Taking the reason from the saved refund lets submit pass its reason check
                    // without the user picking again.
                    refundReasonId = refundDetail.refundReasonId;
                    reasonTv.setText(refundDetail.getRefundReason());
                    moneyTv.setText("¥" + refundDetail.getRefundFee());
                    //运费
                    freightPriceTv.setText("¥" + refundDetail.getDeliveryFee());
                    //退运费
                    backfreightPriceTv.setText("¥" + refundDetail.getRefundDeliveryFee());
                    remarkTv.setText(refundDetail.getMsgDesc());
                    // Only the first rdata entry is used. Its products replace the whole-order
                    // list set by loadOrderDetail, so submit and the goods picker start from the
                    // refund's own goods.
                    refundProds = new Gson().toJson(refundDetail.getRdata().get(0).getRefundProds());

                    // Up to three URLs fill the slots in order, and the tag on each slot lets
                    // getImageUrls resubmit the existing images. For example, two URLs fill and
                    // tag slots 1 and 2 and leave slot 3 untouched; a fourth URL would be ignored.
                    List<String> imgUrls = refundDetail.getRdata().get(0).getRefundImgs();
                    ImageView view1 = uploadImage1.getImageView();
                    ImageView view2 = uploadImage2.getImageView();
                    ImageView view3 = uploadImage3.getImageView();
                    if (imgUrls.size() > 0) {
                        String imgUrl = imgUrls.get(0);
                        showSampledImage(view1, imgUrl);
                        view1.setTag(imgUrl);
                    }
                    if (imgUrls.size() > 1) {
                        String imgUrl = imgUrls.get(1);
                        showSampledImage(view2, imgUrl);
                        view2.setTag(imgUrl);
                    }
                    if (imgUrls.size() > 2) {
                        String imgUrl = imgUrls.get(2);
                        showSampledImage(view3, imgUrl);
                        view3.setTag(imgUrl);
                    }
                    // Reasons are fetched here rather than in loadOrderDetail so that, in modify
                    // mode, the list follows the saved refund's service.
                    loadRefundReasons();
                } else {
                    // ToastHelper.showToast is the same call used for every user notice on
                    // this screen.
                    ToastHelper.showToast("申请失败");
                }

            }
        });
    }

    /**
     * 加载退款原因
     */
    public void loadRefundReasons() {
        String url = ApiConfig.baseUrl + "v_3_2/refund/refundReasons";
        Map<String, String> params = new HashMap<>();
        // Depends on orderDetail, which both callers have already set.
        params.put("orderStatus", orderDetail.orderStatus + "");
        // The label is mapped to this request's own codes: 退货退款 sends "1" and any other text, such
        // as 仅退款, sends "2". These differ from the applyService field, where return and refund is
        // 3.
        params.put("applyService", refundTv.getText().equals("退货退款") ? "1" : "2");
        g request = a_2.b(url);
        request.a(params);
        ((h) request).a(new ResponseCallback<RefundReasonsList>(context, RefundReasonsList.class) {
            @Override
            protected void onJsonSuccess(RefundReasonsList refundReasonsList, String flag) {
                // The list feeds the reason sheet in onClick, and the sheet's item index is taken
                // as an index into it.
                refundReasons = refundReasonsList.getRdata();
            }
        });
    }

    /**
     * 计算应退金额
     */
    public void calculateRefundFee(String orderId, String refundProds) {
        // The server prices the chosen products, and the reply overwrites moneyTv, taxEt and
        // backfreightPriceTv. It runs after the order loads for new refunds, and after each goods
        // pick in either mode.
        String url = ApiConfig.baseUrl + "v_3_2/refund/calculateRefundFee";
        Map<String, String> params = new HashMap<>();
        params.put("orderId", orderId);
        params.put("refundProds", refundProds);
        g request = a_2.b(url);
        request.a(params);
        ((h) request).a(new ResponseCallback<RefundFeeModel>(context, RefundFeeModel.class) {
            @Override
            protected void onJsonSuccess(RefundFeeModel model, String flag) {
                moneyTv.setText("¥" + model.getRdata().getRefundFee());
                taxEt.setText("¥" + model.getRdata().getRefundDuties());
                backfreightPriceTv.setText("¥" + model.getRdata().getRefundDeliveryFee());
            }
        });
    }


    /**
     * 获取订单详情
     */
    protected void loadOrderDetail(String orderId) {
        SharedPreferences sp = ImageLoaderApplication.getPreferences();
        final String url = AppConfig.apiBaseUrl + "order/v41/getOrderDetail";
        Map<String, String> params = new HashMap<>();
        params.put("orderId", orderId);
        // Both values come from app preferences, and a missing key is sent as an empty string.
        params.put("channelId", sp.getString("channelId", ""));
        params.put("uid", sp.getString("userId", ""));

        g builder2 = a_2.c(url);
        builder2.a(params);
        ((j) builder2).a(new ResponseCallback<OrdersManagmentLDetailsNew>(context, OrdersManagmentLDetailsNew.class) {
            @Override
            protected void onJsonSuccess(OrdersManagmentLDetailsNew orderDetail_, String tag) {
                orderDetail = orderDetail_;
                // By default every product of the order is selected for refund. In modify mode the
                // refund detail brings its own goods and amount, so no fee for the whole order races it.
                refundProds = new Gson().toJson(orderDetail.products);
                if (refundType == 1) calculateRefundFee(orderId, refundProds);
                // The label count is the sum of refundQuantity over all products; items with 2 and
                // 1 show 退款商品（3）. A product without refundQuantity throws JSONException, which
                // skips both label updates.
                int quantity = 0;
                try {
                    JSONArray ja = new JSONArray(refundProds);
                    for (int i = 0; i < ja.length(); i++) {
                        JSONObject jo = ja.getJSONObject(i);
                        quantity += jo.getInt("refundQuantity");
                    }
                    goodLabel.setText(String.format("退款商品（%d）", quantity));
                    goodTv.setText(orderDetail.products.get(0).title);
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
                if (refundType == 1) {
                    // As MyRefundApplyDetailCallback: return and refund 3; refund only 2 before shipping, 1 after
                    applyService = refundStatusCopy == 1 ? 3 : orderDetail.orderStatus == 1 || orderDetail.orderStatus == 12 ? 2 : 1;
                    loadRefundReasons();
                } else {
                    // In modify mode the service code and reasons come from the saved refund
                    // instead.
                    loadRefundDetail(refundId);
                }

            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 10 marks the goods picker started from goodTv. Its result brings new refundProds
        // JSON and a display name, and a cancelled pick changes nothing.
        if (resultCode == RESULT_OK && requestCode == 10) {
            refundProds = data.getStringExtra("refundProds");
            String goodName = data.getStringExtra("goodName");
            // The fee is recalculated after every reselection, so moneyTv tracks the chosen goods
            // before submit reads it.
            calculateRefundFee(orderId, refundProds);
            try {
                JSONArray ja = new JSONArray(refundProds);
                // The count uses the same rule as loadOrderDetail: a sum of refundQuantity over
                // the returned array.
                int selectCount = 0;
                for (int i = 0; i < ja.length(); i++) {
                    JSONObject jo = ja.getJSONObject(i);
                    selectCount += jo.getInt("refundQuantity");
                }
                goodLabel.setText(String.format("退款商品（%d）", selectCount));
                goodTv.setText(goodName);
            } catch (JSONException e1) {
                e1.printStackTrace();
            }
        }
    }

    @OnClick({R.id.reasonTv,
            R.id.goodTv,
            R.id.sumbitBtn,
            R.id.uploadImage1,
            R.id.uploadImage2,
            R.id.uploadImage3
    })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.uploadImage1:
            case R.id.uploadImage2:
            case R.id.uploadImage3:
                // A true result opens the photo dialog at once. On false nothing opens, and
                // because onPermissionsGranted does nothing, the user has to tap the slot again
                // after granting.
                boolean isSuccess = PermissionUtils.requestCameraAndStoragePermissions(MyRefundApplyActivity.this);
                //true 表示已经拥有此权限可以继续执行操作
                if (isSuccess) {
                    // The clicked slot's id is passed along so onPhotoResult can write into the
                    // same view.
                    showPhotoChoiceDialog(view.getId());
                }
                break;
            case R.id.reasonTv:
                // Reasons arrive asynchronously, so a tap before the list is loaded is ignored.
                if (refundReasons == null) {
                    break;
                }
                ArrayList<String> listArr = new ArrayList<String>();
                for (RefundReasonsList.RefundReasons refundReason : refundReasons) {
                    listArr.add(refundReason.refundReasonDesc);
                }
                // The sheet is 250dp wide, converted to pixels for the current screen density.
                int width = DensityConverter.dip2px(context, 250.0F);
                ActionSheet sheet = new ActionSheet(width, context);
                sheet.setItems(listArr);
                sheet.setItemSelectListener(new BaseDialog.ItemSelectListener() {
                    @Override
                    public void onItemSelected(int which, String item) {
                        // which indexes refundReasons directly because the sheet items were built
                        // from that list in the same order.
                        refundReasonId = refundReasons.get(which).refundReasonId;
                        reasonTv.setText(refundReasons.get(which).refundReasonDesc);
                    }
                });
                sheet.show();
                break;
            case R.id.goodTv:
                Intent intent = new Intent(context, MyRefundSelectGoodsActivity.class);
                intent.putExtra("orderId", orderId);
                // Passes the current selection so the picker can start from it; its answer returns
                // through onActivityResult with code 10.
                if(refundProds != null) {
                    intent.putExtra("refundProds", refundProds);
                }
                startActivityForResult(intent, 10);
                break;
            case R.id.sumbitBtn:
                // Strips the ¥ sign and parses the rest. A value of 0 or less, such as from ¥0.00,
                // stops submit with a toast before any parameters are built.
                String fee = moneyTv.getText().toString().replaceAll("¥", "").trim();
                double fee2 = NumberUtils.parseDoubleOrZero(fee);
                if (fee2 <= 0) {
                    ToastHelper.showToast("退款金额不能为0,请稍后再试");
                    return;
                }
                Map<String, String> params = new HashMap<>();
                params.put("msgDesc", remarkTv.getText().toString());
                params.put("refundImgs", getImageUrls());
                params.put("refundFee", moneyTv.getText().toString().replaceAll("¥", "").trim());
                // Relies on orderDetail being loaded. crossBorderStatus is sent as-is, and duties
                // are added only when it is not "0".
                params.put("crossBorderStatus", orderDetail.crossBorderStatus);
                if (!orderDetail.crossBorderStatus.equals("0")) {
                    params.put("duties", taxEt.getText().toString().replaceAll("¥", "").trim());
                }
                if (refundType == 1) {
                    params.put("orderId", orderId);
                } else {
                    params.put("refundId", refundId);
                }
                // This check runs after part of params is filled, but returning here sends
                // nothing.
                if (TextUtils.isEmpty(refundReasonId)) {
                    ToastHelper.showToast("请选择退款原因");
                    return;
                }
                params.put("refundReasonId", refundReasonId);
                // Example: a new refund opened with refundStatus 1 has applyService 3, so it
                // checks the products, sends both fees and applyService "1". A refund-only before
                // shipping has code 2 and sends empty refundProds with refundDeliveryFee "0".
                switch ("" + applyService) {
                    case "1":
                        if (TextUtils.isEmpty(refundProds)) {
                            ToastHelper.showToast("请选择退货商品");
                            return;
                        }
                        // Only an array that parses and is empty stops submit. A parse failure is
                        // just logged, and refundProds is sent as it is.
                        try {
                            JSONArray ja = new JSONArray(refundProds);
                            if (ja.length() == 0) {
                                ToastHelper.showToast("请选择退货商品");
                                return;
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        params.put("refundProds", refundProds);
                        params.put("deliveryFee", freightPriceTv.getText().toString().replaceAll("¥", "").trim());
                        params.put("refundDeliveryFee", "0");
                        params.put("applyService", "2");//仅退款
                        break;
                    case "2":
                        params.put("refundProds", "");
                        params.put("deliveryFee", freightPriceTv.getText().toString().replaceAll("¥", "").trim());
                        params.put("refundDeliveryFee", "0");
                        params.put("applyService", "2");//仅退款
                        break;
                    case "3":
                        if (TextUtils.isEmpty(refundProds)) {
                            ToastHelper.showToast("请选择退货商品");
                            return;
                        }
                        try {
                            JSONArray ja = new JSONArray(refundProds);
                            if (ja.length() == 0) {
                                ToastHelper.showToast("请选择退货商品");
                                return;
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        params.put("refundProds", refundProds);
                        params.put("deliveryFee", freightPriceTv.getText().toString().replaceAll("¥", "").trim());
                        params.put("refundDeliveryFee", backfreightPriceTv.getText().toString().replaceAll("¥", "").trim());
                        params.put("applyService", "1");//退货退款
                        break;
                }
                DebugLog.logError("dsadsasda", params);
                // refundType picks apply for a new refund or modify for an existing one, matching
                // the orderId or refundId put above.
                String url =
                        refundType == 1 ? ApiConfig.baseUrl + "v_3_2/refund/apply" : ApiConfig.baseUrl + "v_3_2/refund/modify";//退款申请和修改退款申请
                g request = a_2.b(url);
                request.a(params);
                ((h) request).a(new ResponseCallback<RefundApply>(context, RefundApply.class) {
                    @Override
                    protected void onJsonSuccess(RefundApply refundApply, String flag) {
                        // cmAgree carries refundType as text to the completion screen, for example
                        // "2" after a modify.
                        refundApply.
                                cmAgree = refundType + "";
                        Intent intent = new Intent(context, RefundApplyCompleteActivity.class);
                        intent.putExtra("data", refundApply);
                        startActivity(intent);
                        // Finishing removes the form from the back stack once the server has
                        // accepted it.
                        finish();

                    }
                });

                break;


        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myrund_apply);
        // Binding has to precede the refundTv writes below, and that label later decides the
        // applyService sent by loadRefundReasons.
        ButterKnife.bind(this);
        uploadImages = Arrays.asList(uploadImage1, uploadImage2, uploadImage3);
        String title = getIntent().getStringExtra("title");
        // A missing extra defaults to 1, a new refund; refundStatus below also defaults to 1,
        // which is 退货退款.
        refundType = getIntent().getIntExtra("refundType", 1);
        orderId = getIntent().getStringExtra("orderId");

        if (refundType == 1) {
            refundStatus = getIntent().getIntExtra("refundStatus", 1);
            refundStatusCopy = refundStatus;
            if (refundStatusCopy == 1) {
                refundTv.setText("退货退款");
            } else {
                refundTv.setText("仅退款");
            }

        } else {
            // Modify mode leaves refundTv empty until loadRefundDetail fills it.
            refundId = getIntent().getStringExtra("refundId");
        }
        // Starts the load chain; everything else on the screen is filled from its callbacks.
        loadOrderDetail(orderId);

        setTitle(title);
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // 用户点击deny弹出的提示。
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            // Only the first denied permission picks the message. Permanently denied ones get a
            // dialog that leads to the app settings, while others get a toast.
            if (perms.get(0).equals("android.permission.CAMERA")) {
                AppSettingsDialog.Builder builder = new AppSettingsDialog.Builder(this);
                builder.setTitle("请设置相机权限");
                builder.setRationale("必须开取相机权限才可以正常使用相机功能,是否跳转权限列表进行设置");
                builder.build().show();
            } else if (perms.get(0).equals("android.permission.WRITE_EXTERNAL_STORAGE")) {
                AppSettingsDialog.Builder builder = new AppSettingsDialog.Builder(this);
                builder.setTitle("请设置存储权限");
                builder.setRationale("必须开取存储权限才可以下载更新App,是否跳转权限列表进行设置");
                builder.build().show();
            }

        } else {
            if (perms.get(0).equals("android.permission.CAMERA")) {
                ToastHelper.showToast("必须开取相机权限才可以正常使用相机功能!");
            } else if (perms.get(0).equals("android.permission.WRITE_EXTERNAL_STORAGE")) {
                ToastHelper.showToast("必须开取存储权限才可以使用存储功能!");
            }
        }

    }

    /**
     * Nothing resumes after a grant; opening the photo dialog takes a new tap on the slot.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // 权限申请成功回调。
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Results go on to EasyPermissions, which calls back onPermissionsGranted or
        // onPermissionsDenied on this activity.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        DebugLog.logError("permiss", "onRequestPermissionsResult");
        //属于第三方的EasyPermission库中的方法。将申请的结果传给EasyPermission处理成功或失败的回调
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);

    }


    /**
     * Opens the form in modify mode (refundType 2). orderId is still needed because the order load
     * runs first.
     */
    public static void startWithRefundId(Context context, String title, String refundId, String orderId) {
        Intent intent = new Intent(context, MyRefundApplyActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("refundType", 2);
        intent.putExtra("refundId", refundId);
        intent.putExtra("orderId", orderId);
        context.startActivity(intent);
    }


    /**
     * Opens the form for a new refund; onCreate labels refundStatus 1 as 退货退款 and any other value
     * as 仅退款.
     */
    public static void startWithRefundStatus(Context context, String title, String orderId, int refundStatus) {
        Intent intent = new Intent(context, MyRefundApplyActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("orderId", orderId);
        intent.putExtra("refundType", 1);
        intent.putExtra("refundStatus", refundStatus);
        context.startActivity(intent);
    }

    @Override
    protected void onPhotoResult(int viewId, boolean success, String msg, String tag) {
        // viewId is the slot id given to showPhotoChoiceDialog. msg is the image that is shown,
        // and tag is what getImageUrls later submits for this slot.
        CamearPhotoView camearPhotoView = (CamearPhotoView) findViewById(viewId);
        ImageView imageView = camearPhotoView.getImageView();
        showSampledImage(imageView, msg);
        imageView.setTag(tag);
    }
}
