package com.dorrevik.cooler.widget.dialog;

import android.content.Context;
import android.view.View;

import com.dorrevik.cooler.R;

/**
 * Share sheet (WeChat friend or moments): the invitation sheet without its poster row; every
 * choice closes it, as nothing is shared without content.
 */
public class ShareSelectDialog extends ShareInvitationSelectDialog {

    public ShareSelectDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.layout_share_dialog_ll_post).setVisibility(View.GONE);
    }
}
