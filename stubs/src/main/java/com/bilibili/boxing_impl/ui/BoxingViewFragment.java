// Stand-in for the unserved com.bilibili.boxing_impl picker: the fragment with the grid of the device's images (and a camera tile) that returns the picked ones.
package com.bilibili.boxing_impl.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.bilibili.boxing.Boxing;
import com.bilibili.boxing.BoxingCrop;
import com.bilibili.boxing.BoxingMediaLoader;
import com.bilibili.boxing.loader.IBoxingCrop;
import com.bilibili.boxing.model.config.BoxingConfig;
import com.bilibili.boxing.model.config.BoxingCropOption;
import com.bilibili.boxing.model.entity.BaseMedia;
import com.bilibili.boxing.utils.BoxingFileHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Lists the images of the media store, newest first, in a three-column grid, with a camera tile
 * first when the config asks for one. In single mode a tap picks; in multi mode taps toggle (up to
 * the maximum) and the button returns them. A pick with a crop option goes through the app's
 * cropper (BoxingCrop) when there is one, which reports back to this fragment. The host activity
 * finishes with the picked media as the result that Boxing.getResult reads.
 */
public class BoxingViewFragment extends Fragment {
    private static final int REQUEST_CAMERA = 0xB0;
    private static final int REQUEST_CROP = 0xB1;
    private final List<BaseMedia> images = new ArrayList<>();
    private final ArrayList<BaseMedia> selected = new ArrayList<>();
    private BoxingConfig config;
    private File cameraFile;
    private BaseAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = requireContext();
        config = Boxing.getCurrentConfig() != null ? Boxing.getCurrentConfig() : new BoxingConfig(BoxingConfig.Mode.SINGLE_IMG);
        images.clear();
        loadImages();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.BLACK);
        GridView grid = new GridView(context);
        grid.setNumColumns(3);
        adapter = new GridAdapter();
        grid.setAdapter(adapter);
        grid.setOnItemClickListener((parent, view, position, id) -> onTileClick(position));
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        if (config.getMode() == BoxingConfig.Mode.MULTI_IMG) {
            Button ok = new Button(context);
            ok.setText(android.R.string.ok);
            ok.setOnClickListener(v -> finishWith(selected));
            root.addView(ok, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        return root;
    }

    /**
     * Queries the whole media store on the calling thread while the view is built, with no paging
     * and no runtime permission request. The library's picker loads its media in the background.
     */
    private void loadImages() {
        String[] columns = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA};
        try (Cursor cursor = requireContext().getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns, null, null,
                MediaStore.Images.Media.DATE_MODIFIED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                String path = cursor.getString(1);
                if (path != null) {
                    images.add(new BaseMedia(cursor.getString(0), path));
                }
            }
        } catch (RuntimeException e) {
            // No readable media store (no permission): the grid shows only the camera tile.
        }
    }

    private int offset() {
        return config.isNeedCamera() ? 1 : 0;
    }

    private void onTileClick(int position) {
        if (position < offset()) {
            openCamera();
            return;
        }
        BaseMedia media = images.get(position - offset());
        if (config.getMode() == BoxingConfig.Mode.SINGLE_IMG) {
            pick(media);
        } else if (selected.contains(media)) {
            selected.remove(media);
        } else if (selected.size() < config.getMaxCount()) {
            selected.add(media);
        }
        adapter.notifyDataSetChanged();
    }

    /** Opens the camera, writing the photo into the picker's cache folder. */
    protected void openCamera() {
        String dir = BoxingFileHelper.getCacheDir(getContext());
        if (dir.isEmpty()) {
            return;
        }
        cameraFile = new File(dir, System.currentTimeMillis() + ".jpg");
        Uri output;
        try {
            output = FileProvider.getUriForFile(requireContext(), requireContext().getPackageName() + ".file.provider", cameraFile);
        } catch (IllegalArgumentException e) {
            output = Uri.fromFile(cameraFile);
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    private void pick(BaseMedia media) {
        BoxingCropOption crop = config.getCropOption();
        IBoxingCrop cropper = BoxingCrop.getInstance().getCrop();
        if (crop != null && cropper != null) {
            cropper.onStartCrop(requireContext(), this, crop, media.getPath(), REQUEST_CROP);
            return;
        }
        ArrayList<BaseMedia> one = new ArrayList<>();
        one.add(media);
        finishWith(one);
    }

    private void finishWith(ArrayList<BaseMedia> medias) {
        Activity host = getActivity();
        if (host == null) {
            return;
        }
        if (medias.isEmpty()) {
            host.setResult(Activity.RESULT_CANCELED);
        } else {
            host.setResult(Activity.RESULT_OK, new Intent().putExtra(Boxing.EXTRA_RESULT, new ArrayList<>(medias)));
        }
        host.finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CAMERA && resultCode == Activity.RESULT_OK && cameraFile != null) {
            BaseMedia photo = new BaseMedia("", cameraFile.getAbsolutePath());
            if (config.getMode() == BoxingConfig.Mode.SINGLE_IMG) {
                pick(photo);
            } else {
                images.add(0, photo);
                if (selected.size() < config.getMaxCount()) {
                    selected.add(photo);
                }
                adapter.notifyDataSetChanged();
            }
        } else if (requestCode == REQUEST_CROP && resultCode == Activity.RESULT_OK) {
            IBoxingCrop cropper = BoxingCrop.getInstance().getCrop();
            Uri cropped = cropper != null ? cropper.onCropFinish(resultCode, data) : null;
            if (cropped != null && cropped.getPath() != null) {
                ArrayList<BaseMedia> one = new ArrayList<>();
                one.add(new BaseMedia("", cropped.getPath()));
                finishWith(one);
            }
        }
    }

    private class GridAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return images.size() + offset();
        }

        @Override
        public Object getItem(int position) {
            return position < offset() ? null : images.get(position - offset());
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ImageView tile = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(parent.getContext());
            int size = parent.getWidth() > 0 ? parent.getWidth() / 3 : getResources().getDisplayMetrics().widthPixels / 3;
            tile.setLayoutParams(new AbsListView.LayoutParams(size, size));
            tile.setScaleType(ImageView.ScaleType.CENTER_CROP);
            tile.setPadding(2, 2, 2, 2);
            if (position < offset()) {
                tile.setImageResource(config.getCameraRes());
                tile.setScaleType(ImageView.ScaleType.CENTER);
                tile.setBackgroundColor(Color.DKGRAY);
            } else {
                BaseMedia media = images.get(position - offset());
                tile.setImageDrawable(null);
                tile.setBackgroundColor(selected.contains(media) ? Color.WHITE : Color.BLACK);
                BoxingMediaLoader.getInstance().displayThumbnail(tile, media.getPath(), size, size);
            }
            tile.setForegroundGravity(Gravity.CENTER);
            return tile;
        }
    }
}
