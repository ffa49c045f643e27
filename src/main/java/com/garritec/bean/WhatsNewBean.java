package com.garritec.bean;

import android.graphics.drawable.Drawable;

/**
 * One page of the What's New carousel shown after sign-in: an image or a GIF, named in
 * whatsNew.json.
 */
public class WhatsNewBean {

    private String type;
    private String name;
    private Drawable imageDrawable;
    private byte[] gifBytes;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Drawable getImageDrawable() {
        return imageDrawable;
    }

    public void setImageDrawable(Drawable imageDrawable) {
        this.imageDrawable = imageDrawable;
    }

    public byte[] getGifBytes() {
        return gifBytes;
    }

    public void setGifBytes(byte[] gifBytes) {
        this.gifBytes = gifBytes;
    }
}
