package com.sylavia.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.sylavia.StandIn;
import com.sylavia.homepage.bean.Page;
import com.sylavia.homepage.bean.ProductInfo;
import com.sylavia.net.callback.NetResultCallbackImp;
import com.sylavia.net.processor.NetWorkProcessor;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import okhttp3.ResponseBody;
import retrofit2.Call;

@RunWith(RobolectricTestRunner.class)
public class NetworkTest {
    private Activity activity;
    /**
     * run waits until this is non-null, so it must be null before each run; the second test resets
     * it between its two calls.
     */
    private String outcome;
    private List<ProductInfo> products;
    private Page page;
    private boolean onMainThread;

    @Before
    public void startBackend() throws Exception {
        StandIn.start();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private void run(Call<ResponseBody> call) throws InterruptedException {
        NetWorkProcessor.<List<ProductInfo>>get().onClazz(ProductInfo.class).onList(true).onCall(call)
                .onCallback(new NetResultCallbackImp<List<ProductInfo>>(activity) {
                    @Override
                    public void onSucess(List<ProductInfo> data, Page dataPage) {
                        super.onSucess(data, dataPage);
                        // Records whether the success hook ran on the main looper, which the first
                        // test requires.
                        onMainThread = Looper.myLooper() == Looper.getMainLooper();
                        products = data;
                        page = dataPage;
                        outcome = "success";
                    }

                    @Override
                    public void onFailture(String errorCode, String errorMsg) {
                        super.onFailture(errorCode, errorMsg);
                        outcome = "failure " + errorCode + " " + errorMsg;
                    }

                    @Override
                    public void onError() {
                        super.onError();
                        outcome = "error";
                    }
                }).execute();
        StandIn.waitFor("the outcome", () -> outcome != null);
    }

    @Test
    public void productListGivesThatPageOnTheMainThread() throws Exception {
        Page request = new Page();
        request.setPageNumber(2);
        request.setPageSize(4);
        run(Controller.getHttpService().productList(request));
        assertEquals("success", outcome);
        assertTrue(onMainThread);
        assertEquals(2, products.size());
        assertEquals("飞鱼速贷", products.get(0).getName());
        assertEquals(6, products.get(1).getId());
        assertEquals(2, page.getPageNumber());
        assertEquals(4, page.getPageSize());
        assertEquals(2, page.getTotalPage());
    }

    @Test
    public void refusalsAndNoNetworkAreReported() throws Exception {
        run(Controller.getHttpService().productDetail(99));
        // An unknown product id comes back as a refusal with code "0" and the server's message,
        // which the base callback also shows as a toast.
        assertEquals("failure 0 产品不存在", outcome);
        assertEquals("产品不存在", ShadowToast.getTextOfLatestToast());

        outcome = null;
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network info the call ends in onError, and the base callback shows the
        // network-error toast.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        run(Controller.getHttpService().productList(new Page()));
        assertEquals("error", outcome);
        assertEquals("网络连接错误,请检查网络", ShadowToast.getTextOfLatestToast());
    }
}
