package com.cv.sawan.tvthailand;

import android.graphics.Bitmap;

/* ---- One grid cell: a channel's logo and title ---- */
public class Item {
    Bitmap image;
    String title;

    public Item(Bitmap image, String title) {
        this.image = image;
        this.title = title;
    }
}
