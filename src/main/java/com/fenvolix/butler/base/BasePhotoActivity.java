/*
 * Opens a system picker for images. When a picture comes back, its Uri is turned into a file path:
 * a file Uri gives its path directly, and any other Uri is streamed through the ContentResolver
 * into a new file under getCacheDir(). updateHeadrImg is called only when a path results; a
 * cancelled pick, a missing Uri or a failed copy ends without a call.
 */
package com.fenvolix.butler.base;

import android.content.Intent;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * changeHeaderImg() lets the user pick a picture; its file path goes to updateHeadrImg(path).
 * A content picture is first copied into the cache dir.
 */
public abstract class BasePhotoActivity extends BackActivity {
    private static final int PICK_PICTURE = 1;

    public abstract void updateHeadrImg(String path);

    protected void changeHeaderImg() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(intent, PICK_PICTURE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != PICK_PICTURE || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        String path = getPath(data.getData());
        if (path != null) {
            updateHeadrImg(path);
        }
    }

    private String getPath(Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        // The current time in the name gives each pick its own file, so an earlier copy is not
        // overwritten. These files are not deleted here.
        File file = new File(getCacheDir(), "picked_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            return null;
        }
        return file.getPath();
    }
}
