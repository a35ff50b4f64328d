/*
 * Derives coupon states from a use-status code and an end time compared with a given time, and
 * opens a screen chosen by a type string.
 */
package qiso.czc.utils.common;

import android.content.Context;
import android.content.Intent;

import de.greenrobot.event.EventBus;

import qiso.czc.activity.czc_version10.BusinessHomeActivity;
import qiso.czc.activity.czc_version10.MainActivity;
import qiso.czc.activity.czc_version10.PresellListGoodsActivity;
import qiso.czc.event.ExitEvent;
import qiso.czc.model.cn.Coupon;
import qiso.czc.model.cn.TicketCoupon;

/**
 * 优惠券状态辅助类
 */
public class CouponUtils {
    /**
     * Returns 0 when the status is 0 and DateDiffUtils.diff of the end time and the time is
     * positive, and 1 when the status is 0 but that diff is zero or less. Returns 2 when the
     * status is 1, and 3 for any other code.
     */
    public static int  couponStatus(Coupon coupon, String time){
        int status;
        if(coupon.ticketUseStatus == 0){
            status = (DateDiffUtils.diff(coupon.validEndTime, time)>0)? 0:1;
        }else if(coupon.ticketUseStatus == 1){
            status = 2;
        }else{
            status = 3;
        }
        return status;
    }

    public static boolean isCouponUsable(TicketCoupon coupon, String time){
        // True in exactly the case couponStatus would report as 0, but for a TicketCoupon.
        int usable = (coupon.ticketUseStatus == 0 && DateDiffUtils.diff(coupon.validEndTime,time) >0) ?1:0;
        return  (usable==1)?true:false;
    }

    /**
     * "SOME" opens the presale list with Kind_Id and a Kind_IfBrand extra chosen by IfBrand, and
     * "SUPPLIER_ALL" opens the supplier's home. Any other value opens MainActivity and posts
     * ExitEvent(1). A null type, or a null IfBrand under "SOME", throws NullPointerException.
     */
    public static void navigateByType(Context context, String kindId, String type, String supplierId, String IfBrand){
        if(type.equals("SOME")){
            Intent i3 = new Intent();
            i3.setClass(context, PresellListGoodsActivity.class);
            if (IfBrand.equals("1")){
                i3.putExtra("Kind_IfBrand","userTicketId");
            }else {
                i3.putExtra("Kind_IfBrand", "actFullId");
            }
            i3.putExtra("Kind_Id",kindId);
            context.startActivity(i3);
        }else if(type.equals("SUPPLIER_ALL")){
            BusinessHomeActivity.startForCompany(context, supplierId);
        }else{
            context.startActivity(new Intent(context, MainActivity.class));
            EventBus.getDefault().post(new ExitEvent(1));
        }
    }
}
