/*
 * Runs one prepared Retrofit call on an IO thread with RxJava, parses the JSON body with fastjson
 * into a BaseResult, reshapes its data field by the configured class and list flag, and reports to
 * a NetResultCallback on the main thread. The fluent setters from get() must supply the callback
 * and the call before execute: the callback is used first and the call inside the background task.
 * The order of callbacks is onStartd, then onSucess or onFailture, then both onComplete overloads.
 * A failure goes to onError only.
 */
package com.sylavia.net.processor;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.sylavia.base.AppApplication;
import com.sylavia.homepage.bean.ApplyInfo;
import com.sylavia.homepage.bean.ApplyInfoData;
import com.sylavia.homepage.bean.Page;
import com.sylavia.homepage.bean.ProductDetailInfo;
import com.sylavia.homepage.bean.ProductInfo;
import com.sylavia.homepage.bean.ProductInfoData;
import com.sylavia.homepage.bean.SystemInfo;
import com.sylavia.net.Constants;
import com.sylavia.net.Controller;
import com.sylavia.net.bean.BaseResult;
import com.sylavia.net.callback.NetResultCallback;
import com.sylavia.utils.LogUtils;
import com.sylavia.utils.NetWorkHelper;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * T is the type handed to onSucess; with the list flag set, the reshaped data is a List and is
 * cast to T unchecked, so T must be that List type.
 */
public class NetWorkProcessor<T>
{
    /**
     * Tested with isAssignableFrom, so a supertype of ProductInfo, Object included, also takes the
     * paged product branch.
     */
    private Class mClazz;
    /**
     * True treats the data field as a collection; false treats it as a single object.
     */
    private boolean mOnList;
    private Call<ResponseBody> mResponse;
    private NetResultCallback<T> mCallBack;

    public NetWorkProcessor()
    {
    }

    /**
     * Each request gets a fresh instance, and the setters return this so calls can chain.
     */
    public static <T> NetWorkProcessor<T> get()
    {
        return new NetWorkProcessor<>();
    }

    public NetWorkProcessor<T> onClazz(Class clazz)
    {
        this.mClazz = clazz;
        return this;
    }

    public NetWorkProcessor<T> onList(boolean onlist)
    {
        this.mOnList = onlist;
        return this;
    }


    public NetWorkProcessor<T> onCall(Call<ResponseBody> responseBodyCall)
    {
        this.mResponse = responseBodyCall;
        return this;
    }

    public NetWorkProcessor<T> onCallback(NetResultCallback<T> listener)
    {
        this.mCallBack = listener;
        return this;
    }


    /**
     * Does nothing when no call is set or it is already canceled; a canceled call makes the
     * pending execute throw, which reaches the callback as onError.
     */
    public void cancel()
    {

        if (mResponse != null && !mResponse.isCanceled())
        {
            mResponse.cancel();
        }
    }

    /**
     * Same as execute(true), so the callback is told to show its dialog.
     */
    public void execute()
    {
        netWorkOpration(true);
    }

    public void execute(boolean isShowDialog)
    {
        netWorkOpration(isShowDialog);
    }


