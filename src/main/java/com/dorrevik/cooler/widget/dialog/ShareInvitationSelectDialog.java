/*
 * Bottom share sheet whose four choices each only dismiss it. No sharing happens in this code.
 */
package com.dorrevik.cooler.widget.dialog;

import android.content.Context;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorrevik.cooler.R;
import com.lxj.xpopup.core.BottomPopupView;

/**
 * Invitation share sheet, the share sheet with a poster row; every choice closes it.
 */
public class ShareInvitationSelectDialog extends BottomPopupView {

    public ShareInvitationSelectDialog(Context context) {
        super(context);
    }

    /**
     * The post id is the row that ShareSelectDialog hides, so that subclass keeps the same handler
     * for the other three.
     */
    @OnClick({R.id.layout_share_dialog_ll_wxFriend, R.id.layout_share_dialog_ll_wxmonent, R.id.layout_share_dialog_ll_post, R.id.layout_share_dialog_tv_cancel})
    public void onClick(View v) {
        dismiss();
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Wires the @OnClick handler; subclasses must call super.onCreate for their buttons to
        // work.
        ButterKnife.bind(this);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_share_dialog;
    }
}
