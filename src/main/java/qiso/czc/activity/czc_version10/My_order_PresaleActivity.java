package qiso.czc.activity.czc_version10;

//预售
public class My_order_PresaleActivity extends ActivityBase {

}
