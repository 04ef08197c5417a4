/*
 * Binds to CleanService, copies the file list that its binder returns from getWxFiles, and sums
 * each file's getTotalSpace into three cache totals, six rows of moreTypes and two rows of
 * smartSelectTypes. The same rebuild runs in four places: doFiles on resume, a posted task after
 * connecting, onScanSize for type 18 and onScanFinish. After a rebuild the header shows the grand
 * total and each cache line shows its sum or a not-found label. The three cache toggles change
 * selectCacheSize, which drives the clean button's label and whether it starts CleaningActivity.
 * Row taps filter wxFiles by type and open a detail screen with the matches.
 */
package com.dorrevik.cooler.activity.clean;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.valbefen.androidlib.mvp.baseView.activity.AbsTemplateActivity;
import cn.valbefen.androidlib.mvp.presenter.AbsBasePresenter;
import cn.valbefen.androidlib.mvp.view.IView;
import cn.valbefen.androidlib.titlebar.helpImp.CommonTitleBarHelp;

import com.dorrevik.cooler.R;
import com.dorrevik.cooler.adapter.BaseRecyclerViewAdapter;
import com.dorrevik.cooler.adapter.clean.CleanWXItemAdapter;
import com.dorrevik.cooler.adapter.clean.CleanWXSmartItemAdapter;
import com.dorrevik.cooler.cleanhelper.AppSizeHelper;
import com.dorrevik.cooler.cleanhelper.Config;
import com.dorrevik.cooler.data.entity.FileModel;
import com.dorrevik.cooler.data.entity.FunctionType;
import com.dorrevik.cooler.service.CleanService;
import com.dorrevik.cooler.utils.FStatusBarUtil;
import com.dorrevik.cooler.widget.TextViewWithoutPadding;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Registers itself with the binder as an OnScanAllListener, so scan progress and completion arrive
 * through onScanSize and onScanFinish; onDestroy removes it again.
 */
public class CleanWxFileActivity extends AbsTemplateActivity implements CleanService.OnScanAllListener{

    @BindView(R.id.cvOneKeyClean)
    CardView cvOneKeyClean;
    @BindView(R.id.rvMoreFiles)
    RecyclerView rvMoreFiles;
    @BindView(R.id.rvSmartSelect)
    RecyclerView rvSmartSelect;
    @BindView(R.id.llWxOneKeyCleanDetail)
    LinearLayout llWxOneKeyCleanDetail;
    @BindView(R.id.ivPull)
    ImageView ivPull;
    @BindView(R.id.tvVideoTotalSize)
    TextViewWithoutPadding tvVideoTotalSize;
    @BindView(R.id.tvVideoTotalSizeUnit)
    TextViewWithoutPadding tvVideoTotalSizeUnit;
    @BindView(R.id.ivOtherCache)
    ImageView ivOtherCache;
    @BindView(R.id.tvSnsCache)
    TextView tvSnsCache;
    @BindView(R.id.tvOtherCache)
    TextView tvOtherCache;
    @BindView(R.id.ivAdCache)
    ImageView ivAdCache;
    @BindView(R.id.tvAdCache)
    TextView tvAdCache;
    @BindView(R.id.ivSnsCache)
    ImageView ivSnsCache;
    @BindView(R.id.tvOneKeyClean)
    TextView tvOneKeyClean;
    /**
     * Bound to the main looper, so the rebuild after connecting runs as a separate task on the UI
     * thread rather than inside onServiceConnected itself.
     */
    private Handler mHandler=new Handler(Looper.getMainLooper());
    /**
     * Set only in onServiceConnected and cleared in onServiceDisconnected; doFiles checks it for
     * null, while onScanSize and onScanFinish call it directly and rely on the connection having
     * been made.
     */
    private CleanService.CleanBinder cleanBinder = null;
    private CommonTitleBarHelp mCommonTitleBarHelp;
    /**
     * Holds a copy of the binder's file list; each rebuild clears it and refills it, and both row
     * click handlers filter it by file type when building their task lists.
     */
    private List<FileModel> wxFiles = new ArrayList<>();
    /**
     * Sum of getTotalSpace over every file in wxFiles, including files whose type matches none of
     * the branches, so it can exceed the sum of all shown rows and cache lines.
     */
    private long totalSize = 0;
    /**
     * Only ever set to true, in the posted task after connecting, and then copied into every row's
     * scanning flag; onScanFinish clears the rows' flags directly without resetting this field.
     */
    private boolean isScaning = false;
    private long selectTotalSize = 0;
    /**
     * Sum of the cache totals whose toggles are on; the clean button does nothing while it is zero
     * or less, and the toggles add or subtract one category's total from it.
     */
    private long selectCacheSize = 0;
    /**
     * Per-category cache totals, recomputed from zero on every rebuild and read by the toggles to
     * adjust selectCacheSize.
     */
    private long adCacheSize;
    private long snsCacheSize;
    private long otherCacheSize;
    /**
     * Toggle flags for the three cache categories; the clean button gathers files only for
     * categories whose flag is true.
     */
    private boolean isAdCache;
    private boolean isSnsCache;
    private boolean isOtherCache;

