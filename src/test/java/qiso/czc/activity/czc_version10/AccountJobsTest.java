/*
 * Runs whole account flows through the app's real activities under Robolectric. Each test taps and
 * types through screens with the Screen rule and waits for the expected activity or toast. It then
 * checks what the ApiServer's store holds: passwords, statuses, images, channel ids and SMS codes.
 * The small helpers reach and toast wait for an activity or a toast text and fail with a dump of
 * what was showing. logIn, settingsRow, tapInDialog, pickPicture and choose are built on them and
 * repeat the user's steps. host runs before every test; it marks the protocol as agreed and the
 * first launch as done, and the tests rely on this to get from the start screen to login.
 */
package qiso.czc.activity.czc_version10;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.content.SharedPreferences;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import cn.smssdk.SMSSDK;

import com.netease.nimlib.sdk.ImStore;
import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import qiso.czc.model.cn.CompletionData;
import qiso.czc.service.cn.ImageLoaderApplication;
import qiso.czc.utils.common.AppConfig;
import server.ApiServer;
import server.Store;
import start.Screen;

/** The account jobs (login problems, session, logout, registration, passwords, store information) against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    static {
        ApiServer.start();
    }

    private final ApiServer server = ApiServer.start();
    @Rule
    public final Screen screen = new Screen();
    private SharedPreferences prefs;

    @Before
    public void host() {
        Screen.host();
        prefs = ImageLoaderApplication.getPreferences();
        prefs.edit().putBoolean("isAgreeProtocol", true).putBoolean("isFirstOpen", false).commit();
    }

    /**
     * Waits until the screen that followed is an instance of type. On timeout the failure message
     * includes what was showing, so a broken test shows where the flow went instead.
     */
    private void reach(Class<?> type) {
        assertTrue("expected " + type.getSimpleName() + ", shown: " + screen.show(),
                screen.await(() -> type.isInstance(screen.followed())));
    }

    /**
     * Compares only the latest toast, so an earlier toast with the same text does not count if
     * another came after it. Tests that only need the toast to have appeared at some point use
     * ShadowToast.showedToast instead.
     */
    private void toast(String text) {
        assertTrue("expected toast " + text + ", shown: " + screen.show(),
                screen.await(() -> text.equals(ShadowToast.getTextOfLatestToast())));
    }

    /** Logs in from the start, as a user does, and waits for the main screen. */
    private void logIn(String phone, String password) throws Exception {
        // logIn does not wait for the result, because the same steps lead to MainActivity,
        // LoginErrorActivity or a toast depending on the account. Each caller checks which one it
        // expects.
        screen.open(App_StartActivity.class);
        reach(NewMember_Login_Activity.class);
        screen.type(R.id.user_name_et, phone);
        screen.type(R.id.psd_et, password);
        screen.click(R.id.login_btn);
    }

    /** From the main screen: the user tab, its settings, then the settings row at the position. */
    private void settingsRow(int position) {
        // position is the row index in the settings list. The tests use 1 for the store
        // information and 2 for password management.
        screen.click(R.id.mine_layout);
        screen.click(R.id.user_set);
        reach(User_SetActivity.class);
        screen.tapItem(R.id.user_set_listview, position);
    }

    private String text(int id) {
        return ((TextView) screen.find(id)).getText().toString();
    }

    /** Taps the view that shows the text in the dialog on top (a sheet's row, a picker's 确定). */
    private void tapInDialog(String label) {
        // Waits until the latest dialog is showing and a TextView whose text is exactly label is
        // in its view tree. It then clicks that view and calls screen.settle so the effects of the
        // click can run.
        assertTrue("expected a dialog with " + label + ", shown: " + screen.show(),
                screen.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                        && withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), label) != null));
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), label).performClick();
        screen.settle();
    }

    private static View withText(View view, String label) {
        // Depth-first search in child order. The first TextView whose whole text equals label is
        // returned, so a label shown twice matches its first occurrence. Buttons also match,
        // because Button extends TextView.
        if (view instanceof TextView && label.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), label);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Picks a picture from the gallery for the photo slot: the sheet's first row, then the gallery's answer. */
    private void pickPicture(View slot) throws Exception {
        // Both permissions are granted before the tap, so permission checks in the picture flow
        // pass without a prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        slot.performClick();
        tapInDialog("选择现有的照片");
        // The sheet's row must start an ACTION_GET_CONTENT intent for a result. The test answers
        // that same intent later.
        Intent gallery = shadowOf(screen.activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "shop.png");
        // An 8 by 8 PNG written to the cache directory serves as the picked picture. Its file URI
        // is returned as the gallery result with RESULT_OK.
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(screen.activity).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
    }

    /** Taps the view, then the row of the bottom options it opens, then 确定. */
    private void choose(int id, int row) {
        // row is the index in the bottom sheet's listView. Nothing is chosen until the confirm
        // button is clicked.
        screen.click(id);
        screen.tapItem(R.id.listView, row);
        screen.click(R.id.dialog_buttom_check_sure_btn);
    }

    /** Lifts a finger from the view (the fields that open a picker on touch). */
    private void touch(View view) {
        // Only ACTION_UP at (1,1) is sent, with no ACTION_DOWN before it, because these fields
        // open their picker when the finger lifts.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
        screen.settle();
    }

    private void openMainAs(String userId, String token) throws Exception {
        // Writes the logged-in flag, the user id and the token straight into preferences without
        // using the login screen, so MainActivity starts with whatever token the test picked.
        prefs.edit().putBoolean("userLoading", true).putString("userId", userId).putString("longToken", token).commit();
        screen.open(MainActivity.class);
    }

    @Test
    public void anExpiredTokenIsRenewedAndAnUnknownOneSendsToTheLogin() throws Exception {
        // The store issues a token and the test then sets its expiry to zero. The check passes
        // only once preferences hold a token that the store maps to the same user and whose expiry
        // is still ahead of now.
        String expired = server.store.newToken("1001");
        server.store.tokens.get(expired).expiresAt = 0;
        openMainAs("1001", expired);
        assertTrue("a live token of 1001 is stored", screen.await(() -> {
            Store.Token renewed = server.store.tokens.get(prefs.getString("longToken", expired));
            return renewed != null && "1001".equals(renewed.userId) && renewed.expiresAt > System.currentTimeMillis();
        }));

        // A token the store never issued must lead to the login screen with the other-device
        // toast.
        openMainAs("1001", "given-to-another-device");
        reach(NewMember_Login_Activity.class);
        assertTrue(ShadowToast.showedToast("已在其他设备登录，如不是本人，请修改密码！"));
    }

    @Test
    public void logoutEndsTheSessionAndTheChat() throws Exception {
        logIn("13800000001", "abc123");
        reach(MainActivity.class);
        // Logging in must also sign in to the chat store under an account name built from the user
        // id. Logging out must clear that account as well as userLoading and userId.
        assertTrue(screen.await(() -> "kiso-1001".equals(ImStore.getInstance().getAccount())));
        screen.click(R.id.mine_layout);
        screen.click(R.id.user_set);
        reach(User_SetActivity.class);
        screen.click(R.id.user_set_logout);
        assertEquals("确定要退出登录么？", ((TextView) screen.find(R.id.content_text)).getText().toString());
        screen.click(R.id.positive_btn);
        reach(NewMember_Login_Activity.class);
        assertFalse(prefs.getBoolean("userLoading", true));
        assertEquals("", prefs.getString("userId", null));
        assertNull(ImStore.getInstance().getAccount());

        // After logout, opening the start screen again must lead back to login and not to the main
        // screen.
        screen.open(App_StartActivity.class);
        reach(NewMember_Login_Activity.class);
    }

    @Test
    public void theOlderResetChecksTheCodeWithTheSmsSdk() throws Exception {
        screen.open(Password_HandlingActivity.class);
        screen.type(R.id.password_handling_phone, "13700000004");
        screen.click(R.id.password_handling_get_code);
        // The test reads back the code the SMS SDK sent and first types a different one so the
        // failure toast appears. If the sent code is 0000 it types 1111, otherwise 0000, so the
        // first try is always wrong.
        String code = SMSSDK.codeSentTo("86", "13700000004");
        screen.type(R.id.password_handling_code, code.equals("0000") ? "1111" : "0000");
        screen.click(R.id.password_handling_next);
        toast("验证失败，请核实验证码或重新获取");
        screen.type(R.id.password_handling_code, code);
        screen.click(R.id.password_handling_next);
        reach(Password_SettingActivity.class);
        screen.type(R.id.password_setting_new, "again77");
        screen.type(R.id.password_setting_confirm, "again77");
        screen.click(R.id.password_setting_submit);
        reach(NewMember_Login_Activity.class);
        assertEquals("again77", server.store.userByPhone("13700000004").password);
    }

    @Test
    public void anAccountThatCannotLogInSaysWhyAndLeadsToTheFix() throws Exception {
        // Three accounts that cannot get in. The one under review sees its message with no
        // complete button. The disabled one gets a toast and stays logged out. The rejected one
        // sees title, reason and remark, and its complete button opens the registration form in
        // completion mode with its phone number.
        logIn("13800000003", "abc123");
        reach(LoginErrorActivity.class);
        assertEquals("您的资料正在审核中", text(R.id.login_error_message));
        assertEquals(View.GONE, screen.find(R.id.login_error_complete).getVisibility());

        logIn("13700000002", "abc123");
        toast("账号已停用，请联系客服");
        assertFalse(prefs.getBoolean("userLoading", false));

        logIn("13700000008", "abc123");
        reach(LoginErrorActivity.class);
        assertEquals("资料审核失败", text(R.id.title));
        assertEquals("原因：门头照片不清晰", text(R.id.login_error_reason));
        assertEquals("备注：请重新上传门头照片", text(R.id.login_error_remark));
        screen.click(R.id.login_error_complete);
        reach(NewOptimizeRegisterActivity.class);
        assertEquals("completion", screen.activity.getIntent().getStringExtra("completion"));
        assertEquals("13700000008", screen.activity.getIntent().getStringExtra("loginfor"));
    }

    @Test
    public void changingThePasswordLogsOutAndOnlyTheNewOneLogsIn() throws Exception {
        logIn("13700000003", "abc123");
        reach(MainActivity.class);
        settingsRow(2);
        reach(Password_Handling2_New_Activity.class);
        screen.click(R.id.password_manage_login_change);
        reach(User_Set_Login_PsActivity.class);
        screen.type(R.id.login_old_password, "abc123");
        // A four-character new password is refused with the six-character toast. A wrong old
        // password then gets the load-failed toast and leaves the stored password as it was.
        screen.type(R.id.login_new_password, "new1");
        screen.click(R.id.login_password_submit);
        toast("新密码不能少于6位");
        screen.type(R.id.login_old_password, "wrong1");
        screen.type(R.id.login_new_password, "newpass1");
        screen.click(R.id.login_password_submit);
        toast("加载失败");
        assertEquals("abc123", server.store.userByPhone("13700000003").password);

        // Only the old password is typed again; the new-password field still holds newpass1 from
        // the try before.
        screen.type(R.id.login_old_password, "abc123");
        screen.click(R.id.login_password_submit);
        reach(NewMember_Login_Activity.class);
        assertTrue(ShadowToast.showedToast("修改密码成功"));
        assertFalse(prefs.getBoolean("userLoading", true));

        // After the change, the old password must fail and only the new one logs in.
        logIn("13700000003", "abc123");
        toast("密码错误");
        logIn("13700000003", "newpass1");
        reach(MainActivity.class);
    }

    @Test
    public void aForgottenPasswordIsResetWithTheSmsCode() throws Exception {
        logIn("13700000004", "abc123");
        reach(MainActivity.class);
        settingsRow(2);
        reach(Password_Handling2_New_Activity.class);
        screen.click(R.id.password_manage_login_forget);
        reach(Password_Handling_New_Activity.class);
        screen.type(R.id.reset_phone, "13700000004");
        screen.click(R.id.reset_get_code);
        toast("获取验证码成功");
        String code = server.store.smsCodes.get("13700000004");
        assertNotNull(code);
        // The same trick with six digits: 111111 if the real code is 000000, otherwise 000000, so
        // the first submit always carries a wrong code.
        screen.type(R.id.reset_code, code.equals("000000") ? "111111" : "000000");
        screen.type(R.id.reset_password, "reset99");
        screen.click(R.id.reset_submit);
        toast("验证码错误");
        assertEquals("abc123", server.store.userByPhone("13700000004").password);

        screen.type(R.id.reset_code, code);
        screen.click(R.id.reset_submit);
        reach(NewMember_Login_Activity.class);
        assertTrue(ShadowToast.showedToast("密码重置成功"));
        logIn("13700000004", "reset99");
        reach(MainActivity.class);
    }

    @Test
    public void aRetailerRegistersOnOnePageAndWaitsForReview() throws Exception {
        screen.open(App_StartActivity.class);
        reach(NewMember_Login_Activity.class);
        screen.click(R.id.register_tv);
        reach(NewOptimizeRegisterActivity.class);
        NewOptimizeRegisterActivity form = (NewOptimizeRegisterActivity) screen.activity;
        // The form loads a category on its own, and the test waits for it before filling the other
        // fields.
        assertTrue(screen.await(() -> "女装".equals(form.categoryInput.getText().toString())));
        form.phoneInput.setText("13655500001");
        form.passwordInput.setText("shop66");
        form.shopNameInput.setText("新开的店");
        form.ownerNameInput.setText("钱进");
        // Submitting without an address must bring a toast that names the shop address.
        screen.click(R.id.registerButton);
        toast("门店地址");

        ((ViewGroup) screen.find(R.id.six)).findViewById(R.id.imageRight_all).performClick();
        tapInDialog("确定");
        assertEquals("浙江省 杭州市 西湖区", form.regionInput.getText().toString());
        form.addressText.setText("文三路88号");
        pickPicture(form.uploadPhoto1);
        // The wait ends when the slot's ImageView has a tag. Another test reads that tag as the
        // image URL.
        assertTrue(screen.await(() -> form.uploadPhoto1.getImageView().getTag() != null));
        screen.click(R.id.register_identifyingCode);
        toast("获取验证码成功");
        // The verification code comes from the store's record for this phone, as a user would read
        // it from the SMS.
        form.verifyCodeInput.setText(server.store.smsCodes.get("13655500001"));
        screen.click(R.id.registerButton);
        // Confirms the dialog shown after submitting. The account is then stored with status "4"
        // and shown as under review at the next login.
        screen.click(R.id.dialog_button_button1);
        reach(LoginErrorActivity.class);
        assertEquals("您的资料已提交成功", text(R.id.login_error_message));

        Store.User user = server.store.userByPhone("13655500001");
        assertEquals("4", user.status);
        assertEquals("浙江省", user.provinceName);
        assertEquals("11470624249826", user.channelId);
        assertEquals("门头照", user.images.get(0).eName);
        // Uploaded images are stored under the img/ path of the server root, and the first one is
        // named 门头照.
        assertTrue(user.images.get(0).imageUrl.startsWith(server.root() + "img/"));
        logIn("13655500001", "shop66");
        reach(LoginErrorActivity.class);
        assertEquals("您的资料正在审核中", text(R.id.login_error_message));
    }

    @Test
    public void theCompanyInformationShowsAndItsOwnerNameIsEdited() throws Exception {
        logIn("13700000006", "abc123");
        reach(MainActivity.class);
        settingsRow(1);
        reach(User_Set_Store_InformationActivity.class);
        Activity info = screen.activity;
        assertTrue(screen.await(() -> "宏达制衣厂".equals(text(R.id.user_set_store_name))));
        assertEquals("公司信息", text(R.id.user_set_store_title));
        assertEquals("广东省广州市海珠区新港路5号", text(R.id.user_set_store_address));
        assertEquals("孙立", text(R.id.user_set_user_name));

        screen.click(R.id.user_set_user_nameLayout);
        reach(User_Set_Store_Information_twoActivity.class);
        assertEquals("孙立", text(R.id.user_set_store_editText));
        assertEquals("the save button says what it does", "保存", text(R.id.user_set_store_address_button));
        // An empty name is refused with a toast. A new name closes the edit screen and must update
        // both the information screen kept in info and the stored user.
        screen.type(R.id.user_set_store_editText, "");
        screen.click(R.id.user_set_store_address_button);
        toast("修改信息不能为空！");
        screen.type(R.id.user_set_store_editText, "孙立新");
        screen.click(R.id.user_set_store_address_button);
        assertTrue(screen.await(() -> screen.activity.isFinishing()));
        assertTrue(screen.await(() -> "孙立新".equals(((TextView) info.findViewById(R.id.user_set_user_name)).getText().toString())));
        assertEquals("孙立新", server.store.userByPhone("13700000006").userName);
    }

    @Test
    public void aRetailerChoosesItsShopType() throws Exception {
        logIn("13700000005", "abc123");
        reach(MainActivity.class);
        settingsRow(1);
        reach(User_Set_Store_newInformationActivity.class);
        assertTrue(screen.await(() -> "街角女装".equals(text(R.id.store_new_info_name))));
        assertEquals("街边店", text(R.id.store_new_info_shop_type));
        // Row 2 of the shop-type sheet is 网店. Saving must store it, and opening the screen again
        // must show it.
        choose(R.id.store_new_info_shop_type, 2);
        assertEquals("网店", text(R.id.store_new_info_shop_type));
        screen.click(R.id.store_new_info_save);
        toast("保存成功");
        assertEquals("网店", server.store.userByPhone("13700000005").shopType);

        screen.open(User_Set_Store_newInformationActivity.class);
        assertTrue(screen.await(() -> "网店".equals(text(R.id.store_new_info_shop_type))));
    }

    @Test
    public void theStoreLogoIsPickedCroppedUploadedAndShown() throws Exception {
        logIn("13700000007", "abc123");
        reach(MainActivity.class);
        settingsRow(1);
        reach(User_Set_Store_InformationActivity.class);
        screen.click(R.id.user_set_store_log);
        reach(User_Set_PopViewActivity.class);
        // Row 1 of the photo sheet starts the camera. The test writes a 40 by 40 PNG under
        // qiso/load on external storage, at the name given by the camera intent's output URI, and
        // then returns RESULT_OK with no data.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        screen.tapItem(R.id.listView, 1);
        Intent camera = shadowOf(screen.activity).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri photo = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        File shot = new File(Environment.getExternalStorageDirectory(), "qiso/load/" + photo.getLastPathSegment());
        try (OutputStream out = new FileOutputStream(shot)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(screen.activity).receiveResult(camera, Activity.RESULT_OK, null);
        reach(ClipImageActivity.class);
        // The request count before saving marks where to look. Some later request must be for
        // users/companyMess, which shows the information is fetched again after the upload.
        int asked = server.store.requests.size();
        screen.click(R.id.btn_save);
        toast("上传头像成功");
        String logo = server.store.userByPhone("13700000007").userImg;
        assertTrue(logo, logo.startsWith(server.root() + "img/image/"));
        assertTrue("the information is asked again", screen.await(() -> server.store.requests.subList(asked, server.store.requests.size())
                .stream().anyMatch(r -> "users/companyMess".equals(r.get("path")))));
    }

    @Test
    public void aRetailerIntroducedByAUserIsRegisteredAndLogsInAtOnce() throws Exception {
        screen.open(NewOptimizeRegisterActivity.class);
        NewOptimizeRegisterActivity form = (NewOptimizeRegisterActivity) screen.activity;
        assertTrue(screen.await(() -> form.categoryInput.getText().length() > 0));
        form.phoneInput.setText("13655500004");
        form.passwordInput.setText("intro55");
        form.shopNameInput.setText("介绍来的店");
        form.ownerNameInput.setText("郑和");
        ((ViewGroup) screen.find(R.id.six)).findViewById(R.id.imageRight_all).performClick();
        tapInDialog("确定");
        form.addressText.setText("中山路3号");
        // Here the detail field holds the phone of the user who introduced the shop. A value with
        // a comma and a short number is refused as a wrong phone number. One valid number is
        // accepted, and the shop is registered and can log in without review.
        form.addressDetailEdit.setText("13800000001,1380000");
        screen.click(R.id.register_identifyingCode);
        toast("获取验证码成功");
        form.verifyCodeInput.setText(server.store.smsCodes.get("13655500004"));
        screen.click(R.id.registerButton);
        toast("请输入正确的手机号码");
        form.addressDetailEdit.setText("13800000001");
        screen.click(R.id.registerButton);
        toast("注册成功,去登录体验吧!");
        // A condition that is never true makes await simply wait 3500 ms, giving the app time to
        // go from the success toast to the login screen.
        screen.await(() -> false, 3500);
        reach(NewMember_Login_Activity.class);
        screen.type(R.id.user_name_et, "13655500004");
        screen.type(R.id.psd_et, "intro55");
        screen.click(R.id.login_btn);
        reach(MainActivity.class);
        // A successful login stores the store name in preferences.
        assertEquals("介绍来的店", prefs.getString("storeName", ""));
    }

    @Test
    public void aRejectedRegistrationIsCorrectedFromItsPrefilledForm() throws Exception {
        logIn("13700000001", "abc123");
        reach(LoginErrorActivity.class);
        screen.click(R.id.login_error_complete);
        reach(NewOptimizeRegisterActivity.class);
        NewOptimizeRegisterActivity form = (NewOptimizeRegisterActivity) screen.activity;
        // The rejected account's form is filled from its saved registration, and the second photo
        // slot carries the stored image URL as its tag.
        assertTrue(screen.await(() -> "被驳回的店".equals(form.shopNameInput.getText().toString())));
        assertEquals("13700000001", form.phoneInput.getText().toString());
        assertEquals("赵敏", form.ownerNameInput.getText().toString());
        assertEquals("浙江省 杭州市 西湖区", form.regionInput.getText().toString());
        assertEquals("文三路1号", form.addressText.getText().toString());
        assertEquals(server.root() + "img/shop/1101-2.png", form.uploadPhoto2.getImageView().getTag());

        form.shopNameInput.setText("重新提交的店");
        form.passwordInput.setText("abc123");
        assertEquals("获取验证码", text(R.id.register_identifyingCode));
        screen.click(R.id.register_identifyingCode);
        toast("获取验证码成功");
        form.verifyCodeInput.setText(server.store.smsCodes.get("13700000001"));
        screen.click(R.id.registerButton);
        screen.click(R.id.dialog_button_button1);
        reach(LoginErrorActivity.class);
        assertEquals("您的资料已提交成功", text(R.id.login_error_message));
        Store.User user = server.store.userByPhone("13700000001");
        assertEquals("重新提交的店", user.storeName);
        // After resubmitting, the user has the new store name and still two images.
        assertEquals(2, user.images.size());

        logIn("13700000001", "abc123");
        reach(LoginErrorActivity.class);
        assertEquals("您的资料正在审核中", text(R.id.login_error_message));
        // Back under review, the rejection reason is hidden again.
        assertEquals(View.GONE, screen.find(R.id.login_error_reason).getVisibility());
    }

    @Test
    public void theShopProfileCompletedAfterLoginShowsInTheStoreInformation() throws Exception {
        logIn("13700000009", "abc123");
        reach(MainActivity.class);
        screen.open(LoginPerfectActivity.class);
        // Choosing only area row 1 and size row 2 is not enough, and submitting must warn that the
        // profile is incomplete.
        choose(R.id.perfect_shop_area, 1);
        choose(R.id.perfect_shop_size, 2);
        screen.click(R.id.perfect_submit);
        toast("请完善店铺信息");
        LoginPerfectActivity perfect = (LoginPerfectActivity) screen.activity;
        assertTrue("the shop types of 内衣", screen.await(() -> perfect.shopTypeMap.size() == 2));
        // The row index of 内衣专卖 is taken from its place among shopTypeMap's keys, so this relies
        // on the map's key order matching the sheet's rows.
        choose(R.id.perfect_shop_type, new ArrayList<>(perfect.shopTypeMap.keySet()).indexOf("内衣专卖"));
        choose(R.id.perfect_year_turnover, 0);
        screen.type(R.id.perfect_main_brand, "暖绒");
        screen.click(R.id.perfect_submit);
        reach(MainActivity.class);
        Store.User user = server.store.userByPhone("13700000009");
        // The chosen rows must reach the server as 50-100平米, 专卖店 and 0-30万.
        assertEquals("50-100平米", user.shopArea);
        assertEquals("专卖店", user.shopSize);
        assertEquals("0-30万", user.yearTurnover);
        assertEquals("暖绒", user.mainBrand);

        settingsRow(1);
        reach(User_Set_Store_newInformationActivity.class);
        assertTrue(screen.await(() -> "内衣专卖".equals(text(R.id.store_new_info_shop_type))));
    }

    @Test
    public void theDeveloperSwitcherMakesTheTypedAddressTheApiAddress() throws Exception {
        // A second HTTP server on a free loopback port (port 0 lets the system choose) answers 404
        // to every request and records each path, which proves the login goes to the typed
        // address.
        HttpServer other = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        List<String> asked = new CopyOnWriteArrayList<>();
        other.createContext("/", exchange -> {
            asked.add(exchange.getRequestURI().getPath());
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        });
        other.start();
        String before = AppConfig.apiBaseUrl;
        try {
            screen.open(App_StartActivity.class);
            reach(NewMember_Login_Activity.class);
            screen.click(R.id.test_url_tv);
            reach(TestUrlActivity.class);
            // The switcher first shows the current base URL as selected. Typing another address
            // unselects it until the button is pressed.
            assertEquals(before, text(R.id.my_url_et));
            assertEquals("已选中", text(R.id.my_url_btn));
            String typed = "http://127.0.0.1:" + other.getAddress().getPort() + "/controller/app/";
            screen.type(R.id.my_url_et, typed);
            assertEquals("未选中", text(R.id.my_url_btn));
            screen.click(R.id.my_url_btn);
            assertEquals("已选中", text(R.id.my_url_btn));

            screen.open(NewMember_Login_Activity.class);
            screen.type(R.id.user_name_et, "13800000001");
            screen.type(R.id.psd_et, "abc123");
            screen.click(R.id.login_btn);
            // Only the requested path is checked; what the 404 reply does on screen does not
            // matter here.
            assertTrue(screen.await(() -> asked.contains("/controller/app/login/verifyUserLoginMD5")));
        } finally {
            // The finally block restores the base URL and stops the extra server even when a check
            // fails, so later tests use the usual server.
            AppConfig.apiBaseUrl = before;
            other.stop(0);
        }
    }

    @Test
    public void theOlderRegistrationTakesThreeSteps() throws Exception {
        screen.open(NewRegisterActivity.class);
        NewRegisterActivity one = (NewRegisterActivity) screen.activity;
        one.ownerNameInput.setText("吴越");
        one.phoneInput.setText("13800000001");
        one.passwordInput.setText("step333");
        // Step one refuses passwords that do not match and then a phone number that already has an
        // account. Only a new number leads on to step two.
        one.confirmPasswordInput.setText("step334");
        screen.click(R.id.registerButton);
        toast("两次输入的密码不相同");
        one.confirmPasswordInput.setText("step333");
        // The category picker opens on touch, and its row 1 is 男装.
        touch(one.categoryInput);
        assertTrue(screen.await(() -> screen.find(R.id.dialog_buttom_check_sure_btn) != null));
        screen.tapItem(R.id.listView, 1);
        screen.click(R.id.dialog_buttom_check_sure_btn);
        assertEquals("男装", one.categoryInput.getText().toString());
        screen.click(R.id.registerButton);
        toast("该手机号已注册");
        one.phoneInput.setText("13655500002");
        screen.click(R.id.registerButton);

        reach(NewRegisterTwoActivity.class);
        screen.type(R.id.register_two_store_name, "三步小店");
        touch(screen.find(R.id.register_two_region));
        tapInDialog("确定");
        screen.type(R.id.register_two_address, "解放路2号");
        touch(screen.find(R.id.register_two_shop_area));
        screen.tapItem(R.id.listView, 0);
        screen.click(R.id.dialog_buttom_check_sure_btn);
        screen.click(R.id.register_two_get_code);
        toast("获取验证码成功");
        screen.type(R.id.register_two_code, server.store.smsCodes.get("13655500002"));
        screen.click(R.id.register_two_submit);

        reach(NewRegisterThreeActivity.class);
        GridView photos = (GridView) screen.find(R.id.register_three_grid);
        // Step three shows two photo slots. Uploading before they are filled brings the
        // shop-front-photo toast. Each slot is filled through the gallery flow, and the loop waits
        // until its item has a non-empty imageUrl.
        assertTrue(screen.await(() -> photos.getAdapter().getCount() == 2));
        screen.click(R.id.register_three_upload_btn);
        toast("请上传门头照");
        for (int i = 0; i < 2; i++) {
            int slot = i;
            pickPicture(photos.getAdapter().getView(slot, null, photos));
            assertTrue(screen.await(() -> ((CompletionData.ImagesListBean) photos.getAdapter().getItem(slot)).imageUrl.length() > 0));
        }
        screen.click(R.id.register_three_upload_btn);
        reach(NewMember_Login_Activity.class);
        Store.User user = server.store.userByPhone("13655500002");
        // Each of the three registration forms is checked for a different stored channel id.
        assertEquals("11470624392814", user.channelId);
        assertEquals("浙江省", user.provinceName);
        assertEquals("50平米以下", user.shopArea);
        assertEquals(2, user.images.size());
        assertEquals("4", user.status);
    }

    @Test
    public void theOldestRegistrationPicksCategoryShopTypeAndPhoto() throws Exception {
        screen.open(RegisterActivity.class);
        RegisterActivity form = (RegisterActivity) screen.activity;
        GridView categories = (GridView) screen.find(R.id.main_gridView);
        // Three categories load into the grid. Touching the shop-type field before a category is
        // chosen only brings a toast. After grid item 2 is picked, row 0 of the type list is 内衣专卖.
        assertTrue(screen.await(() -> categories.getAdapter() != null && categories.getAdapter().getCount() == 3));
        touch(form.businessNameTv);
        toast("亲,请先选择主营品类");
        screen.tapItem(R.id.main_gridView, 2);
        touch(form.businessNameTv);
        screen.tapItem(R.id.listView, 0);
        screen.click(R.id.dialog_buttom_check_sure_btn);
        assertEquals("内衣专卖", form.businessNameTv.getText().toString());
        touch(form.locationText);
        screen.tapItem(R.id.listView, 1);
        screen.click(R.id.dialog_buttom_check_sure_btn);
        touch(form.addressText);
        screen.tapItem(R.id.listView, 2);
        screen.click(R.id.dialog_buttom_check_sure_btn);
        pickPicture(form.shopPhotoView);
        // The form keeps the picked photo's path in shopPhotoPath, which is what the wait checks.
        assertTrue(screen.await(() -> form.shopPhotoPath != null));

        screen.type(R.id.register_phone, "13655500003");
        screen.click(R.id.register_get_code);
        toast("获取验证码成功");
        String code = server.store.smsCodes.get("13655500003");
        // Same trick as before: the first submit carries a six-digit code that cannot be the one
        // sent, so the code-error toast must appear.
        screen.type(R.id.register_code, code.equals("000000") ? "111111" : "000000");
        screen.type(R.id.register_password, "oldest1");
        screen.type(R.id.register_store_name, "老版注册的店");
        screen.click(R.id.register_submit);
        toast("验证码错误");
        screen.type(R.id.register_code, code);
        screen.click(R.id.register_submit);
        reach(NewMember_Login_Activity.class);
        Store.User user = server.store.userByPhone("13655500003");
        assertEquals("11470624500001", user.channelId);
        assertEquals("内衣专卖", user.shopType);
        assertEquals("100-200平米", user.shopArea);
        assertEquals(1, user.images.size());
    }
}
