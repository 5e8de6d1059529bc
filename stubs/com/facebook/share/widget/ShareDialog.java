// Stand-in for Facebook's ShareDialog: shares the quote and link through Android's own chooser (ACTION_SEND text).
package com.facebook.share.widget;

import android.app.Activity;
import android.content.Intent;

import com.facebook.share.model.ShareLinkContent;

public class ShareDialog {
    private final Activity activity;

    public ShareDialog(Activity activity) {
        this.activity = activity;
    }

    /**
     * Always true whatever the type; Facebook's version checks whether that content can be shown.
     */
    public static boolean canShow(Class<?> contentType) {
        return true;
    }

    public void show(ShareLinkContent content) {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_TEXT, (content.getQuote() == null ? "" : content.getQuote() + "\n") + content.getContentUrl());
        activity.startActivity(Intent.createChooser(send, null));
    }
}
