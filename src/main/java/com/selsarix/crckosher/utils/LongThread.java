/*
 * Downloads one image from a URL, decodes it into a bitmap and saves it through ImageSaver under
 * the given file name in a directory named images. After that, if a Handler was supplied, it posts
 * a message whose what is the thread number. Instances are Runnables, so the download and the
 * message both happen on whichever thread runs them, in that order.
 */
package com.selsarix.crckosher.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;

import java.io.InputStream;
import java.net.URL;

public class LongThread implements Runnable {

    public static final String TAG = "LongThread";

    int threadNo;
    Handler handler;
    String imageUrl;
    String imageName;
    Context context;

    public LongThread() {
    }

    public LongThread(int threadNo,
                      String imageUrl,
                      String imageName,
                      Context context,
                      Handler handler) {
        super();

        this.threadNo = threadNo;
        this.handler = handler;
        this.imageUrl = imageUrl;
        this.imageName = imageName;
        this.context = context;
    }


    @Override
    public void run() {

        getBitmap(imageUrl, imageName); // downloads the image and saves it to the "images" directory
        // This is sent even when the download or save failed, because getBitmap catches every
        // exception, so a completion message does not prove the file exists.
        sendMessage(threadNo, "Thread Completed");
    }

    public void sendMessage(int what, String msg) {
        // With no handler the run ends silently.
        if (handler != null) {
            Message message = handler.obtainMessage(what, msg);
            message.sendToTarget();
        }
    }

    private Bitmap getBitmap(String url, String name){
        Bitmap bitmap = null;
        // Try-with-resources closes the network stream whether decoding and saving succeed or
        // throw.
        try (InputStream input = new URL(url).openStream()) {
            // Decode Bitmap
             bitmap = BitmapFactory.decodeStream(input);
            new ImageSaver(context)
                .setFileName(name)
                .setDirectoryName("images")
                .save(bitmap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Null if the exception came before decoding; run ignores this value.
        return bitmap;
    }
}
