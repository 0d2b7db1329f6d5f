/*
 * Manages the signed-in user's photo grid and keeps it in step with the server. photos holds the
 * album as last shown, while the adapter gets a copy that may end in a null add slot, so adapter
 * positions before that slot match photos. Adding runs a chain: storage permission, a single image
 * pick, postUpload for credentials, an upload to OSS or AWS, postAlbumUpdate with type 1, then
 * postAlbumPrivateList, whose result goes through showPhotos. Removing enters the same chain at
 * postAlbumUpdate with type 2.
 */
package com.valmelor.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.valmelor.MYApplication;
import com.valmelor.adapter.AlbumAdapter;
import com.valmelor.data.BasePageResponse;
import com.valmelor.data.BaseResponse;
import com.valmelor.data.OnSuccessAndFaultListener;
import com.valmelor.data.OnSuccessAndFaultSub;
import com.valmelor.data.account.AccountDataManager;
import com.valmelor.data.bean.AlbumPrivateListBean;
import com.valmelor.data.bean.AlbumPrivateListResponse;
import com.valmelor.data.bean.AlbumUpdateBean;
import com.valmelor.data.bean.AlbumUpdateResponse;
import com.valmelor.data.bean.FileUploadBean;
import com.valmelor.data.bean.FileUploadResponse;
import com.valmelor.data.bean.ResponseBody;
import com.valmelor.data.bean.UserAuthBean;
import com.valmelor.helper.AppConfigHelper;
import com.valmelor.sefgk.R;
import com.valmelor.sefgk.databinding.AlbumLayoutBinding;
import com.valmelor.util.DeviceIdUtil;
import com.valmelor.util.StatusBar;
import com.valmelor.util.ToolUtils;
import com.valmelor.util.oss.AWSUtil;
import com.valmelor.util.oss.OSSCallback;
import com.valmelor.util.oss.OssUtil;
import com.valmelor.widget.ToolbarView;
import com.valmelor.widget.WeChatPresenter;
import com.wellanix.framework.architecture.BaseActivity;
import com.ypx.imagepicker.bean.MimeType;
import com.ypx.imagepicker.bean.SelectMode;
import com.ypx.imagepicker.builder.MultiPickerBuilder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.UUID;

import app.storage.prefs.PreferenceHelper;
import g.m.a.permission.PermissionGroups;
import g.m.a.permission.PermissionHelper;
import g.m.a.permission.PermissionUtils;
import lib.logger.core.Logger;

/**
 * The user's own photo album (from EditInfoActivity, list in the "AlbumPrivateListBeans" extra):
 * the photos in a grid, each with a remove button, and a slot to add one while there are fewer than
 * a page. Adding picks an image, uploads it to the storage that postUpload names and adds its
 * address with postAlbumUpdate; removing drops the address the same way. After each change the
 * album is reloaded with postAlbumPrivateList.
 */
public class AlbumActivity extends BaseActivity {
    /**
     * Used twice: the grid offers an add slot only while fewer than 20 photos are shown, and the
     * reload asks for one page of 20. With 19 photos the adapter gets 20 items, the last one the
     * slot; with 20 photos it gets 20 items and no slot.
     */
    private static final int PAGE_SIZE = 20;

    private AlbumLayoutBinding binding;
    private AlbumAdapter adapter;
    /**
     * Photos without the add slot; the remove listener indexes into it, which lines up because
     * showPhotos puts the slot after the last photo.
     */
    private List<AlbumPrivateListBean> photos = new ArrayList<>();

