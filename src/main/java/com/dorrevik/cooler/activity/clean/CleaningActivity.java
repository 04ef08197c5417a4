/*
 * Runs one cleaning pass and then shows its result, with a row of cards that lead to other
 * cleaning screens. A caller uses start() to put the function code in the intent and the file list
 * in a static hand-over list. initView copies that list and binds CleanService; the connection
 * callback then either asks the binder to clean the files or, for code 32, goes straight to the
 * result panel. While cleaning, onCleanItem adds up the freed bytes, and onCleanFinish builds the
 * cards through doFiles. showResut then plays the finish GIF once and swaps the panels when it
 * ends.
 */
package com.dorrevik.cooler.activity.clean;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.valbefen.androidlib.imageloader.CommonImageLoader;
import cn.valbefen.androidlib.mvp.baseView.activity.AbsTemplateActivity;
import cn.valbefen.androidlib.mvp.presenter.AbsBasePresenter;
import cn.valbefen.androidlib.mvp.view.IView;
import cn.valbefen.androidlib.titlebar.helpImp.CommonTitleBarHelp;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.dorrevik.cooler.MyApplication;
import com.dorrevik.cooler.R;
import com.dorrevik.cooler.adapter.BaseRecyclerViewAdapter;
import com.dorrevik.cooler.adapter.clean.CleanMoreItemAdapter;
import com.dorrevik.cooler.cleanhelper.AppSizeHelper;
import com.dorrevik.cooler.data.entity.BaseModel;
import com.dorrevik.cooler.data.entity.FileModel;
import com.dorrevik.cooler.data.entity.FunctionType;
import com.dorrevik.cooler.service.CleanService;
import com.dorrevik.cooler.utils.AppUtils;
import com.dorrevik.cooler.utils.FStatusBarUtil;
import com.dorrevik.cooler.widget.TextViewWithoutPadding;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class CleaningActivity extends AbsTemplateActivity implements CleanService.OnCleanListener {

    @BindView(R.id.clCleaning)
    ConstraintLayout clCleaning;
    /**
     * Function code read from the "TYPE" extra, or -1 when it is absent; it picks what the service
     * cleans and which card doFiles leaves out, and 32 skips file cleaning entirely.
     */
    private int type;
    private CommonTitleBarHelp mCommonTitleBarHelp;
    @BindView(R.id.ivGif)
    ImageView ivGif;

    @BindView(R.id.flBanner)
    FrameLayout flBanner;
    @BindView(R.id.flAd)
    FrameLayout flAd;
    @BindView(R.id.tvSize)
    TextViewWithoutPadding tvSize;
    @BindView(R.id.tvCleanedSize)
    TextView tvCleanedSize;
    @BindView(R.id.tvSizeUnit)
    TextViewWithoutPadding tvSizeUnit;
    @BindView(R.id.rvMoreCleans)
    RecyclerView rvMoreCleans;
    private static final String TAG = "CleaningActivity";
    /**
     * The adapter is built on this same list, so adding to it and calling notifyDataSetChanged
     * refreshes the row; it stays empty until doFiles runs.
     */
    private final List<FunctionType> functionTypes = new ArrayList<>();
    private final CleanMoreItemAdapter adapter = new CleanMoreItemAdapter(functionTypes);
    /**
     * Set in onServiceConnected and cleared on disconnect; doFiles reads file lists from it, so
     * doFiles may only run after the service has connected.
     */
    private CleanService.CleanBinder cleanBinder = null;
    /**
     * Running total of bytes reported through onCleanItem; showResut prints it in the final
     * message.
     */
    private long cleanSize = 0;

    /**
     * This screen's own copy of the handed-over files; the service receives this list, not
     * tempData.
     */
    private final List<BaseModel> cleanFileModels = new ArrayList<>();
    @BindView(R.id.clCleanResult)
    ConstraintLayout clCleanResult;
    /**
     * Every delayed UI step is posted here, so onDestroy can drop all of them with one call.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Static so start() can fill it before any instance exists; every instance reads the same
     * list.
     */
    private final static List<FileModel> tempData = new ArrayList<>();

    /**
     * Puts only the type code in the intent; the file list travels through tempData, which
     * initView copies.
     */
    public static void start(int type, Context context, ArrayList<FileModel> fileModels) {
        Intent intent = new Intent(context, CleaningActivity.class);
        intent.putExtra("TYPE", type);
        // Cleared first so files from an earlier launch don't mix in; a null argument leaves the
        // list empty.
        tempData.clear();
        if (fileModels != null) {
            tempData.addAll(fileModels);
        }
        context.startActivity(intent);
    }

    @Override
    protected void initTitleBar() {
        // The title bar is hidden here only when the helper is a CommonTitleBarHelp; initView
        // hides it again through the base helper.
        if (mAbsTitleBarHelp instanceof CommonTitleBarHelp) {
            mCommonTitleBarHelp = (CommonTitleBarHelp) mAbsTitleBarHelp;
        }
        if (mCommonTitleBarHelp != null) {
            mCommonTitleBarHelp.hiddenTitleBar();
        }
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        FStatusBarUtil.setTransparentForImageView(this, null);
        // 更多清理项：手机加速、微信、QQ、抖音、视频、大文件
        types.add(32);
        types.add(18);
        types.add(24);
        types.add(25);
        types.add(5);
        types.add(21);
        mAbsTitleBarHelp.hiddenTitleBar();
        // The ad and banner frames are shown only when isCanGame returns true.
        if (MyApplication.getInstance().isCanGame()) {
            flAd.setVisibility(View.VISIBLE);
            flBanner.setVisibility(View.VISIBLE);
        } else {
            flAd.setVisibility(View.GONE);
            flBanner.setVisibility(View.GONE);
        }
        loadCustomAd();
        CommonImageLoader.getInstance().load(R.mipmap.icon_cleaning).into(ivGif);
        type = getIntent().getIntExtra("TYPE", -1);
        if (tempData != null) {
            cleanFileModels.addAll(tempData);
        }
        // Binding is asynchronous; the clean starts in the connection callback, not here.
        bindService(new Intent(this, CleanService.class), connection, BIND_AUTO_CREATE);
        rvMoreCleans.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvMoreCleans.setAdapter(adapter);
        // Maps the card's code to a screen: 21, 5, 24, 25 and 18 each open their own activity, and
        // any other code, 32 here, opens CleanSpeedActivity; this screen then finishes.
        adapter.setOnInViewClickListener(R.id.cvItem, new BaseRecyclerViewAdapter.onInternalClickListener<FunctionType>() {
            @Override
            public void OnClickListener(View parentV, View v, Integer position, FunctionType values) {
                if (values.getType() == 21) {
                    startActivity(new Intent(CleaningActivity.this.mContext, CleanBigFileActivity.class));
                } else if (values.getType() == 5) {
                    startActivity(new Intent(CleaningActivity.this.mContext, CleanVideoFileActivity.class));
                } else {
                    if (values.getType() == 24) {
                        startActivity(new Intent(CleaningActivity.this.mContext, CleanQQFileActivity.class));
                    } else if (values.getType() == 25) {
                        startActivity(new Intent(CleaningActivity.this.mContext, CleanDYFileActivity.class));
                    } else if (values.getType() == 18) {
                        startActivity(new Intent(CleaningActivity.this.mContext, CleanWxFileActivity.class));
                    } else {
                        startActivity(new Intent(CleaningActivity.this.mContext, CleanSpeedActivity.class));
                    }

                }
                finish();
            }

            @Override
            public void OnLongClickListener(View parentV, View v, Integer position, FunctionType values) {

            }
        });
        adapter.notifyDataSetChanged();
    }

    @Override
    protected int getChildContentLayoutRes() {
        return R.layout.activity_cleaning;
    }

    @Override
    protected IView getIView() {
        return null;
    }

    @Override
    protected AbsBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initData() {
    }

    @OnClick({R.id.ivBack})
    public void onClick(View v) {
        if (v.getId() == R.id.ivBack) {
            finish();
        }
    }

    private final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            cleanBinder = (CleanService.CleanBinder) iBinder;
            // Defers the work to a later turn of the main loop, after the connect callback has
            // returned.
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    // 32 为手机加速，无需清理文件
                    if (type != 32) {
                        // The service reports each removed item through onCleanItem and ends the
                        // pass with onCleanFinish.
                        cleanBinder.startCleanFile(cleanFileModels, type, CleaningActivity.this);
                    } else {
                        clCleaning.setVisibility(View.GONE);
                        clCleanResult.setVisibility(View.VISIBLE);
                        tvCleanedSize.setText("手机已加速至最佳状态");
                        // For code 32 no clean runs, so the cards are built at once and the result
                        // appears without the finish animation.
                        doFiles();
                        adapter.notifyDataSetChanged();
                    }
                }
            });
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            cleanBinder = null;
        }
    };

    /**
     * 更多清理加载数据
     */
    private final List<Integer> types = new ArrayList<>();

    @Override
    public void onCleanItem(BaseModel fileModel, long size) {
        // Example: items of 300 and 700 bytes leave cleanSize at 1000, and sizes() splits the
        // formatted figure into a number and a unit for the two text views.
        cleanSize += size;
        String[] sizes = AppSizeHelper.getInstance().sizes(cleanSize);

        tvSize.setText(sizes[0]);
        tvSizeUnit.setText(sizes[1]);
    }

    private void doFiles() {

        // The card for the function just run is left out: for type 18 the row becomes 32, 24, 25,
        // 5 and 21, while type -1 keeps all six.
        for (Integer moreType : types) {
            if (moreType == type) {
                continue;
            }
            // Reset for each card so sizes don't carry from one card to the next.
            long size = 0;
            FunctionType functionType = new FunctionType();
            functionType.setType(moreType);
            switch (moreType) {
                case 32:
                    // For code 32 the size is the percentage from AppUtils.getPercent cast to
                    // long, not a byte count.
                    functionType.setSize((long) AppUtils.getPercent(mContext));
                    functionType.setName("手机加速");
                    functionType.setResId(R.mipmap.icon_add_speed);
                    break;
                case 21:
                    // The other cards sum getTotalSpace over the matching list held by the service
                    // binder.
                    for (FileModel file : cleanBinder.getTypeFuncBigFiles()) {
                        size += file.getTotalSpace();
                    }
                    functionType.setSize(size);
                    functionType.setName("大文件专清");
                    functionType.setResId(R.mipmap.icon_big_file);
                    break;
                case 18:
                    for (FileModel file : cleanBinder.getWxFiles()) {
                        size += file.getTotalSpace();
                    }
                    functionType.setSize(size);
                    functionType.setName("微信专清");
                    functionType.setResId(R.mipmap.icon_clean_more_wx);
                    break;
                case 24:
                    for (FileModel file : cleanBinder.getQQFiles()) {
                        size += file.getTotalSpace();
                    }
                    functionType.setSize(size);
                    functionType.setName("QQ专清");
                    functionType.setResId(R.mipmap.icon_clean_more_qq);
                    break;
                case 25:
                    for (FileModel file : cleanBinder.getDouyinFiles()) {
                        size += file.getTotalSpace();
                    }
                    functionType.setSize(size);
                    functionType.setName("抖音专清");
                    functionType.setResId(R.mipmap.icon_clean_more_douying);
                    break;
                case 5:
                    for (FileModel file : cleanBinder.getTypeFuncVideoFiles()) {
                        size += file.getTotalSpace();
                    }
                    functionType.setSize(size);
                    functionType.setName("视频专清");
                    functionType.setResId(R.mipmap.icon_type_video);
                    break;
            }
            // Appended without clearing, so each call adds another full set of cards to the list.
            functionTypes.add(functionType);
        }
    }

    @Override
    public void onCleanFinish() {
        // The cards are built before showResut so that the notifyDataSetChanged at the panel swap
        // already shows them.
        doFiles();
        showCSJChaPing();
    }

    private void showResut() {
        // A clean that ends after the screen is gone shows nothing.
        if (isDestroyed()) {
            return;
        }
        // Waits 500 ms before loading the finish image into ivGif, replacing the cleaning image.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Glide.with(MyApplication.getInstance()).load(R.mipmap.icon_cleanfinish).listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // Skipped when the screen is finishing, so no panel swap is scheduled for
                        // a closing screen.
                        if (!isFinishing()) {
                            try {
                                // Reaches the decoder through GifDrawable.state, then
                                // GifState.frameLoader, then GifFrameLoader.gifDecoder, and reads
                                // each frame's length through GifDecoder.getDelay(int).
                                Field state = GifDrawable.class.getDeclaredField("state");
                                state.setAccessible(true);

                                // 获取 GifState 类
                                Class<?> gifStateClass = Class.forName("com.bumptech.glide.load.resource.gif.GifDrawable$GifState");

                                // 获取 GifState 中的 frameLoader 字段
                                Field frameLoader = gifStateClass.getDeclaredField("frameLoader");
                                frameLoader.setAccessible(true);

                                // 获取 GifFrameLoader 类中的 gifDecoder 字段
                                Field gifDecoderField = Class.forName("com.bumptech.glide.load.resource.gif.GifFrameLoader").getDeclaredField("gifDecoder");
                                gifDecoderField.setAccessible(true);

                                Class<?> gifDecoderClass = Class.forName("com.bumptech.glide.gifdecoder.GifDecoder");

                                Object gifDecoder = gifDecoderField.get(frameLoader.get(state.get(resource)));
                                // 获取 getDelay 方法，用于读取每一帧的时长
                                Method getDelay = gifDecoderClass.getDeclaredMethod("getDelay", int.class);
                                getDelay.setAccessible(true);

                                // 设置 GIF 动画为只播放一次
                                GifDrawable gifDrawable = (GifDrawable) resource;
                                // With one loop, the sum of the frame delays is the length of the
                                // whole animation: 20 frames of 50 ms give total 1000, so the
                                // panels swap one second after the image is ready.
                                gifDrawable.setLoopCount(1);
                                int total = 0;
                                for (int i = 0; i < gifDrawable.getFrameCount(); i++) {
                                    total += (int) getDelay.invoke(gifDecoder, i);
                                }
                                mHandler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        clCleaning.setVisibility(View.GONE);
                                        clCleanResult.setVisibility(View.VISIBLE);
                                        tvCleanedSize.setText("已清理" + AppSizeHelper.getInstance().size(cleanSize));
                                        adapter.notifyDataSetChanged();
                                    }
                                }, total);
                            } catch (NoSuchFieldException e) {
                                e.printStackTrace();
                            } catch (ClassNotFoundException e) {
                                e.printStackTrace();
                            } catch (IllegalAccessException e) {
                                e.printStackTrace();
                            } catch (NoSuchMethodException e) {
                                e.printStackTrace();
                            } catch (InvocationTargetException e) {
                                e.printStackTrace();
                            }

                        }
                        // Returning false lets Glide put the drawable into ivGif itself.
                        return false;
                    }
                }).into(ivGif);
            }
        }, 500);
    }


    /**
     * Only hands off to showResut; loadInteractionAd below does the same and ignores its id.
     */
    private void showCSJChaPing() {
        showResut();
    }

    private void loadInteractionAd(String id) {
        showResut();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the shared hand-over list once the user leaves; an instance recreated after a
        // rotation copies it again. unbindService matches the bindService in initView.
        if (isFinishing()) {
            tempData.clear();
        }
        unbindService(connection);
        // The result steps still waiting on the handler die with the screen.
        mHandler.removeCallbacksAndMessages(null);
    }

    private void loadCustomAd() {
    }

}
