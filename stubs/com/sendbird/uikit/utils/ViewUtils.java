// Stands in for the chat UI kit (not served): draws a file message's image into its view.
package com.sendbird.uikit.utils;

import android.graphics.BitmapFactory;
import android.net.Uri;

import com.sendbird.android.FileMessage;
import com.sendbird.uikit.widgets.RoundCornerView;

public class ViewUtils {
    public static void drawThumbnail(RoundCornerView view, FileMessage message) {
        view.getContent().setImageBitmap(BitmapFactory.decodeFile(Uri.parse(message.getUrl()).getPath()));
    }
}
