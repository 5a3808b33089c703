/*
 * Static helper that hands an Icon to the given BigPictureStyle's bigPicture method.
 */
package app.core;

import android.app.Notification;
import android.graphics.drawable.Icon;

public final class BigPictureStyleHelper {
    public static void setBigPicture(Notification.BigPictureStyle bigPictureStyle, Icon bigPicture) {
        bigPictureStyle.bigPicture(bigPicture);
    }
}