    /**
     * No presenter or view interface is supplied; all data comes straight from the bound
     * CleanService.
     */
    @Override
    protected AbsBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected IView getIView() {
        return null;
    }

    @Override
    protected int getChildContentLayoutRes() {
        return R.layout.activity_clean_wx_file;
    }

    /**
     * Rebuilds the sums from the binder's current list, but unlike the other three rebuilds it
     * leaves every cache toggle off and selectCacheSize at zero, so the button shows its plain
     * label until the user picks a category. It does nothing until some earlier rebuild has filled
     * wxFiles; for example, on the first onResume the list is still empty and the method returns
     * at once.
     */
    private void doFiles(){
        if (wxFiles.isEmpty()){
            return;
        }
        // Needed because this runs from onResume, which can come before the connection is made or
        // after it is lost.
        if (cleanBinder==null){
            return;
        }
        // The list is replaced rather than appended to, and every sum and row size is zeroed
        // below, so calling this repeatedly counts no file twice.
        wxFiles.clear();
        wxFiles.addAll(cleanBinder.getWxFiles());
        adCacheSize=0;
        snsCacheSize=0;
        otherCacheSize=0;
        for (FunctionType moreType : moreTypes) {
            moreType.setSize(0);
            moreType.setSelectSize(0);
        }
        for (FunctionType smartSelectType : smartSelectTypes) {
            smartSelectType.setSize(0);
            smartSelectType.setSelectSize(0);
        }
        // Every file adds to the grand total before classification, whatever its type.
        long allSize=0;
        for (FileModel wxFile : wxFiles) {
            allSize+=wxFile.getTotalSpace();
          // Each file lands in at most one bucket because the type checks form a single if/else
          // chain.
          if(wxFile.getFileType()==Config.WX_AD_CACHE){
                adCacheSize+=wxFile.getTotalSpace();
            }else if (wxFile.getFileType()==Config.WX_SNS_CACHE){
                snsCacheSize+=wxFile.getTotalSpace();
            }else if (wxFile.getFileType()==Config.WX_OTHER_CACHE){
                otherCacheSize+=wxFile.getTotalSpace();
            }
          else if (wxFile.getFileType()==Config.WX_THUMB_IMG){
            // The row indices follow the order of adds in initView: 0 thumbnails, 1 chat images, 2
            // emoji, 3 video, 4 documents, 5 other files. Reordering those adds without changing
            // these indices, and the matching ones in the other three rebuilds, would put sizes on
            // the wrong rows.
            moreTypes.get(0).setSize(moreTypes.get(0).getSize()+wxFile.getTotalSpace());
        }
          else if (wxFile.getFileType()==Config.WX_CHAT_IMG){
            moreTypes.get(1).setSize(moreTypes.get(1).getSize()+wxFile.getTotalSpace());
        }
          else if (wxFile.getFileType()==Config.WX_CHAT_EMJOI){
            moreTypes.get(2).setSize(moreTypes.get(2).getSize()+wxFile.getTotalSpace());
        }else if (wxFile.getFileType()==Config.WX_VIDEO){
            moreTypes.get(3).setSize(moreTypes.get(3).getSize()+wxFile.getTotalSpace());
        }else if (wxFile.getFileType()==Config.WX_DOC_FILE){
            moreTypes.get(4).setSize(moreTypes.get(4).getSize()+wxFile.getTotalSpace());
        }  else if (wxFile.getFileType()==Config.WX_OTHER_FILE){
              moreTypes.get(5).setSize(moreTypes.get(5).getSize()+wxFile.getTotalSpace());
          }
          else if (wxFile.getFileType()==Config.WX_BIG_VIDEO){
              // For smartSelectTypes, index 1 is the big-video row and index 0 the old-thumbnail
              // row, as added in initView.
              smartSelectTypes.get(1).setSize(smartSelectTypes.get(1).getSize()+wxFile.getTotalSpace());
          }
          else if (wxFile.getFileType()==Config.WX_OLD_THUMB_IMG){
              smartSelectTypes.get(0).setSize(smartSelectTypes.get(0).getSize()+wxFile.getTotalSpace());
          }
          else {
              // Unlike the other rebuilds, this branch only logs and keeps no count; the file
              // still stays in totalSize.
              Log.d("CleanWxFileActivity", "Type: "+wxFile.getFileType());
          }
        }

        // A zero total shows the not-found label; any other total shows the total prefix with the
        // size string from AppSizeHelper.
        if (adCacheSize==0){
            tvAdCache.setText("未发现");
        }else {
            tvAdCache.setText("共"+ AppSizeHelper.getInstance().size(adCacheSize));
        }
        if (snsCacheSize==0){
            tvSnsCache.setText("未发现");
        }else {
            tvSnsCache.setText("共"+ AppSizeHelper.getInstance().size(snsCacheSize));
        }
        if (otherCacheSize==0){
            tvOtherCache.setText("未发现");
        }else {
            tvOtherCache.setText("共"+ AppSizeHelper.getInstance().size(otherCacheSize));
        }
        moreAdapter.notifyDataSetChanged();
        smartAdapter.notifyDataSetChanged();
        totalSize=allSize;
        // sizes returns the number in slot 0 and its unit in slot 1, which go into two separate
        // views.
        String[] sizes = AppSizeHelper.getInstance().sizes(totalSize);
        tvVideoTotalSize.setText(sizes[0]);
        tvVideoTotalSizeUnit.setText(sizes[1]);
        tvOneKeyClean.setText("放心清理");
        // Every cache toggle is cleared here, and each icon is set to match, so the flags, icons
        // and selectCacheSize stay in step.
        isOtherCache=false;
        isSnsCache=false;
        isAdCache=false;
        ivAdCache.setImageResource(R.mipmap.icon_clean_unselect);
        ivSnsCache.setImageResource(R.mipmap.icon_clean_unselect);
        ivOtherCache.setImageResource(R.mipmap.icon_clean_unselect);
        selectCacheSize=0;
        selectTotalSize=0;
        // The one-key card is hidden only when all three cache totals are zero; nothing in the
        // shown code makes it visible again.
        if (adCacheSize==0&&snsCacheSize==0&&otherCacheSize==0){
            cvOneKeyClean.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        doFiles();
    }

    @Override
    protected void initTitleBar() {
        super.initTitleBar();
        if (mAbsTitleBarHelp instanceof CommonTitleBarHelp) {
            mCommonTitleBarHelp = (CommonTitleBarHelp) mAbsTitleBarHelp;
        }
        if (mCommonTitleBarHelp != null) {
            mCommonTitleBarHelp.hiddenTitleBar();
        }
    }

    @Override
    protected void initData() {
        bindService(new Intent(CleanWxFileActivity.this, CleanService.class), connection, BIND_AUTO_CREATE);
    }

    /**
     * Stores the binder, registers this activity as the scan listener, and posts the first full
     * rebuild.
     */
    private ServiceConnection connection = new ServiceConnection() {

        @Override
        public void onServiceDisconnected(ComponentName name) {
            cleanBinder = null;
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            // The cast assumes CleanService returns its own CleanBinder from onBind.
            cleanBinder = (CleanService.CleanBinder) binder;
            cleanBinder.setOnScanAllListener(CleanWxFileActivity.this);
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    // isScaning becomes true only when isScallAll() is true and getScallCount() is
                    // zero or less; when getScallCount() is positive the whole condition is false.
                    if ((cleanBinder.isScallAll()||cleanBinder.getScallCount()>0)&&cleanBinder.getScallCount()<=0){
                        isScaning=true;
                    }
                    // Every row gets the same scanning flag and a zero size before the loop below
                    // adds sizes back.
                    for (FunctionType moreType : moreTypes) {
                        moreType.setScaning(isScaning);
                        moreType.setSize(0);
                    }
                    for (FunctionType smartSelectType : smartSelectTypes) {
                        smartSelectType.setScaning(isScaning);
                        smartSelectType.setSize(0);
                    }
                    // The list and the sums are replaced, so a reconnection counts no file twice.
                    wxFiles.clear();
                    wxFiles.addAll(cleanBinder.getWxFiles());
                    adCacheSize=0;
                    snsCacheSize=0;
                    otherCacheSize=0;
                    selectCacheSize=0;
                    // Counts only files that matched a bucket; the continue in the final branch
                    // skips the increment for unmatched types.
                    int count=0;
                    long allSize=0;
                    for (FileModel wxFile : wxFiles) {
                        allSize+=wxFile.getTotalSpace();
                      if(wxFile.getFileType()==Config.WX_AD_CACHE){
                            adCacheSize+=wxFile.getTotalSpace();
                        }else if (wxFile.getFileType()==Config.WX_SNS_CACHE){
                            snsCacheSize+=wxFile.getTotalSpace();
                        }else if (wxFile.getFileType()==Config.WX_OTHER_CACHE){
                            otherCacheSize+=wxFile.getTotalSpace();
                        }
                      else if (wxFile.getFileType()==Config.WX_THUMB_IMG){
                        moreTypes.get(0).setSize(moreTypes.get(0).getSize()+wxFile.getTotalSpace());
                    }
                      else if (wxFile.getFileType()==Config.WX_CHAT_IMG){
                        moreTypes.get(1).setSize(moreTypes.get(1).getSize()+wxFile.getTotalSpace());
                    }
                      else if (wxFile.getFileType()==Config.WX_CHAT_EMJOI){
                        moreTypes.get(2).setSize(moreTypes.get(2).getSize()+wxFile.getTotalSpace());
                    }else if (wxFile.getFileType()==Config.WX_VIDEO){
                        moreTypes.get(3).setSize(moreTypes.get(3).getSize()+wxFile.getTotalSpace());
                    }else if (wxFile.getFileType()==Config.WX_DOC_FILE){
                        moreTypes.get(4).setSize(moreTypes.get(4).getSize()+wxFile.getTotalSpace());
                    }else if (wxFile.getFileType()==Config.WX_OTHER_FILE){
                          moreTypes.get(5).setSize(moreTypes.get(5).getSize()+wxFile.getTotalSpace());
                      }
                      else if (wxFile.getFileType()==Config.WX_BIG_VIDEO){
                          smartSelectTypes.get(1).setSize(smartSelectTypes.get(1).getSize()+wxFile.getTotalSpace());
                      }
                      else if (wxFile.getFileType()==Config.WX_OLD_THUMB_IMG){
                          smartSelectTypes.get(0).setSize(smartSelectTypes.get(0).getSize()+wxFile.getTotalSpace());
                      }
                      else {
                          Log.d("CleanWxFileActivity", "Other Type: "+wxFile.getFileType()+"path: "+wxFile.getPath());
                          continue;
                      }
                        count++;
                    }

                    Log.d("CleanWxFileActivity", "run: count add: "+count+" size:"+wxFiles.size());
                    if (adCacheSize==0){
                        tvAdCache.setText("未发现");
                    }else {
                        tvAdCache.setText("共"+ AppSizeHelper.getInstance().size(adCacheSize));
                    }
                    if (snsCacheSize==0){
                        tvSnsCache.setText("未发现");
                    }else {
                        tvSnsCache.setText("共"+ AppSizeHelper.getInstance().size(snsCacheSize));
                    }
                    if (otherCacheSize==0){
                        tvOtherCache.setText("未发现");
                    }else {
                        tvOtherCache.setText("共"+ AppSizeHelper.getInstance().size(otherCacheSize));
                    }
                    moreAdapter.notifyDataSetChanged();
                    smartAdapter.notifyDataSetChanged();
                    totalSize=allSize;
                    String[] sizes = AppSizeHelper.getInstance().sizes(totalSize);
                    tvVideoTotalSize.setText(sizes[0]);
                    tvVideoTotalSizeUnit.setText(sizes[1]);
                    // After connecting, all three cache categories start selected, so
                    // selectCacheSize equals their combined total. For example, with ad 300, sns 0
                    // and other 200 bytes it becomes 500 and the button label shows 500 bytes as
                    // selected.
                    selectCacheSize+=adCacheSize;
                    selectCacheSize+=snsCacheSize;
                    selectCacheSize+=otherCacheSize;
                    tvOneKeyClean.setText("放心清理(已选"+AppSizeHelper.getInstance().size(selectCacheSize)+")");
                    ivOtherCache.setImageResource(R.mipmap.icon_clean_select);
                    ivAdCache.setImageResource(R.mipmap.icon_clean_select);
                    ivSnsCache.setImageResource(R.mipmap.icon_clean_select);
                    isAdCache=true;
                    isSnsCache=true;
                    isOtherCache=true;
                    // Hiding the card when all three totals are zero keeps the toggles out of
                    // reach while they would add nothing.
                    if (adCacheSize==0&&snsCacheSize==0&&otherCacheSize==0){
                        cvOneKeyClean.setVisibility(View.GONE);
                    }
                }
            });
        }
    };

    /**
     * Filled in initView with two rows; the rebuild code writes to fixed indices, so it expects
     * exactly these rows in this order.
     */
    private List<FunctionType> smartSelectTypes = new ArrayList<>();

    /**
     * Filled in initView with six rows; indices 0 to 5 are written by the rebuild code, so the
     * list must hold at least six rows in the add order.
     */
    private List<FunctionType> moreTypes = new ArrayList<>();

    /**
     * Each adapter is constructed with its list object; the code changes row sizes in the list and
     * then calls notifyDataSetChanged. Java requires these field initializers to come after the
     * lists they reference.
     */
    private CleanWXItemAdapter moreAdapter=new CleanWXItemAdapter(moreTypes);
    private CleanWXSmartItemAdapter smartAdapter=new CleanWXSmartItemAdapter(smartSelectTypes);

    @Override
    protected void initView(Bundle savedInstanceState) {
        FStatusBarUtil.setTransparentForImageView(this,null);
        // The order of these six adds fixes the indices used in every rebuild; keep both in step.
        moreTypes.add(new FunctionType("微信缩略图", Config.WX_THUMB_IMG, R.mipmap.icon_clean_image,"缓存拉级，删除不影响使用",""));
        moreTypes.add(new FunctionType("微信聊天图片", Config.WX_CHAT_IMG, R.mipmap.icon_clean_image,"缓存拉级，删除不影响使用",""));
        moreTypes.add(new FunctionType("微信聊天表情", Config.WX_CHAT_EMJOI, R.mipmap.icon_receive_other_file,"缓存拉级，删除不影响使用",""));
        moreTypes.add(new FunctionType("微信聊天视频", Config.WX_VIDEO, R.mipmap.icon_chat_video,"缓存拉级，删除不影响使用",""));
        moreTypes.add(new FunctionType("收到的文档", Config.WX_DOC_FILE, R.mipmap.icon_receive_wor_file,"缓存拉级，删除不影响使用",""));
        moreTypes.add(new FunctionType("收到的其他文件", Config.WX_OTHER_FILE, R.mipmap.icon_receive_other_file,"缓存拉级，删除不影响使用",""));
        rvMoreFiles.setLayoutManager(new LinearLayoutManager(this,RecyclerView.VERTICAL,false));
        rvMoreFiles.setAdapter(moreAdapter);
        moreAdapter.notifyDataSetChanged();
        // Gathers every file in wxFiles whose type equals the tapped row's type and passes that
        // list to a detail screen.
        moreAdapter.setOnInViewClickListener(R.id.clCleanItem, new BaseRecyclerViewAdapter.onInternalClickListener<FunctionType>() {
            @Override
            public void OnClickListener(View view, View InternalView, Integer Position, FunctionType model) {
            ArrayList<FileModel> tasks = new ArrayList<>();
            for (FileModel model1 : wxFiles) {
                if (model1.getFileType()==model.getType()){
                  tasks.add(model1);
                }
            }
            // Documents and other received files open CleanWordDetailActivity with type 18; the
            // four media rows open CleanWxFileDetailActivity.
            if (model.getType()==Config.WX_OTHER_FILE||model.getType()==Config.WX_DOC_FILE){
                CleanWordDetailActivity.startAct(model.getName(),18,CleanWxFileActivity.this,tasks);
            }else {
                CleanWxFileDetailActivity.startAct(model.getName(),CleanWxFileActivity.this,tasks);
            }

            }

            @Override
            public void OnLongClickListener(View view, View InternalView, Integer Position, FunctionType model) {

            }
        });
        // The order here fixes index 0 as old thumbnails and index 1 as big videos, matching the
        // rebuild code.
        smartSelectTypes.add(new FunctionType("微信过旧缩略图", Config.WX_OLD_THUMB_IMG, R.mipmap.icon_clean_image,"缓存拉级，删除不影响使用",""));
        smartSelectTypes.add(new FunctionType("微信过大视频", Config.WX_BIG_VIDEO, R.mipmap.icon_clean_image,"缓存拉级，删除不影响使用",""));
        rvSmartSelect.setLayoutManager(new LinearLayoutManager(this,RecyclerView.VERTICAL,false));
        rvSmartSelect.setAdapter(smartAdapter);
        smartAdapter.notifyDataSetChanged();
        // Listens on the tvDoing view inside each smart row rather than the whole row, and always
        // opens CleanWxFileDetailActivity with the matching files.
        smartAdapter.setOnInViewClickListener(R.id.tvDoing, new BaseRecyclerViewAdapter.onInternalClickListener<FunctionType>() {
            @Override
            public void OnClickListener(View view, View InternalView, Integer Position, FunctionType model) {
                ArrayList<FileModel> tasks = new ArrayList<>();
                for (FileModel model1 : wxFiles) {
                    if (model1.getFileType()==model.getType()){
                        tasks.add(model1);
                    }
                }
                CleanWxFileDetailActivity.startAct(model.getName(),CleanWxFileActivity.this,tasks);
            }

            @Override
            public void OnLongClickListener(View view, View InternalView, Integer Position, FunctionType model) {

            }
        });
    }

    /**
     * One handler for back, the clean button, the three cache toggles and the expand control,
     * dispatched on the view id.
     */
    @OnClick({R.id.tvOneKeyClean,R.id.ivPull,R.id.ivOtherCache,R.id.ivSnsCache,R.id.ivAdCache,R.id.ivBack})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.ivBack:{
                finish();
            }
            break;
          case R.id.tvOneKeyClean:{
            // Nothing is cleaned while no cache category is selected, or while every selected
            // category totals zero.
            if (selectCacheSize<=0){
                return;
            }
            // A file passes at most one of the three checks because its type has a single value,
            // so no file is added twice. Each gathered file is marked selected before it is handed
            // on.
            ArrayList<FileModel> tack=new ArrayList<>();
            for (FileModel wxFile : wxFiles) {
                if (isAdCache){
                    if (wxFile.getFileType()==Config.WX_AD_CACHE){
                        wxFile.setSelect(true);
                        tack.add(wxFile);
                    }
                }
                if (isSnsCache){
                    if (wxFile.getFileType()==Config.WX_SNS_CACHE){
                        wxFile.setSelect(true);
                        tack.add(wxFile);
                    }
                }
                if (isOtherCache){
                    if (wxFile.getFileType()==Config.WX_OTHER_CACHE){
                        wxFile.setSelect(true);
                        tack.add(wxFile);
                    }
                }
            }
            // Passes the same type value 18 that onScanSize filters on.
            CleaningActivity.start(18,this,tack);
        }
          break;
          case R.id.ivOtherCache:{
            // Flipping the flag and adding or subtracting the category total keeps selectCacheSize
            // equal to the sum of selected totals. With other at 200 and a total of 500, turning
            // it off gives 300 and turning it back on gives 500.
            isOtherCache=!isOtherCache;
            if (isOtherCache){
                selectCacheSize+=otherCacheSize;
                ivOtherCache.setImageResource(R.mipmap.icon_clean_select);
            }else {
                selectCacheSize-=otherCacheSize;
                ivOtherCache.setImageResource(R.mipmap.icon_clean_unselect);
            }
              // A result of zero or less is clamped to zero and the size is dropped from the
              // label; a positive sum shows the selected size.
              if (selectCacheSize<=0){
                  selectCacheSize=0;
                  tvOneKeyClean.setText("放心清理");
              }else {
                  tvOneKeyClean.setText("放心清理(已选"+AppSizeHelper.getInstance().size(selectCacheSize)+")");
              }
          }
          break;
          case R.id.ivSnsCache:{
            isSnsCache=!isSnsCache;
              if (isSnsCache){
                  selectCacheSize+=snsCacheSize;
                  ivSnsCache.setImageResource(R.mipmap.icon_clean_select);
              }else {
                  selectCacheSize-=snsCacheSize;
                  ivSnsCache.setImageResource(R.mipmap.icon_clean_unselect);
              }
              if (selectCacheSize<=0){
                  selectCacheSize=0;
                  tvOneKeyClean.setText("放心清理");
              }else {
                  tvOneKeyClean.setText("放心清理(已选"+AppSizeHelper.getInstance().size(selectCacheSize)+")");
              }
          }
          break;
          case R.id.ivAdCache:{
              isAdCache=!isAdCache;
              if (isAdCache){
                  selectCacheSize+=adCacheSize;
                  ivAdCache.setImageResource(R.mipmap.icon_clean_select);
              }else {
                  selectCacheSize-=adCacheSize;
                  ivAdCache.setImageResource(R.mipmap.icon_clean_unselect);
              }
              if (selectCacheSize<=0){
                  selectCacheSize=0;
                  tvOneKeyClean.setText("放心清理");
              }else {
                  tvOneKeyClean.setText("放心清理(已选"+AppSizeHelper.getInstance().size(selectCacheSize)+")");
              }
          }
          break;
          // Toggles the cache detail section between shown and hidden, swapping the arrow icon to
          // match.
          case R.id.ivPull:{
            if (llWxOneKeyCleanDetail.getVisibility()==View.GONE){
                ivPull.setImageResource(R.mipmap.icon_clean_wx_up);
                llWxOneKeyCleanDetail.setVisibility(View.VISIBLE);
            }else {
                ivPull.setImageResource(R.mipmap.icon_clean_wx_down);
                llWxOneKeyCleanDetail.setVisibility(View.GONE);
            }
          }
          break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (cleanBinder!=null){
            cleanBinder.removeOnScanAllListener(this);
        }
        unbindService(connection);
    }
    @Override
    public void onScanSize(int type, long size, int scallCount) {
        if (type==18){
            totalSize = 0;
            selectCacheSize = 0;
            wxFiles.clear();
            wxFiles.addAll(cleanBinder.getWxFiles());
            adCacheSize=0;
            snsCacheSize=0;
            otherCacheSize=0;
            // Every row is zeroed before the sums are rebuilt.
            for (FunctionType moreType : moreTypes) {
                moreType.setSize(0);
            }
            for (FunctionType smartSelectType : smartSelectTypes) {
                smartSelectType.setSize(0);
            }
            int count=0;
            for (FileModel wxFile : wxFiles) {
                // Sums straight into the field here, which is why totalSize is zeroed first.
                totalSize+=wxFile.getTotalSpace();
                if(wxFile.getFileType()==Config.WX_AD_CACHE){
                    adCacheSize+=wxFile.getTotalSpace();
                }else if (wxFile.getFileType()==Config.WX_SNS_CACHE){
                    snsCacheSize+=wxFile.getTotalSpace();
                }else if (wxFile.getFileType()==Config.WX_OTHER_CACHE){
                    otherCacheSize+=wxFile.getTotalSpace();
                }
                else if (wxFile.getFileType()==Config.WX_THUMB_IMG){
                    moreTypes.get(0).setSize(moreTypes.get(0).getSize()+wxFile.getTotalSpace());
                }
                else if (wxFile.getFileType()==Config.WX_CHAT_IMG){
                    moreTypes.get(1).setSize(moreTypes.get(1).getSize()+wxFile.getTotalSpace());
                }
                else if (wxFile.getFileType()==Config.WX_CHAT_EMJOI){
                    moreTypes.get(2).setSize(moreTypes.get(2).getSize()+wxFile.getTotalSpace());
                }else if (wxFile.getFileType()==Config.WX_VIDEO){
                    moreTypes.get(3).setSize(moreTypes.get(3).getSize()+wxFile.getTotalSpace());
                }else if (wxFile.getFileType()==Config.WX_DOC_FILE){
                    moreTypes.get(4).setSize(moreTypes.get(4).getSize()+wxFile.getTotalSpace());
                }else if (wxFile.getFileType()==Config.WX_OTHER_FILE){
                    moreTypes.get(5).setSize(moreTypes.get(5).getSize()+wxFile.getTotalSpace());
                }
                else if (wxFile.getFileType()==Config.WX_BIG_VIDEO){
                    smartSelectTypes.get(1).setSize(smartSelectTypes.get(1).getSize()+wxFile.getTotalSpace());
                }
                else if (wxFile.getFileType()==Config.WX_OLD_THUMB_IMG){
                    smartSelectTypes.get(0).setSize(smartSelectTypes.get(0).getSize()+wxFile.getTotalSpace());
                }
                else {
                    Log.d("CleanWxFileActivity", "Other Type: "+wxFile.getFileType()+"path: "+wxFile.getPath());
                    continue;
                }
                count++;
            }

            Log.d("CleanWxFileActivity", "run: count add: "+count+" size:"+wxFiles.size());
            if (adCacheSize==0){
                tvAdCache.setText("未发现");
            }else {
                tvAdCache.setText("共"+ AppSizeHelper.getInstance().size(adCacheSize));
            }
            if (snsCacheSize==0){
                tvSnsCache.setText("未发现");
            }else {
                tvSnsCache.setText("共"+ AppSizeHelper.getInstance().size(snsCacheSize));
            }
            if (otherCacheSize==0){
                tvOtherCache.setText("未发现");
            }else {
                tvOtherCache.setText("共"+ AppSizeHelper.getInstance().size(otherCacheSize));
            }
            String[] sizes = AppSizeHelper.getInstance().sizes(totalSize);
            tvVideoTotalSize.setText(sizes[0]);
            tvVideoTotalSizeUnit.setText(sizes[1]);
            selectCacheSize+=adCacheSize;
            selectCacheSize+=snsCacheSize;
            selectCacheSize+=otherCacheSize;
            // The button shows the scanning label while selectCacheSize already holds the full
            // cache total, so a tap during a scan can still start a clean.
            tvOneKeyClean.setText("扫描中");
            ivOtherCache.setImageResource(R.mipmap.icon_clean_select);
            ivAdCache.setImageResource(R.mipmap.icon_clean_select);
            ivSnsCache.setImageResource(R.mipmap.icon_clean_select);
            isAdCache=true;
            isSnsCache=true;
            isOtherCache=true;
            if (adCacheSize==0&&snsCacheSize==0&&otherCacheSize==0){
                cvOneKeyClean.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onScanFinish(CopyOnWriteArrayList<FileModel> scannedWxFiles, CopyOnWriteArrayList<FileModel> bigFiles, CopyOnWriteArrayList<FileModel> videoFiles, CopyOnWriteArrayList<FileModel> cacheFiles, CopyOnWriteArrayList<FileModel> uninstallFiles, CopyOnWriteArrayList<FileModel> apkFiles, CopyOnWriteArrayList<FileModel> adFiles) {
        // Clears each row's scanning flag directly; the isScaning field keeps its value.
        for (FunctionType moreType : moreTypes) {
            moreType.setScaning(false);
        }
        for (FunctionType smartSelectType : smartSelectTypes) {
            smartSelectType.setScaning(false);
        }
        totalSize=0;
        selectCacheSize=0;
        // Replaces the list, which onServiceConnected or onScanSize may already have filled.
        wxFiles.clear();
        // Calls cleanBinder without a null check, so this relies on the listener being registered
        // only after the binder is set in onServiceConnected.
        wxFiles.addAll(cleanBinder.getWxFiles());
        adCacheSize=0;
        snsCacheSize=0;
        otherCacheSize=0;
        for (FunctionType moreType : moreTypes) {
            moreType.setSize(0);
        }
        for (FunctionType smartSelectType : smartSelectTypes) {
            smartSelectType.setSize(0);
        }
        int count=0;
        for (FileModel wxFile : wxFiles) {
            totalSize+=wxFile.getTotalSpace();
            if(wxFile.getFileType()==Config.WX_AD_CACHE){
                adCacheSize+=wxFile.getTotalSpace();
            }else if (wxFile.getFileType()==Config.WX_SNS_CACHE){
                snsCacheSize+=wxFile.getTotalSpace();
            }else if (wxFile.getFileType()==Config.WX_OTHER_CACHE){
                otherCacheSize+=wxFile.getTotalSpace();
            }
            else if (wxFile.getFileType()==Config.WX_THUMB_IMG){
                moreTypes.get(0).setSize(moreTypes.get(0).getSize()+wxFile.getTotalSpace());
            }
            else if (wxFile.getFileType()==Config.WX_CHAT_IMG){
                moreTypes.get(1).setSize(moreTypes.get(1).getSize()+wxFile.getTotalSpace());
            }
            else if (wxFile.getFileType()==Config.WX_CHAT_EMJOI){
                moreTypes.get(2).setSize(moreTypes.get(2).getSize()+wxFile.getTotalSpace());
            }else if (wxFile.getFileType()==Config.WX_VIDEO){
                moreTypes.get(3).setSize(moreTypes.get(3).getSize()+wxFile.getTotalSpace());
            }else if (wxFile.getFileType()==Config.WX_DOC_FILE){
                moreTypes.get(4).setSize(moreTypes.get(4).getSize()+wxFile.getTotalSpace());
            }else if (wxFile.getFileType()==Config.WX_OTHER_FILE){
                moreTypes.get(5).setSize(moreTypes.get(5).getSize()+wxFile.getTotalSpace());
            }
            else if (wxFile.getFileType()==Config.WX_BIG_VIDEO){
                smartSelectTypes.get(1).setSize(smartSelectTypes.get(1).getSize()+wxFile.getTotalSpace());
            }
            else if (wxFile.getFileType()==Config.WX_OLD_THUMB_IMG){
                smartSelectTypes.get(0).setSize(smartSelectTypes.get(0).getSize()+wxFile.getTotalSpace());
            }
            else {
                Log.d("CleanWxFileActivity", "Other Type: "+wxFile.getFileType()+"path: "+wxFile.getPath());
                continue;
            }
            count++;
        }

        Log.d("CleanWxFileActivity", "run: count add: "+count+" size:"+wxFiles.size());
        if (adCacheSize==0){
            tvAdCache.setText("未发现");
        }else {
            tvAdCache.setText("共"+ AppSizeHelper.getInstance().size(adCacheSize));
        }
        if (snsCacheSize==0){
            tvSnsCache.setText("未发现");
        }else {
            tvSnsCache.setText("共"+ AppSizeHelper.getInstance().size(snsCacheSize));
        }
        if (otherCacheSize==0){
            tvOtherCache.setText("未发现");
        }else {
            tvOtherCache.setText("共"+ AppSizeHelper.getInstance().size(otherCacheSize));
        }
        String[] sizes = AppSizeHelper.getInstance().sizes(totalSize);
        tvVideoTotalSize.setText(sizes[0]);
        tvVideoTotalSizeUnit.setText(sizes[1]);
        selectCacheSize+=adCacheSize;
        selectCacheSize+=snsCacheSize;
        selectCacheSize+=otherCacheSize;
        // Replaces the scanning label from onScanSize with the selected size.
        tvOneKeyClean.setText("放心清理(已选"+AppSizeHelper.getInstance().size(selectCacheSize)+")");
        ivOtherCache.setImageResource(R.mipmap.icon_clean_select);
        ivAdCache.setImageResource(R.mipmap.icon_clean_select);
        ivSnsCache.setImageResource(R.mipmap.icon_clean_select);
        isAdCache=true;
        isSnsCache=true;
        isOtherCache=true;
        if (adCacheSize==0&&snsCacheSize==0&&otherCacheSize==0){
            cvOneKeyClean.setVisibility(View.GONE);
        }
        // Refreshes both lists last, after the scanning flags and sizes have all been updated.
        moreAdapter.notifyDataSetChanged();
        smartAdapter.notifyDataSetChanged();
    }
}
