/*
 * Lets the user pick an image from a built-in icon grid, the gallery or the camera, and returns it
 * to the caller as the activity result. A chosen image comes back with RESULT_OK plus
 * RESULT_TYPE_KEY 3 and a Bitmap in RESULT_DATA_KEY, or RESULT_TYPE_KEY 2 and a Uri. onCreate
 * wires the toolbar and a four-column grid, onResume fills the grid from GoalExtStore, and
 * onActivityResult turns the picker or camera answer into the same reply. The back arrow returns
 * RESULT_CANCELED.
 */
package com.valtenia.cashorganizer.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valtenia.cashorganizer.R;
import com.valtenia.cashorganizer.adapters.ImageResourcesAdapter;
import com.valtenia.cashorganizer.infrastructure.Localization;
import com.valtenia.cashorganizer.infrastructure.helpers.UiHelper;
import com.valtenia.cashorganizer.infrastructure.store.GoalExtStore;
import com.valtenia.cashorganizer.infrastructure.store.IconStore;
import com.valtenia.cashorganizer.infrastructure.types.Action1;
import com.valtenia.cashorganizer.infrastructure.ui.ItemDecorationAlbumColumns;

import java.util.ArrayList;
import java.util.List;

public class ImageSelectActivity extends MyPinActivity {

    @Bind(R.id.toolbar)
    Toolbar _toolbar;
    @Bind(R.id.rv_items)
    RecyclerView _recyclerView;

    /**
     * Created along with the activity, so refreshImages can set ids on the same adapter the grid
     * already holds.
     */
    private ImageResourcesAdapter imagesAdapter = new ImageResourcesAdapter();

    /**
     * The context must be an AppCompatActivity or the cast throws ClassCastException. The given
     * request code comes back in the caller's onActivityResult.
     */
    public static void start(Context context, int startActivityRequestCode) {
        Intent intent = new Intent(context, ImageSelectActivity.class);
        AppCompatActivity activity = (AppCompatActivity)context;
        activity.startActivityForResult(intent, startActivityRequestCode);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here rather than in onCreate rebuilds the grid every time the screen returns
        // to the foreground, including after the gallery or camera comes back.
        refreshImages();
    }

    private void refreshImages() {
        List<Integer> imageResourceIdList = new ArrayList<>();
        // The ids are copied into a new list, so the adapter does not receive GoalExtStore's list
        // object itself.
        imageResourceIdList.addAll(GoalExtStore.getInstance().getAllSecondaryIconIds());
        imagesAdapter.setResourceIds(imageResourceIdList);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_image_select);
        ButterKnife.bind(this);

        setupToolbar();

        // index is the tapped grid position. Its resource is decoded into a full Bitmap and
        // returned as type 3, the same type as a camera thumbnail.
        imagesAdapter.setListener(new Action1<Integer>() {
            @Override
            public void accept(Integer index) {
                Intent returnedIntent = new Intent();
                returnedIntent.putExtra("RESULT_TYPE_KEY", 3);
                Bitmap bmp = BitmapFactory.decodeResource(getResources(), imagesAdapter.getResourceId(index));
                returnedIntent.putExtra("RESULT_DATA_KEY", bmp);
                setResult(RESULT_OK, returnedIntent);
                finish();
            }
        });
        // The grid's own size does not depend on its contents, which lets RecyclerView skip
        // relayout when items change.
        _recyclerView.setHasFixedSize(true);

        // The column count 4 must match the count passed to ItemDecorationAlbumColumns, whose 4dp
        // spacing is converted to pixels first.
        GridLayoutManager llm = new GridLayoutManager(this, 4);
        _recyclerView.setLayoutManager(llm);
        _recyclerView.addItemDecoration(new ItemDecorationAlbumColumns((int)(UiHelper.dpToPx(this, 4.0F)), 4));
        _recyclerView.setAdapter(imagesAdapter);
    }

    private void setupToolbar() {
        if (_toolbar != null) {
            _toolbar.inflateMenu(R.menu.menu_select_image_item);
            _toolbar.getMenu().findItem(R.id.menu_cancel).setTitle(Localization.getString2(R.string.caption_select_image));
            _toolbar.getMenu().findItem(R.id.menu_select_from_gallery).setTitle(Localization.getString2(R.string.caption_select_from_gallery));
            _toolbar.getMenu().findItem(R.id.menu_take_from_camera).setTitle(Localization.getString2(R.string.caption_take_from_camera));

            _toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    switch (item.getItemId()) {
                        // Request code 1 marks a gallery pick and 2 marks a camera capture, and
                        // onActivityResult tells them apart by that number.
                        case R.id.menu_select_from_gallery:
                            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                            intent.setType("image/*");
                            intent.putExtra("crop", "true");
                            startActivityForResult(Intent.createChooser(intent, "Select File"), 1);
                            break;
                        case R.id.menu_take_from_camera:
                            Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            cameraIntent.putExtra("crop", "true");
                            startActivityForResult(cameraIntent, 2);
                            break;
                        // Unknown ids return false so the toolbar treats them as unhandled.
                        default:
                            return false;
                    }
                    return true;
                }
            });
            _toolbar.setNavigationIcon(IconStore.getBackIcon(this));
            _toolbar.setTitle(Localization.getString2(R.string.caption_select_image));
            _toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The back arrow cancels without result data.
                    setResult(RESULT_CANCELED);
                    finish();
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK answers for codes 1 and 2 are handled, so a cancelled pick leaves this
        // screen open. A returned Uri is sent back as type 2. Without a Uri, a "data" extra is
        // sent back as a type 3 Parcelable. If neither is present, nothing is returned and the
        // screen stays.
        if (resultCode == RESULT_OK && requestCode == 1) {
            Uri selectedImage = data.getData();
            if (selectedImage != null) {
                Intent returnedIntent = new Intent();
                returnedIntent.putExtra("RESULT_TYPE_KEY", 2);
                returnedIntent.putExtra("RESULT_DATA_KEY", selectedImage);
                setResult(RESULT_OK, returnedIntent);
                finish();
            } else {
                if (data.hasExtra("data")) {
                    Intent returnedIntent = new Intent();
                    returnedIntent.putExtra("RESULT_TYPE_KEY", 3);
                    returnedIntent.putExtra("RESULT_DATA_KEY", (Parcelable) data.getExtras().getParcelable("data"));
                    setResult(RESULT_OK, returnedIntent);
                    finish();
                }
            }
        } else if (resultCode == RESULT_OK && requestCode == 2) {
            // The camera answer is unpacked exactly like the gallery one: a Uri first, then the
            // "data" extra.
            Uri selectedImage = data.getData();
            if (selectedImage != null) {
                Intent returnedIntent = new Intent();
                returnedIntent.putExtra("RESULT_TYPE_KEY", 2);
                returnedIntent.putExtra("RESULT_DATA_KEY", selectedImage);
                setResult(RESULT_OK, returnedIntent);
                finish();
            } else {
                if (data.hasExtra("data")) {
                    Intent returnedIntent = new Intent();
                    returnedIntent.putExtra("RESULT_TYPE_KEY", 3);
                    returnedIntent.putExtra("RESULT_DATA_KEY", (Parcelable) data.getExtras().getParcelable("data"));
                    setResult(RESULT_OK, returnedIntent);
                    finish();
                }
            }
        }
    }
}
