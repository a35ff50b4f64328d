/*
 * Declares an activity with no members of its own, so all of its behavior comes from ActivityBase.
 */
package qiso.czc.activity.czc_version10;

public class My_order_BeforehandActivity extends ActivityBase {//预购


}
