// Stand-in for the Gemius stream SDK (com.gemius.sdk.stream.EventProgramData), which no registry serves.
// Data sent with one programme event; the list ID names the playlist position, quality and audio language what plays.
package com.gemius.sdk.stream;

public class EventProgramData {
    private String listID;
    private String quality;
    private String audioLang;

    public String getListID() {
        return listID;
    }

    public void setListID(String listID) {
        this.listID = listID;
    }

    public String getQuality() {
        return quality;
    }

    public void setQuality(String quality) {
        this.quality = quality;
    }

    public String getAudioLang() {
        return audioLang;
    }

    public void setAudioLang(String audioLang) {
        this.audioLang = audioLang;
    }
}
