/*
 * Shows a centered popup that pages through a list of customer ads in a rounded, auto-looping
 * banner and reports them to the server. A page gets a view report (type 1) the first time it is
 * shown, and an ad gets a click report (type 2) when its image is tapped. Tapping an ad opens a
 * WeChat mini program or an H5 page in X5Activity, depending on adType, then notifies the
 * SubmitListener and dismisses. The close icon notifies onClickClose and dismisses. The adlist
 * passed to the constructor feeds both the banner adapter and the reports, and isSHow remembers
 * which positions were already reported.
 */
package com.dorrevik.cooler.widget.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.valbefen.androidlib.imageloader.CommonImageLoader;
import cn.valbefen.androidlib.utils.ToastUtil;

import com.dorrevik.cooler.MyApplication;
import com.dorrevik.cooler.R;
import com.dorrevik.cooler.activity.X5Activity;
import com.dorrevik.cooler.data.entity.CustomerAdInfo;
import com.dorrevik.cooler.net.EnpcryptionRetrofitWrapper;
import com.lxj.xpopup.core.CenterPopupView;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnPageChangeListener;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ChaPingAdDialogView extends CenterPopupView implements View.OnClickListener{

    @BindView(R.id.layout_chaping_ad_dialog_ad_banner)
    Banner adBanner;
    /**
     * Replaced by the constructor argument; onCreate calls size() on it, so the list passed in
     * must not be null.
     */
    public List<CustomerAdInfo> adlist = new ArrayList<>();
    /**
     * Keyed by page position as a string; the value is always "1", so only the key's presence
     * matters. Keys are added but never removed, so each position is reported as viewed at most
     * once per dialog instance.
     */
    public HashMap<String, String> isSHow = new HashMap<>();
    private Context mContext;
    /**
     * Disposed in onDismiss. Neither view nor click reports are added, so they reach the server
     * after the popup is gone.
     */
    protected ArrayList<Disposable> mSubscriptions = new ArrayList<>();

    public ChaPingAdDialogView(Context context, List<CustomerAdInfo> adlist) {
        super(context);
        this.mContext = context;
        this.adlist = adlist;
    }

    @OnClick({R.id.layout_chaping_ad_dialog_iv_close})
    public void onClick(View view) {
        // Only the close icon is bound to this handler, so every other id falls through to default
        // and does nothing.
        switch (view.getId()){
            case R.id.layout_chaping_ad_dialog_iv_close:
                if(submitListener!=null){
                    submitListener.onClickClose();
                }
                dismiss();
                break;
            default:
                break;
        }
    }
    /**
     * Optional; when it is null, closing and ad taps still dismiss the popup but notify no one.
     */
    private SubmitListener submitListener;
    public void setOnClickSubmitListener(SubmitListener submitListener) {
        this.submitListener = submitListener;
    }
    @Override
    protected void onCreate() {
        super.onCreate();
        // Back press and outside touch cannot dismiss the popup, so the user has to use the close
        // icon or tap an ad.
        popupInfo.enableDrag=true;
        popupInfo.isDismissOnBackPressed=false;
        popupInfo.isDismissOnTouchOutside=false;
        // Must come before any use of adBanner, which stays null until ButterKnife fills it.
        ButterKnife.bind(this);
        // 5000 ms between automatic page turns.
        adBanner.setLoopTime(5000);
        adBanner.setBannerRound(10);
        // Reports position 0 up front, before the page listener is attached. Marking it in isSHow
        // first means a later onPageSelected(0) finds the key and skips a duplicate report.
        if (adlist.size() > 0) {
            if (!isSHow.containsKey(String.valueOf(0))) {
                isSHow.put(String.valueOf(0), String.valueOf((1)));
                EnpcryptionRetrofitWrapper.getInstance().updateAdLookOrClick(adlist.get(0).id, 1)
                        .subscribe(new Consumer<Object>() {
                            @Override
                            public void accept(Object o) throws Exception {
                                Log.i("dddddddd", "onPageSelected xp updateAdLookOrClick:" + adlist.get(0).id+",type:"+1);
                            }
                        }, new Consumer<Throwable>() {
                            // Supplying an error consumer, even an empty one, keeps a failed
                            // report away from RxJava's global error handler; failures are dropped
                            // silently.
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                            }
                        });
            }
        }
        adBanner.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                Log.i("dddddddd", "onPageSelected xp adBanner position:" + position);
                // For example, paging 0, 1, 0, 1 sends a view report only for the first visit to
                // 1, since 0 was already marked in onCreate.
                if (!isSHow.containsKey(String.valueOf(position))) {
                    isSHow.put(String.valueOf(position), String.valueOf((1)));
                    Log.i("dddddddd", "onPageSelected xp updateAdLookOrClick:" + position);
                    // adlist.get(position) relies on position being a real index into adlist, from
                    // 0 to size minus 1.
                    EnpcryptionRetrofitWrapper.getInstance().updateAdLookOrClick(adlist.get(position).id, 1)
                            .subscribe(new Consumer<Object>() {
                                @Override
                                public void accept(Object o) throws Exception {
                                    Log.i("dddddddd", "onPageSelected xp updateAdLookOrClick:" + adlist.get(position).id+",type:"+1);
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                }
                            });
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        adBanner.setAdapter(new BannerImageAdapter<CustomerAdInfo>(adlist) {
            @Override
            public void onBindView(BannerImageHolder holder, CustomerAdInfo data, int position, int size) {
                // When adImg is empty, no network load is made, and the placeholder drawable
                // stands in for the image. The same drawable also shows while loading and on load
                // failure.
                if (!TextUtils.isEmpty(data.adImg)) {
                    CommonImageLoader.getInstance().load(data.adImg)
                            .error(R.drawable.loading_icon_white)
                            .placeholder(R.drawable.loading_icon_white)
                            .into(holder.imageView);
                    holder.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                } else {
                    holder.imageView.setImageResource(R.drawable.loading_icon_white);
                }
                // The listener captures this page's data, so the click report and the action use
                // the ad that was actually tapped.
                holder.imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        clickAd(data);
                    }
                });
            }
        }).setIndicator(new CircleIndicator(mContext));

    }

    /**
     * Sends the click report first without waiting for its result, then opens the ad's target,
     * then notifies submitListener and dismisses. For adType 1 without WeChat installed, it shows
     * a toast and returns early, so neither onClickSubmit nor dismiss runs and the popup stays
     * open. Any adType other than 1 or 2 skips the switch but still notifies and dismisses.
     */
    private void clickAd(CustomerAdInfo data) {
        Log.i("dddddddd", "onPageSelected xp clickAd updateAdLookOrClick");
        EnpcryptionRetrofitWrapper.getInstance().updateAdLookOrClick(data.id, 2)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        Log.i("dddddddd", "onPageSelected xp clickAd updateAdLookOrClick 2");
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                });


        //不同类型的广告执行不同的点击操作
        if (data != null) {
            switch (data.adType) {

                case 1://小程序
                    IWXAPI api = MyApplication.getInstance().getWXApi();
                    if (!api.isWXAppInstalled()) {
                        ToastUtil.showMidleToast("请先安装微信客户端！");
                        return;
                    }
                    // The installed-check above uses the application's shared API object, while
                    // the request is sent through this newly created one.
                    api = WXAPIFactory.createWXAPI(mContext, "YOUR_WX_APP_ID");
                    WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                    // userName is the WeChat SDK field for the target mini program; here it is
                    // filled from adId.
                    req.userName = data.adId;
                    //填入跳转小程序的路径
                    if (TextUtils.isEmpty(data.adPath)) {
                        // A missing path is sent as an empty string rather than null.
                        req.path = "";
                    } else {
                        req.path = data.adPath;
                    }

                    // Always opens the release build of the mini program.
                    req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
                    api.sendReq(req);
                    break;

                case 2://H5
                    Log.i("dddddddd", "customerAdInfo.adPath:" + data.adPath);
                    // Strips every "amp;", so an escaped "a=1&amp;b=2" becomes "a=1&b=2".
                    String url = data.adPath.replace("amp;", "");
                    X5Activity.startAct(mContext, data.adName, url);
                    break;

            }
        }

        if(submitListener!=null){
            submitListener.onClickSubmit();
        }
        // Dismissing leads to onDismiss, which disposes whatever mSubscriptions holds.
        dismiss();
    }

    /**
     * Disposes whatever mSubscriptions holds, then empties the list for reuse.
     */
    @Override
    protected void onDismiss() {
        super.onDismiss();
        if (mSubscriptions != null) {
            for (Disposable disposable : mSubscriptions) {
                if (disposable != null && !disposable.isDisposed()) {
                    disposable.dispose();
                }
            }
            mSubscriptions.clear();
        }
    }

    /**
     * onClickSubmit follows an ad tap that got past the WeChat check; onClickClose follows a tap
     * on the close icon.
     */
    public interface SubmitListener {
        void onClickSubmit();
        void onClickClose();
    }

    @Override
    protected int getImplLayoutId() {
        // The layout must contain both the banner id and the close icon id, since ButterKnife
        // requires both to be present.
        return R.layout.layout_chaping_ad_dialog;
    }
}
