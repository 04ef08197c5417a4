package com.dorrevik.cooler.widget.dialog;

import android.content.Context;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorrevik.cooler.R;
import com.lxj.xpopup.core.BottomPopupView;

/**
 * Share sheet (WeChat friend or moments); every choice closes it, as nothing is shared
 * without content.
 */
public class ShareSelectDialog extends BottomPopupView {

    public ShareSelectDialog(Context context) {
        super(context);
    }

    @OnClick({R.id.layout_share_dialog_ll_wxFriend, R.id.layout_share_dialog_ll_wxmonent, R.id.layout_share_dialog_tv_cancel})
    public void onClick(View v) {
        dismiss();
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        // The layout is shared with ShareInvitationSelectDialog; only that one offers a poster.
        findViewById(R.id.layout_share_dialog_ll_post).setVisibility(View.GONE);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_share_dialog;
    }
}
