package com.norsatra.rebate.bean;

/**
 * EventBus event; MainActivity posts ("position", tab index) when a bottom tab is selected.
 */
public class MessageEvent {

    private String type;
    private int position;

    public MessageEvent(String type, int position) {
        this.type = type;
        this.position = position;
    }

    public String getType() {
        return type;
    }

    public int getPosition() {
        return position;
    }
}
