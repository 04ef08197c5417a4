// Stand-in for XPopup's popup settings (com.lxj.xpopup.core), written from this app's calls: the three flags the popups set in onCreate.
package com.lxj.xpopup.core;

/**
 * How a popup may be closed besides its own buttons. Read when the popup is shown, after onCreate.
 */
public class PopupInfo {
    /** A bottom popup closes when dragged down. */
    public boolean enableDrag = true;
    public boolean isDismissOnBackPressed = true;
    public boolean isDismissOnTouchOutside = true;
}
