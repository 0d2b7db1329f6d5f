/*
 * Stand-in for YImagePicker (com.ypx.imagepicker, not served here). Instead of the library's own
 * gallery screens, pick() opens the system document picker for the allowed image types (one image
 * in single mode, else up to maxCount), copies each picked image into the app's cache
 * ("picker" folder) and hands the copies to the listener on the main thread. A picked file whose
 * bytes are not of an allowed type is left out with a tip. A cancelled pick calls nothing.
 * The camera, preview, original and video flags have no counterpart in the system picker: they are
 * taken and kept only. Only the members the app calls.
 */
package com.ypx.imagepicker.builder;

import android.app.Activity;
import android.net.Uri;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.contract.ActivityResultContracts;

import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.MimeType;
import com.ypx.imagepicker.bean.SelectMode;
import com.ypx.imagepicker.data.OnImagePickCompleteListener;
import com.ypx.imagepicker.presenter.IPickerPresenter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

public class MultiPickerBuilder {
    private final IPickerPresenter presenter;
    private int maxCount = 9, columnCount = 4, selectMode = SelectMode.MODE_MULTI;
    private Set<MimeType> mimeTypes = new HashSet<>(Arrays.asList(MimeType.values()));
    private boolean showCamera, preview, original, singlePickImageOrVideoType, previewVideo, videoSinglePick,
            singlePickWithAutoComplete, defaultOriginal;
    private ArrayList<ImageItem> lastImageList, shieldList;

    public MultiPickerBuilder(IPickerPresenter presenter) {
        this.presenter = presenter;
    }

    public MultiPickerBuilder setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        return this;
    }

    public MultiPickerBuilder setColumnCount(int columnCount) {
        this.columnCount = columnCount;
        return this;
    }

    public MultiPickerBuilder mimeTypes(Set<MimeType> mimeTypes) {
        this.mimeTypes = mimeTypes;
        return this;
    }

    public MultiPickerBuilder showCamera(boolean showCamera) {
        this.showCamera = showCamera;
        return this;
    }

    public MultiPickerBuilder setPreview(boolean preview) {
        this.preview = preview;
        return this;
    }

    public MultiPickerBuilder setOriginal(boolean original) {
        this.original = original;
        return this;
    }

    public MultiPickerBuilder setSinglePickImageOrVideoType(boolean singlePickImageOrVideoType) {
        this.singlePickImageOrVideoType = singlePickImageOrVideoType;
        return this;
    }

    public MultiPickerBuilder setPreviewVideo(boolean previewVideo) {
        this.previewVideo = previewVideo;
        return this;
    }

    public MultiPickerBuilder setVideoSinglePick(boolean videoSinglePick) {
        this.videoSinglePick = videoSinglePick;
        return this;
    }

    public MultiPickerBuilder setSinglePickWithAutoComplete(boolean singlePickWithAutoComplete) {
        this.singlePickWithAutoComplete = singlePickWithAutoComplete;
        return this;
    }

    public MultiPickerBuilder setDefaultOriginal(boolean defaultOriginal) {
        this.defaultOriginal = defaultOriginal;
        return this;
    }

    public MultiPickerBuilder setSelectMode(int selectMode) {
        this.selectMode = selectMode;
        return this;
    }

    /** Images shown as already picked: the system picker can't show them, they are kept only. */
    public MultiPickerBuilder setLastImageList(ArrayList<ImageItem> lastImageList) {
        this.lastImageList = lastImageList;
        return this;
    }

    /** Images that may not be picked: the system picker can't hide them, they are kept only. */
    public MultiPickerBuilder setShieldList(ArrayList<ImageItem> shieldList) {
        this.shieldList = shieldList;
        return this;
    }

    /** Opens the picker over activity, which must be an androidx ComponentActivity. */
    @SuppressWarnings("unchecked")
    public void pick(Activity activity, OnImagePickCompleteListener listener) {
        ActivityResultRegistry registry = ((ComponentActivity) activity).getActivityResultRegistry();
        String key = "image-picker-" + UUID.randomUUID();
        String[] types = new String[mimeTypes.size()];
        int i = 0;
        for (MimeType type : mimeTypes) types[i++] = type.toString();
        ActivityResultLauncher<String[]>[] launcher = new ActivityResultLauncher[1];
        if (selectMode == SelectMode.MODE_SINGLE || maxCount <= 1) {
            launcher[0] = registry.register(key, new ActivityResultContracts.OpenDocument(), uri -> {
                launcher[0].unregister();
                copy(activity, uri == null ? Collections.<Uri>emptyList() : Collections.singletonList(uri), listener);
            });
        } else {
            launcher[0] = registry.register(key, new ActivityResultContracts.OpenMultipleDocuments(), uris -> {
                launcher[0].unregister();
                copy(activity, uris.size() > maxCount ? uris.subList(0, maxCount) : uris, listener);
            });
        }
        launcher[0].launch(types);
    }

    private void copy(Activity activity, List<Uri> uris, OnImagePickCompleteListener listener) {
        if (uris.isEmpty()) return;
        new Thread(() -> {
            ArrayList<ImageItem> items = new ArrayList<>();
            File dir = new File(activity.getCacheDir(), "picker");
            dir.mkdirs();
            for (Uri uri : uris) {
                File file = new File(dir, UUID.randomUUID().toString().replace("-", ""));
                byte[] head = new byte[8];
                int headLength = 0;
                try (InputStream in = activity.getContentResolver().openInputStream(uri);
                     OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        if (headLength < head.length) {
                            int take = Math.min(n, head.length - headLength);
                            System.arraycopy(buffer, 0, head, headLength, take);
                            headLength += take;
                        }
                        out.write(buffer, 0, n);
                    }
                } catch (Exception e) {
                    file.delete();
                    activity.runOnUiThread(() -> presenter.tip(activity, "Can't read the picked image"));
                    continue;
                }
                MimeType type = null;
                for (MimeType t : mimeTypes) if (t.matches(head, headLength)) type = t;
                if (type == null) {
                    file.delete();
                    activity.runOnUiThread(() -> presenter.tip(activity, "This file type can't be picked"));
                    continue;
                }
                ImageItem item = new ImageItem();
                item.path = file.getAbsolutePath();
                items.add(item);
            }
            if (!items.isEmpty()) activity.runOnUiThread(() -> listener.onImagePickComplete(items));
        }, "image-picker").start();
    }
}
