package com.renrilin.stepaward.base.utils;

import android.annotation.TargetApi;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import com.book.step.StringCipher;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class UriPathUtils {

    public static String getDataColumn(Context context, Uri uri, String selection,
                                       String[] selectionArgs) {

        Cursor cursor = null;
        String column = StringCipher.decoder("");
        String[] projection = {
                StringCipher.decoder("")
        };

        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs,
                    null);
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndexOrThrow(column);
                return cursor.getString(index);
            }
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return null;
    }

    public static boolean isDownloadsDocument(Uri uri) {
        return StringCipher.decoder("")
                .equals(uri.getAuthority());
    }


    public static boolean isMediaDocument(Uri uri) {
        return StringCipher.decoder("")
                .equals(uri.getAuthority());
    }

    public static Bitmap decodeSampledBitmap(String pathName,
                                             int width, int height) {
        try {
            File f = new File(pathName);
            BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.inJustDecodeBounds = true;
            try (FileInputStream in = new FileInputStream(f)) {
                BitmapFactory.decodeStream(in, null, opts);
            }
            int scale = 1;
            int inSampleSize = 1;
            while (opts.outWidth / scale / 2 >= width
                    && opts.outHeight / scale / 2 >= height) {
                scale *= 2;
                // 这里要确保inSampleSize为2的幂次方
                inSampleSize *= 2;
            }
            opts=new BitmapFactory.Options();
            opts.inSampleSize=inSampleSize;

            try (FileInputStream in = new FileInputStream(f)) {
                return BitmapFactory.decodeStream(in,
                        null, opts);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    @TargetApi(19)
    public static String getPath(Context context, Uri uri) {

        String selection = null;
        String[] selectionArgs = null;
        // Document URIs (KITKAT, Android 4.4 and later) are resolved per provider
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                && DocumentsContract.isDocumentUri(context, uri)) {
            if (isExternalStorageDocument(uri)) {
                String docId = DocumentsContract.getDocumentId(uri);
                String[] split = docId.split(StringCipher.decoder(""));
                String type = split[0];
                if (StringCipher.decoder("").equalsIgnoreCase(type)) {
                    return Environment.getExternalStorageDirectory() + StringCipher.decoder("") + split[1];
                }
            } else if (isDownloadsDocument(uri)) {
                final String id = DocumentsContract.getDocumentId(uri);
                try {
                    final Uri contentUri = ContentUris.withAppendedId(
                            Uri.parse(StringCipher.decoder("")), Long.valueOf(id));
                    return getDataColumn(context, contentUri, null, null);
                } catch (NumberFormatException e) {
                    return null;
                }
            } else if (isMediaDocument(uri)) {
                String docId = DocumentsContract.getDocumentId(uri);
                String[] split = docId.split(StringCipher.decoder(""));

                Uri contentUri = null;
                String type = split[0];
                if (StringCipher.decoder("").equals(type)) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if (StringCipher.decoder("").equals(type)) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if (StringCipher.decoder("").equals(type)) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }

                selection = StringCipher.decoder("");
                selectionArgs = new String[]{
                        split[1]
                };
                return contentUri == null ? null : getDataColumn(context, contentUri, selection, selectionArgs);
            }// MediaProvider
        }// DocumentProvider
        else if (StringCipher.decoder("").equalsIgnoreCase(uri.getScheme())) {


            if (isGooglePhotosUri(uri)) {
                return uri.getLastPathSegment();
            }
            return getDataColumn(context, uri, null, null);
        }// MediaStore (and general)
        else if (StringCipher.decoder("").equalsIgnoreCase(uri.getScheme())) {

            return uri.getPath();
        }// File
        return null;
    }

    public static String getFilePath(Context context, Uri uri) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            return getPath(context, uri);
        }
        String data = null;
        if (null != uri && uri.toString().substring(10, uri.toString().length()).startsWith(StringCipher.decoder(""))) {
            return null;
        }
        String[] prj = {StringCipher.decoder("")};
        Cursor cursor = context.getContentResolver().query(uri, prj, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                data = cursor.getString(cursor.getColumnIndex(prj[0]));
            }
            cursor.close();
        }
        return data;
    }

    public static boolean isExternalStorageDocument(Uri uri) {
        return StringCipher.decoder("")
                .equals(uri.getAuthority());
    }


    public static boolean isGooglePhotosUri(Uri uri) {
        return StringCipher.decoder("")
                .equals(uri.getAuthority());
    }

}
