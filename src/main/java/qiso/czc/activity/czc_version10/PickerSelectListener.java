package qiso.czc.activity.czc_version10;

/**
 * Description:时间选择
 */

 class PickerSelectListener implements cn.qqtheme.framework.a.i.c_2 { final IdentityCompileActivity activity;
    final cn.qqtheme.framework.a.i picker;

    PickerSelectListener(IdentityCompileActivity activity, cn.qqtheme.framework.a.i picker) {
        this.activity = activity;
        this.picker = picker;
    }

    // 选中日
    @Override
    public void a(int index, String day) {
        // Each callback passes picker.c three parts joined by "-". The selected value fills its
        // own slot and the picker supplies the other two.
        picker.c(""+picker.r()+"-"+picker.q()+"-"+day);
    }

    // 选中月
    @Override
    public void b(int index, String month) {
        picker.c(""+picker.r()+"-"+month+"-"+picker.n());
    }

    // 选中年
    @Override
    public void c(int index, String year) {
        picker.c(""+year+"-"+picker.q()+"-"+picker.n());
    }
}