    @Override
    @SuppressWarnings("unchecked")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBar statusBar = new StatusBar(this);
        statusBar.setStatusBarColor(R.color.transparent);
        statusBar.setTextColor(true);
        binding = AlbumLayoutBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        binding.toolbar.setOnClickListener(new ToolbarView.OnClickToolbarListener() {
            @Override
            public void onClickBack() {
                finish();
            }

            @Override
            public void onClickTitle() {
            }

            @Override
            public void onClickRight() {
            }
        });
        // Three columns, so a full grid of 20 cells fills six rows and two cells of a seventh.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new AlbumAdapter(this);
        binding.recyclerView.setAdapter(adapter);
        // The picker opens at once when every storage permission is held; otherwise pickPhoto is
        // handed to PermissionHelper.requestReadAndWrite to be run from there.
        adapter.setAddListener(position -> {
            if (PermissionUtils.hasAllPermissions(MYApplication.getAppContext(), PermissionGroups.STORAGE)) {
                pickPhoto();
            } else {
                PermissionHelper.requestReadAndWrite(this, this::pickPhoto);
            }
        });
        // Removal sends type 2 with that photo's address; the grid changes only after the server
        // answers 200 and the album is reloaded.
        adapter.setCloseListener(position -> postAlbumUpdate(2, photos.get(position).getAddress()));
        // Unchecked cast of the serialized extra; with no extra the grid starts empty, showing
        // just the add slot and a count of 0.
        List<AlbumPrivateListBean> extra = (List<AlbumPrivateListBean>) getIntent().getSerializableExtra("AlbumPrivateListBeans");
        showPhotos(extra != null ? extra : new ArrayList<>());
    }

    /**
     * Keeps list itself as photos, not a copy, and gives the adapter a copy with the slot, so the
     * slot never enters photos. For 3 photos the grid gets 4 cells and the label reads 3.
     */
    private void showPhotos(List<AlbumPrivateListBean> list) {
        photos = list;
        List<AlbumPrivateListBean> items = new ArrayList<>(list);
        // null is the slot for adding a photo
        if (items.size() < PAGE_SIZE) items.add(null);
        adapter.setDataSource(items);
        binding.photoTv.setText("" + list.size());
    }

    /**
     * Single selection limited to JPEG and PNG, so the result holds one item, and only its path is
     * uploaded.
     */
    private void pickPhoto() {
        MultiPickerBuilder picker = new MultiPickerBuilder(new WeChatPresenter());
        picker.setSelectMode(SelectMode.MODE_SINGLE);
        picker.mimeTypes(new HashSet<>(Arrays.asList(MimeType.JPEG, MimeType.PNG)));
        picker.pick(this, items -> postUpload(items.get(0).path));
    }

    /**
     * Auth block attached to every request here, built from the token and user id stored at
     * sign-in; a missing key falls back to an empty string.
     */
    private UserAuthBean auth() {
        UserAuthBean bean = new UserAuthBean();
        bean.setUserToken(PreferenceHelper.getInstance().getString("userToken", ""));
        bean.setAppId("YOUR_APP_ID");
        bean.setUserId(PreferenceHelper.getInstance().getString("userId", ""));
        return bean;
    }

    /** Asks for upload credentials, uploads path to the storage they name, then adds the photo. */
    private void postUpload(String path) {
        FileUploadResponse request = new FileUploadResponse();
        request.setProductId(AppConfigHelper.getImageProductId());
        // The name is "photo-", then the UUID's 32 hex digits with the dashes removed, then
        // ".jpg", whichever of the two image types was picked.
        request.setFileName("photo-" + UUID.randomUUID().toString().replaceAll("-", "") + ".jpg");
        request.setPackageAppId("YOUR_APP_ID");
        request.setAppId("YOUR_APP_ID");
        request.setUserId(PreferenceHelper.getInstance().getString("userId", ""));
        request.setAppKey("YOUR_APP_KEY");
        request.setDevice(DeviceIdUtil.getDeviceId(MYApplication.getAppContext()));
        ResponseBody body = new ResponseBody();
        body.setAuth(auth());
        body.setBusiness(request);
        // Shown before the credentials request; each failure path below hides it, and on success
        // it stays up until postAlbumUpdate gets its reply.
        binding.loadView.setVisibility(View.VISIBLE);
        AccountDataManager.getInstance().postUpload(body, new OnSuccessAndFaultSub<>(new OnSuccessAndFaultListener<BaseResponse<FileUploadBean>>() {
            @Override
            public void onFault(String msg) {
                binding.loadView.setVisibility(View.GONE);
                Logger.error("", msg);
            }

            @Override
            public void onSuccess(BaseResponse<FileUploadBean> data) {
                // A non-200 code or missing data stops the add quietly: the loader is hidden and
                // no toast is shown.
                if (data.getCode() != 200 || data.getData() == null) {
                    binding.loadView.setVisibility(View.GONE);
                    return;
                }
                FileUploadBean upload = data.getData();
                // Only the exact value "ali" picks the OSS uploader; any other ossType, null
                // included, takes the AWS branch.
                if ("ali".equals(upload.getOssType())) {
                    new OssUtil(AlbumActivity.this, upload.getSecurityToken(), upload.getAccessKey(), upload.getAccessSecret(),
                            upload.getUploadHost(), upload.getBucket()).uploadImage(path, new OSSCallback() {
                        @Override
                        public void onSuccess(List<String> allPaths) {
                            // Posted to the UI thread because the update's reply handling touches
                            // views; the first path the uploader reports becomes the stored
                            // address.
                            runOnUiThread(() -> postAlbumUpdate(1, allPaths.get(0)));
                        }

                        @Override
                        public void onFailure(ClientException clientException, ServiceException serviceException) {
                            runOnUiThread(() -> {
                                binding.loadView.setVisibility(View.GONE);
                                ToolUtils.showToast(AlbumActivity.this, "Upload failed");
                            });
                        }
                    });
                } else {
                    // Here the stored address is the accessUrl from the credentials reply, which
                    // is known before the upload finishes.
                    AWSUtil.uploadFileAws(path, upload, () -> postAlbumUpdate(1, upload.getAccessUrl()), () -> {
                        binding.loadView.setVisibility(View.GONE);
                        ToolUtils.showToast(AlbumActivity.this, "Upload failed");
                    });
                }
            }
        }));
    }

    /** type 1 adds the address to the album, 2 removes it. */
    private void postAlbumUpdate(int type, String address) {
        AlbumUpdateResponse request = new AlbumUpdateResponse();
        request.setPackageAppId("YOUR_APP_ID");
        request.setAppKey("YOUR_APP_KEY");
        request.setDeviceId(DeviceIdUtil.getDeviceId(MYApplication.getAppContext()));
        request.setAppId("YOUR_APP_ID");
        request.setUserId(PreferenceHelper.getInstance().getString("userId", ""));
        request.setAddress(address);
        request.setType(type);
        ResponseBody body = new ResponseBody();
        body.setAuth(auth());
        body.setBusiness(request);
        AccountDataManager.getInstance().postAlbumUpdate(body, new OnSuccessAndFaultSub<>(new OnSuccessAndFaultListener<BaseResponse<AlbumUpdateBean>>() {
            @Override
            public void onFault(String msg) {
                binding.loadView.setVisibility(View.GONE);
                ToolUtils.showToast(AlbumActivity.this, msg);
            }

            @Override
            public void onSuccess(BaseResponse<AlbumUpdateBean> data) {
                // The loader is hidden whatever the code; only 200 triggers a reload, otherwise
                // the grid keeps the album as it was before the change.
                binding.loadView.setVisibility(View.GONE);
                if (data.getCode() == 200) {
                    postAlbumPrivateList();
                }
            }
        }));
    }

    /**
     * Asks for page 1 with pageSize 20 on every call, so only the first page is ever shown here.
     */
    private void postAlbumPrivateList() {
        AlbumPrivateListResponse request = new AlbumPrivateListResponse();
        request.setPackageAppId("YOUR_APP_ID");
        request.setAppKey("YOUR_APP_KEY");
        request.setLang("EN");
        request.setSelectNew(1);
        request.setDeviceId(DeviceIdUtil.getDeviceId(MYApplication.getAppContext()));
        request.setAppId("YOUR_APP_ID");
        request.setUserId(PreferenceHelper.getInstance().getString("userId", ""));
        request.setPageNo("1");
        // Page number and size go as strings: "" + 20 gives "20".
        request.setPageSize("" + PAGE_SIZE);
        ResponseBody body = new ResponseBody();
        body.setAuth(auth());
        body.setBusiness(request);
        AccountDataManager.getInstance().postAlbumPrivateList(body, new OnSuccessAndFaultSub<>(new OnSuccessAndFaultListener<BaseResponse<BasePageResponse<AlbumPrivateListBean>>>() {
            @Override
            public void onFault(String msg) {
                // A failed reload is only logged; the grid keeps its previous contents.
                Logger.error("", msg);
            }

            @Override
            public void onSuccess(BaseResponse<BasePageResponse<AlbumPrivateListBean>> data) {
                // The reply needs code 200, data and a non-null item list; the items are copied so
                // photos does not share a list with the response.
                if (data.getCode() == 200 && data.getData() != null && data.getData().getItems() != null) {
                    showPhotos(new ArrayList<>(data.getData().getItems()));
                }
            }
        }));
    }
}
