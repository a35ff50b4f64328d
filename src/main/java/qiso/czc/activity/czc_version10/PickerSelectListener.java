package qiso.czc.activity.czc_version10;

/**
 * Description:时间选择
 */

 class PickerSelectListener implements cn.qqtheme.framework.picker.DatePicker.OnWheelListener { final IdentityCompileActivity activity;
    final cn.qqtheme.framework.picker.DatePicker picker;

    PickerSelectListener(IdentityCompileActivity activity, cn.qqtheme.framework.picker.DatePicker picker) {
        this.activity = activity;
        this.picker = picker;
    }

    // 选中日
    @Override
    public void onDayWheeled(int index, String day) {
        // Each callback passes picker.setTitleText three parts joined by "-". The selected value fills its
        // own slot and the picker supplies the other two.
        picker.setTitleText(""+picker.getSelectedYear()+"-"+picker.getSelectedMonth()+"-"+day);
    }

    // 选中月
    @Override
    public void onMonthWheeled(int index, String month) {
        picker.setTitleText(""+picker.getSelectedYear()+"-"+month+"-"+picker.getSelectedDay());
    }

    // 选中年
    @Override
    public void onYearWheeled(int index, String year) {
        picker.setTitleText(""+year+"-"+picker.getSelectedMonth()+"-"+picker.getSelectedDay());
    }
}
