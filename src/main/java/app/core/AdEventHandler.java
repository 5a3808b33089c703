/*
 * Turns ad events from the IMA SDK into calls on the app's own listeners, reading and updating
 * state held on the AdPlayerController. A LOADED event stores the mapped ad as currentAd.
 * AD_PROGRESS reports the playback position against that ad. AD_BREAK_ENDED clears it and reports
 * the break, so progress and break-end reports depend on a LOADED event having come first. STARTED
 * records the media player position, and skip, completion and quartile events go out through the
 * controller's notify methods.
 */
package app.core;

import com.google.ads.interactivemedia.v3.api.Ad;
import com.google.ads.interactivemedia.v3.api.AdEvent;

import java.util.Iterator;

import app.core.ak3;

public final class AdEventHandler implements AdEvent.AdEventListener {

    public final AdPlayerController adPlayer;

    public AdEventHandler(AdPlayerController adPlayer) {
        this.adPlayer = adPlayer;
    }

    @Override
    public final void onAdEvent(AdEvent event) {
        AdPlayerController adPlayer = this.adPlayer;
        ak3.g(adPlayer, "this$0");
        ak3.g(event, "event");
        AdEvent.AdEventType type = event.getType();
        switch (type) {
            // The loaded ad is announced to event listeners as STARTED, and it stays in currentAd
            // until the break ends.
            case LOADED:
                Ad ad = event.getAd();
                ak3.f(ad, "event.ad");
                AdInfo metadata = AdMapper.toAdMetadata(ad);
                adPlayer.currentAd = metadata;
                Iterator it = adPlayer.player.getOnAdEventListeners().iterator();
                while (it.hasNext()) {
                    ((AdEventListener) it.next()).onProgress(AdEventListener.AdEventType.STARTED, metadata);
                }
                return;
            case STARTED:
                MediaPlayerApi mediaPlayer = adPlayer.getMediaPlayer();
                // With no media player the recorded position falls back to 0.
                adPlayer.lastPosition = mediaPlayer != null ? adPlayer.getPlayerPosition(mediaPlayer) : 0L;
                return;
            case AD_PROGRESS:
                AdInfo adInfo = adPlayer.currentAd;
                // Progress that arrives before any LOADED event, or after the break has ended, is
                // dropped.
                if (adInfo == null) {
                    return;
                }
                Long position = adPlayer.getPosition();
                // A null position skips this tick; otherwise each playback listener gets the
                // position along with the ad's duration.
                if (position != null) {
                    long longValue = position;
                    Iterator it2 = adPlayer.player.getOnAdPlaybackListeners().iterator();
                    while (it2.hasNext()) {
                        ((VideoAdListener) it2.next()).onProgress(adInfo, longValue, adInfo.duration);
                    }
                }
                return;
            case SKIPPED:
                adPlayer.notifyAdEvent(AdEventListener.AdEventType.SKIPPED);
                return;
            case COMPLETED:
                adPlayer.notifyAdEvent(AdEventListener.AdEventType.COMPLETED);
                return;
            case AD_BREAK_ENDED:
                AdInfo adInfo2 = adPlayer.currentAd;
                if (adInfo2 == null) {
                    return;
                }
                // currentAd is cleared before the listeners run, so a later AD_PROGRESS with no
                // new LOADED is ignored.
                adPlayer.currentAd = null;
                Iterator it3 = adPlayer.player.getOnAdEventListeners().iterator();
                while (it3.hasNext()) {
                    ((AdEventListener) it3.next()).onAdEvent(adInfo2.type, adInfo2.breakIndex);
                }
                return;
            case FIRST_QUARTILE:
                adPlayer.notifyPlaybackEvent(VideoAdListener.PlaybackEvent.FIRST_QUARTILE);
                return;
            case MIDPOINT:
                adPlayer.notifyPlaybackEvent(VideoAdListener.PlaybackEvent.MIDPOINT);
                return;
            case THIRD_QUARTILE:
                adPlayer.notifyPlaybackEvent(VideoAdListener.PlaybackEvent.THIRD_QUARTILE);
                return;
            // Any other IMA event type is ignored.
            default:
                return;
        }
    }
}
