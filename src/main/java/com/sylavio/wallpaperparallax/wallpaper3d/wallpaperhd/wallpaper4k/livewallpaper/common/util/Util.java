/*
 * Small helpers that read a JSON asset as UTF-8 text, show a short toast, and return the folder
 * under the app's external Pictures directory where wallpapers are kept.
 */
package com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper.common.util;

import android.content.Context;
import android.os.Environment;
import android.widget.Toast;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class Util {

    /**
     * Reads assets/<name>.json. Returns null when the asset cannot be read.
     */
    public static String loadJSONFromAsset(Context context, String name) {
        try (InputStream inputStream = context.getAssets().open(name + ".json")) {
            // The buffer is sized from available() and filled by a single read, so the whole asset
            // is expected to arrive in one pass.
            byte[] buffer = new byte[inputStream.available()];
            inputStream.read(buffer);
            return new String(buffer, StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * The folder downloaded wallpapers are saved in and listed from.
     */
    public static File getDownloadFolder(Context context) {
        File folder = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "Wallpapers");
        // mkdirs also creates any missing parents and leaves an existing folder as it is, so
        // calling it each time changes nothing once the folder exists.
        folder.mkdirs();
        return folder;
    }
}
