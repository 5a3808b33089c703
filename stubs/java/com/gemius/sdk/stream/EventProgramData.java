// Stand-in for the Gemius stream SDK (com.gemius.sdk.stream.EventProgramData), which no registry serves.
// Data sent with one programme event; the list ID names the playlist position.
package com.gemius.sdk.stream;

public class EventProgramData {
    private String listID;

    public String getListID() {
        return listID;
    }

    public void setListID(String listID) {
        this.listID = listID;
    }
}