    private void netWorkOpration(final boolean isShowDialog)
    {
        // When offline, onError fires at once and onStartd never runs, so no start and complete
        // pair is produced.
        if (!NetWorkHelper.isNetConnected(AppApplication.getInstance()))
        {
            mCallBack.onError();
            return;
        }
        // Runs on the calling thread before the request is scheduled, so it comes before every
        // other callback.
        mCallBack.onStartd(isShowDialog);
        Observable.create(new ObservableOnSubscribe<BaseResult<T>>()
        {
            @Override
            public void subscribe(ObservableEmitter<BaseResult<T>> subscriber) throws Exception
            {
                try
                {
                    // The blocking execute is acceptable because subscribeOn(Schedulers.io()) runs
                    // this body off the main thread.
                    Response<ResponseBody> response = mResponse.execute();
                    ResponseBody body = response.body();
                    String value = body.string();
                    Log.d("TEST",value+"=========================");
                    // BaseResult is parsed through its raw class, so data comes back untyped; each
                    // branch below turns it back into JSON text with toString and parses it again
                    // into the wanted type.
                    BaseResult<T> base = JSON.parseObject(value, BaseResult.class);
                    // When data is missing, no reshaping happens and the result goes on with null
                    // data.
                    if (base.getData() != null)
                    {
                        if (mOnList)
                        {
                            // Example: onClazz(ProductInfo.class) with onList(true) parses data as
                            // ProductInfoData, copies pageNumber, pageSize and totalPage into a
                            // Page on the result, and replaces data with the inner list, so onNext
                            // calls the two-argument onSucess.
                            if (mClazz.isAssignableFrom(ProductInfo.class))
                            {
                                ProductInfoData pd = JSON.parseObject(base.getData().toString(), ProductInfoData.class);
                                List<ProductInfo> list = pd.getList();

                                Page page = new Page();
                                page.setPageNumber(pd.getPageNumber());
                                page.setPageSize(pd.getPageSize());
                                page.setTotalPage(pd.getTotalPage());
                                base.setPage(page);
                                base.setData((T) list);
                            } else if (mClazz.isAssignableFrom(ApplyInfo.class))
                            {
                                // Same paging unwrap as the product branch, for application
                                // records.
                                ApplyInfoData applyInfoData = JSON.parseObject(base.getData().toString(), ApplyInfoData.class);
                                List<ApplyInfo> list = applyInfoData.getList();
                                Page page = new Page();
                                page.setPageNumber(applyInfoData.getPageNumber());
                                page.setPageSize(applyInfoData.getPageSize());
                                page.setTotalPage(applyInfoData.getTotalPage());
                                base.setPage(page);

                                base.setData((T) list);
                            } else
                            {
                                // Other list classes are plain JSON arrays and carry no Page, so
                                // they reach a one-argument onSucess.
                                base.setData((T) JSON.parseArray(base.getData().toString(), mClazz));
                            }

                        } else
                        {
                            if (mClazz.isAssignableFrom(ProductDetailInfo.class))
                            {
                                Object data = JSON.parseObject(base.getData().toString(), mClazz);

                                ProductDetailInfo detailBean = (ProductDetailInfo) data;
                                detailBean.getTag();
                                base.setData((T) data);
                            } else if (mClazz.isAssignableFrom(SystemInfo.class))
                            {
                                Object data = JSON.parseObject(base.getData().toString(), mClazz);
                                base.setData((T) data);
                            } else
                            {
                                base.setData((T) JSON.parseObject(base.getData().toString(), mClazz));
                            }
                        }
                    }
                    // onNext comes before onComplete, so the parsed result is delivered before the
                    // completion callbacks.
                    subscriber.onNext(base);
                    subscriber.onComplete();
                } catch (Exception e)
                {
                    LogUtils.d("网络链接错误======" + e.toString());
                    e.printStackTrace();
                    // On a TLS handshake failure, switch to the fallback server address
                    if (e.toString().contains("SSLHandshakeException")) {
                        Controller.setNetServerProxy();
                        Constants.SERVER_NEW_ADDRESS = "http://server.example/app/";
                    }
                    // Passing the exception on sends it to the observer's onError on the main
                    // thread, where the same handshake check runs again.
                    subscriber.onError(e);
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResult<T>>()
                {
                    @Override
                    public void onError(Throwable e)
                    {
                        // Also runs for errors raised in the subscribe body, so a handshake
                        // failure switches the address in both places.
                        if (e.toString().contains("SSLHandshakeException")) {
                            Controller.setNetServerProxy();
                            Constants.SERVER_NEW_ADDRESS = "http://server.example/app/";
                        }
                        mCallBack.onError();
                    }

                    @Override
                    public void onComplete()
                    {
                        // Both overloads run; the first gets the same dialog flag that onStartd
                        // got, so the caller can close what it opened.
                        mCallBack.onComplete(isShowDialog);
                        mCallBack.onComplete();
                    }

                    @Override
                    public void onSubscribe(Disposable d)
                    {
                        System.out.println("onSubscribe");
                    }


                    @Override
                    public void onNext(BaseResult<T> tBaseResult)
                    {
                        System.out.println(tBaseResult.toString());
                        // Only the code "1" counts as success; any other code goes to onFailture
                        // together with the server message.
                        if (tBaseResult.getCode().equals("1"))
                        {
                            // A Page set by the paged branches takes priority; otherwise the
                            // presence of data decides which overload runs.
                            if (tBaseResult.getPage() != null)
                            {
                                mCallBack.onSucess(tBaseResult.getData(), tBaseResult.getPage());
                            } else if (tBaseResult.getData() != null)
                            {
                                mCallBack.onSucess(tBaseResult.getData());
                            } else
                            {
                                mCallBack.onSucess(null);
                            }
                        } else
                        {
                            mCallBack.onFailture(tBaseResult.getCode(), tBaseResult.getMsg());
                        }
                    }
                });
    }
}
