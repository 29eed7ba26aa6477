package com.sylavia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.sylavia.homepage.fragment.AboutUsAty;
import com.sylavia.homepage.fragment.BusinessCooperationAty;
import com.sylavia.homepage.fragment.ProductIntroduceAty;
import com.sylavia.user.ProductDetailActivity;
import com.sylavia.user.RegisterAty;
import com.sylavia.user.SettingActivity;
import com.sylavia.user.XieYiActivity;
import com.sylavia.user.apply.ApplyAty;
import com.sylavia.utils.SharedPreferencesUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Arrays;

import okhttp3.OkHttpClient;

import stub.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class MeAndLoginTest {
    /**
     * Shared for the whole JVM; smsCode gives the code it issued for a phone number, or null when
     * none was issued, and port is used to restore the proxy.
     */
    private StandInServer server;
    private SharedPreferencesUtil prefs;

    @Before
    public void startBackend() throws Exception {
        // Called before every test so that singletons the app keeps, such as ApplyDao's instance,
        // are dropped and rebound to this test's application.
        server = StandIn.start();
        prefs = SharedPreferencesUtil.getInstance(RuntimeEnvironment.getApplication());
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Builds a new MainActivity on each call, so preference changes made before the call can show
     * in its header; idling the main looper runs what the tab click posted before the caller reads
     * views.
     */
    private static MainActivity meTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_me).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /**
     * Removes the Intent from Robolectric's queue of started activities, so a second call sees the
     * next one or null; peekNextStartedActivity looks without consuming.
     */
    private static String nextStarted(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /**
     * Building from a captured Intent keeps its extras, so the screen opens as the app would have
     * opened it.
     */
    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private RegisterAty loginScreen(String phone) {
        RegisterAty register = Robolectric.buildActivity(RegisterAty.class).setup().get();
        ((EditText) register.findViewById(R.id.phone_et)).setText(phone);
        return register;
    }

    /**
     * The countdown label is checked only after the "code sent" toast because the reply is
     * asynchronous; the code is taken from the server's record, not from the screen.
     */
    private String sendCode(RegisterAty register, String phone) throws InterruptedException {
        register.findViewById(R.id.get_code_tv).performClick();
        StandIn.waitFor("the SMS reply", () -> "短信验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("60秒后可重发", text(register, R.id.get_code_tv));
        return server.smsCode(phone);
    }

    private static void logIn(RegisterAty register, String code) {
        ((EditText) register.findViewById(R.id.code_et)).setText(code);
        register.findViewById(R.id.login_btn).performClick();
    }

    @Test
    public void meTabRoutesToLoginUntilLoggedIn() {
        MainActivity main = meTab();
        assertEquals("登录/注册", text(main, R.id.phone_num));
        // The three rows are the phone label, the apply row and the settings row; each click must
        // start RegisterAty, and nextStarted consumes each Intent so that every iteration sees
        // only its own.
        for (int row : new int[] {R.id.phone_num, R.id.me_apply_ll, R.id.me_set_ll}) {
            main.findViewById(row).performClick();
            assertEquals(RegisterAty.class.getName(), nextStarted(main));
        }

        prefs.putDataString("number", "13812345678");
        prefs.putDataInt("u_id", 10001);
        // A fresh me tab is built so the stored number is picked up; 13812345678 shows as
        // 138****5678, keeping the first three and the last four digits.
        main = meTab();
        assertEquals("138****5678", text(main, R.id.phone_num));
        main.findViewById(R.id.me_apply_ll).performClick();
        assertEquals(ApplyAty.class.getName(), nextStarted(main));
        main.findViewById(R.id.me_set_ll).performClick();
        ShadowActivity.IntentForResult settings = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(SettingActivity.class.getName(), settings.intent.getComponent().getClassName());
        // When a support-library fragment starts an activity for result, FragmentActivity packs
        // the fragment's index into the upper 16 bits of the request code, so only the low 16 bits
        // hold the 101 that was passed.
        assertEquals(101, settings.requestCode & 0xffff);
    }

    @Test
    public void smsLoginStoresTheMemberAndReturnsToMain() throws Exception {
        String phone = "13900000001";
        RegisterAty register = loginScreen(phone);
        logIn(register, sendCode(register, phone));
        // Peeking leaves the Intent queued, so nextStarted can check its target on the next line.
        StandIn.waitFor("the main screen", () -> shadowOf(register).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), nextStarted(register));
        assertEquals(phone, prefs.getDataString("number"));
        assertTrue(prefs.getDataInt("user_ID") > 1000);
        assertEquals(2, prefs.getDataInt("banner_in"));
        assertEquals(1, prefs.getDataInt("list_in"));
        assertEquals(3, prefs.getDataInt("apply_in"));
        assertEquals(10001, prefs.getDataInt("u_id"));
        assertEquals("139****0001", text(meTab(), R.id.phone_num));
    }

    @Test
    public void loginChecksItsInputBeforeSending() throws Exception {
        RegisterAty register = loginScreen("");
        register.findViewById(R.id.get_code_tv).performClick();
        // An empty phone is refused before any request. 12345678901 also fails the phone check,
        // and the button keeps its get-code label after the looper runs, so no countdown started.
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        ((EditText) register.findViewById(R.id.phone_et)).setText("12345678901");
        register.findViewById(R.id.get_code_tv).performClick();
        assertEquals("手机号码不合法", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("获取验证码", text(register, R.id.get_code_tv));

        // Each case is phone, code and expected toast; the login button checks the phone first
        // (empty, then invalid), and only with a valid phone does it check the code (empty, then
        // five digits as a wrong length).
        String[][] cases = {{"", "123456", "请输入手机号"}, {"12345678901", "123456", "手机号码不合法"},
                {"13900000002", "", "请输入验证码"}, {"13900000002", "12345", "验证码长度有误"}};
        for (String[] c : cases) {
            ((EditText) register.findViewById(R.id.phone_et)).setText(c[0]);
            logIn(register, c[1]);
            assertEquals(c[2], ShadowToast.getTextOfLatestToast());
        }
        // The pause gives any request that slipped out time to answer. Six toasts are the two from
        // the code button plus one per case, so a seventh would mean a server reply.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("no reply from a server", 6, ShadowToast.shownToastCount());
        assertNull(server.smsCode("12345678901"));
        assertNull(nextStarted(register));
    }

    @Test
    public void wrongCodeShowsTheServersRefusal() throws Exception {
        String phone = "13900000003";
        RegisterAty register = loginScreen(phone);
        String code = sendCode(register, phone);
        // Only the first digit changes, to 2 when it was 1 and to 1 otherwise, so the code keeps
        // its length and passes the local checks but differs from the issued one: 123456 becomes
        // 223456, and 456789 becomes 156789.
        logIn(register, code.charAt(0) == '1' ? "2" + code.substring(1) : "1" + code.substring(1));
        StandIn.waitFor("the refusal", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A refused login leaves the stored number empty and starts no screen.
        assertEquals("", prefs.getDataString("number"));
        assertNull(nextStarted(register));
    }

    @Test
    public void agreementLinkShowsTheAgreementText() throws Exception {
        RegisterAty register = loginScreen("");
        register.findViewById(R.id.agreement_tv).performClick();
        XieYiActivity agreement = open(XieYiActivity.class, shadowOf(register).getNextStartedActivity());
        StandIn.waitFor("the agreement", () -> text(agreement, R.id.xieyi_text).length() > 0);
        assertEquals("用户协议", text(agreement, R.id.title_text));
        assertTrue(text(agreement, R.id.xieyi_text).contains("使用本应用即表示您同意本协议的全部条款。"));
        // The agreement text is loaded asynchronously; the absence of the "<p>" tag shows that the
        // markup was turned into styled text rather than shown raw.
        assertFalse("HTML is rendered", text(agreement, R.id.xieyi_text).contains("<p>"));
    }

    @Test
    public void settingsOpenTheirScreensAndLogOut() throws Exception {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.about_us_ll).performClick();
        AboutUsAty about = open(AboutUsAty.class, shadowOf(settings).getNextStartedActivity());
        // Each info screen fills its text after a request, hence the wait before reading it.
        StandIn.waitFor("about us", () -> text(about, R.id.about_us_tv).length() > 0);
        assertEquals("关于我们", text(about, R.id.title_text));
        assertTrue(text(about, R.id.about_us_tv).startsWith("我们是一个贷款产品比价平台"));

        settings.findViewById(R.id.product_introduce_ll).performClick();
        ProductIntroduceAty intro = open(ProductIntroduceAty.class, shadowOf(settings).getNextStartedActivity());
        StandIn.waitFor("the introduction", () -> text(intro, R.id.introduce_tv).length() > 0);
        assertEquals("产品介绍", text(intro, R.id.title_text));
        assertTrue(text(intro, R.id.introduce_tv).contains("一键申请"));

        settings.findViewById(R.id.business_cooperation_ll).performClick();
        BusinessCooperationAty business = open(BusinessCooperationAty.class, shadowOf(settings).getNextStartedActivity());
        StandIn.waitFor("the title", () -> "商务合作".equals(text(business, R.id.title_text)));
        assertEquals("05920000000", text(business, R.id.customer_phone_tv));
        business.findViewById(R.id.customer_phone_tv).performClick();
        // Tapping the shown number starts ACTION_DIAL with a tel: URI built from that same number.
        Intent dial = shadowOf(business).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:05920000000", dial.getDataString());

        prefs.putDataString("number", "13812345678");
        prefs.putDataInt("u_id", 10001);
        MainActivity main = meTab();
        main.findViewById(R.id.me_set_ll).performClick();
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        // Settings is opened from the Intent the me tab sent for result, so the result code it
        // sets answers that request.
        SettingActivity logout = open(SettingActivity.class, request.intent);
        logout.findViewById(R.id.out_app_btn).performClick();
        assertEquals(102, shadowOf(logout).getResultCode());
        assertTrue(logout.isFinishing());
        assertEquals("", SharedPreferencesUtil.getInstance(main).getDataString("number"));
        // Robolectric does not hand results back by itself, so the 102 result is delivered to main
        // by hand; after that the header must show the login label again and the apply row must
        // route to login.
        shadowOf(main).receiveResult(request.intent, 102, null);
        assertEquals("登录/注册", text(main, R.id.phone_num));
        main.findViewById(R.id.me_apply_ll).performClick();
        assertEquals(RegisterAty.class.getName(), nextStarted(main));
    }

    @Test
    public void screensCloseTheirDialogWhenTheBackendIsUnreachable() throws Exception {
        Field client = com.lzy.okgo.request.Request.class.getDeclaredField("CLIENT");
        client.setAccessible(true);
        ((OkHttpClient) client.get(null)).connectionPool().evictAll();
        System.setProperty("http.proxyPort", "1");
        try {
            for (Class<? extends Activity> screen : Arrays.asList(ProductDetailActivity.class, XieYiActivity.class,
                    AboutUsAty.class, ProductIntroduceAty.class, BusinessCooperationAty.class)) {
                Robolectric.buildActivity(screen).setup();
                // Each screen shows a dialog while it loads; the loop moves on only once the
                // latest dialog has closed after the failed request.
                StandIn.waitFor(screen.getSimpleName() + "'s dialog to close", () -> !ShadowDialog.getLatestDialog().isShowing());
            }
        } finally {
            System.setProperty("http.proxyPort", String.valueOf(server.port()));
        }
    }

    @Test
    public void chatLinksOpenTheChatAppOrSayNoneIsInstalled() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.image_customer).performClick();
        // Without checkActivities, Robolectric records the chat Intent even though nothing in the
        // test environment handles it.
        assertTrue(shadowOf(settings).getNextStartedActivity().getDataString().startsWith("mqqwpa://im/chat"));

        // From here on, starting an activity that nothing resolves throws
        // ActivityNotFoundException, which these screens must turn into toasts without finishing.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        settings.findViewById(R.id.image_customer).performClick();
        assertEquals("未安装手Q或安装的版本不支持", ShadowToast.getTextOfLatestToast());
        assertFalse(settings.isFinishing());
        MainActivity main = meTab();
        main.findViewById(R.id.me_custom_ll).performClick();
        // The count is two: one toast from the second settings tap and one from the me tab's
        // customer row, because the first tap started its Intent without a toast.
        assertEquals(2, ShadowToast.shownToastCount());
        BusinessCooperationAty business = Robolectric.buildActivity(BusinessCooperationAty.class).setup().get();
        business.findViewById(R.id.customer_phone_tv).performClick();
        assertEquals("未安装拨号应用", ShadowToast.getTextOfLatestToast());
    }
}
