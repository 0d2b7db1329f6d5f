/*
 * Shows and edits the current user's profile: head image, nickname, age, language label and
 * private-album count. Each onResume fetches the user details for the vsId that initView read from
 * preferences; success stores them in mInfo and UserModel, fills the views, then requests the
 * album list. Name, birthday and head-image edits send an update through postUpdateUser, whose
 * success refetches the details so the screen redraws from server data. A head image goes from the
 * picker to postUpload for storage credentials, then to an OSS or AWS upload, then to the profile
 * update with the stored URL. EventBus delivers language changes between onCreate and onDestroy.
 */
package com.valmelor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import app.base.AppConstants;
import app.activity.event.EventMessage;
import g.m.a.permission.PermissionGroups;
import g.m.a.permission.PermissionHelper;
import g.m.a.permission.PermissionUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import app.storage.prefs.PreferenceHelper;
import com.wellanix.framework.architecture.BaseActivity;
import com.orhanobut.logger.Logger;
import com.valmelor.MYApplication;
import com.valmelor.UserModel;
import com.valmelor.data.BaseResponse;
import com.valmelor.data.OnSuccessAndFaultListener;
import com.valmelor.data.OnSuccessAndFaultSub;
import com.valmelor.data.account.AccountDataManager;
import com.valmelor.data.bean.AlbumPrivateListBean;
import com.valmelor.data.bean.AlbumPrivateListResponse;
import com.valmelor.data.bean.FileUploadBean;
import com.valmelor.data.bean.FileUploadResponse;
import com.valmelor.data.bean.ResponseBody;
import com.valmelor.data.bean.UpdateUserResponse;
import com.valmelor.data.bean.UserAuthBean;
import com.valmelor.data.bean.UserDetailsResponse;
import com.valmelor.data.bean.YihaUserInfo;
import com.valmelor.dialog.AgeSelectDialog;
import com.valmelor.dialog.EditTextDialog;
import com.valmelor.dialog.LanguageDialog;
import com.valmelor.helper.AppConfigHelper;
import com.valmelor.sefgk.R;
import com.valmelor.sefgk.databinding.EditInfoLayoutBinding;
import com.valmelor.util.DayUtil;
import com.valmelor.util.DeviceIdUtil;
import com.valmelor.util.StatusBar;
import com.valmelor.util.ToolUtils;
import com.valmelor.util.oss.AWSUtil;
import com.valmelor.util.oss.OSSCallback;
import com.valmelor.util.oss.OssUtil;
import com.valmelor.widget.ToolbarView;
import com.valmelor.widget.WeChatPresenter;
import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.MimeType;
import com.ypx.imagepicker.bean.SelectMode;
import com.ypx.imagepicker.builder.MultiPickerBuilder;
import com.ypx.imagepicker.data.OnImagePickCompleteListener;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EditInfoActivity extends BaseActivity {

    private EditInfoLayoutBinding binding;
    /**
     * Despite the name, holds the local file path of the picked image; setHeadImg sets it and the
     * upload step reached from postUpload reads it.
     */
    private String headImgUrl;
    /**
     * Read from preferences in initView during onCreate, before the first onResume, so
     * postUserVsId never runs with the field unset; an absent key gives the empty string.
     */
    private String vsId;
    /**
     * Created anew for each "ali" upload from the credentials in that upload's response.
     */
    private OssUtil ossUtil;
    /**
     * Null until the first successful details fetch; the name editor does nothing while it is
     * null.
     */
    private YihaUserInfo mInfo;
    /**
     * Null until an album list request returns code 200, and until then a tap on the photo row
     * does nothing; each such success replaces it with a new list.
     */
    private List<AlbumPrivateListBean> albumPrivateListBeans;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBar statusBar = new StatusBar(EditInfoActivity.this);
        statusBar.setStatusBarColor(R.color.transparent);
        statusBar.setTextColor(true);
        // The binding must exist before initView and viewOnclick, which both write to it.
        binding = EditInfoLayoutBinding.inflate(LayoutInflater.from(EditInfoActivity.this));
        setContentView(binding.getRoot());
        initView();
        viewOnclick();
        // Registered after the views exist, so a delivered language event always finds binding
        // set.
        EventBus.getDefault().register(EditInfoActivity.this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the screen, for example back from AlbumActivity, so the profile
        // and album count are reloaded each time.
        postUserVsId(vsId);
    }

    private void viewOnclick() {
        binding.lanLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LanguageDialog dialog = new LanguageDialog();
                // No result is read here; the label changes only when getEventBus receives an
                // event of type "LanguageDialog".
                dialog.show(getSupportFragmentManager(), AppConstants.TAG);
            }
        });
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
        binding.headImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String tag = PermissionUtils.TAG;
                // With storage permission already held the picker opens at once; otherwise
                // setHeadImg is handed to PermissionHelper as the Runnable for the read/write
                // request.
                if (PermissionUtils.hasAllPermissions(MYApplication.getAppContext(), PermissionGroups.STORAGE)) {
                    setHeadImg();
                } else {
                    PermissionHelper.requestReadAndWrite(EditInfoActivity.this, new Runnable() {
                        @Override
                        public void run() {
                            setHeadImg();
                        }
                    });
                }
            }
        });
        binding.nameLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Before the first details fetch succeeds there is no current name to prefill, so
                // the tap is ignored.
                if (mInfo == null) return;
                EditTextDialog dialog = new EditTextDialog();
                dialog.setTitle("Name");
                // Prefilled with the nickname as the server returned it; setUserInfo URL-decodes
                // it only for the label.
                dialog.setName(mInfo.getNickname());
                dialog.setListener(new EditTextDialog.EditDialogListener() {
                    @Override
                    public void confirm(String name) {
                        // The update carries only the new nickname plus the app, device and user
                        // identifiers; postUpdateUser adds the auth block.
                        UpdateUserResponse response = new UpdateUserResponse();
                        response.setPackageAppId("YOUR_APP_ID");
                        response.setAppKey("YOUR_APP_KEY");
                        response.setDeviceId(DeviceIdUtil.getDeviceId(MYApplication.getAppContext()));
                        response.setAppId("YOUR_APP_ID");
                        String userId = PreferenceHelper.getInstance().getString("userId", "");
                        response.setUserId(userId);
                        response.setNickname(name);
                        postUpdateUser(response);
                    }
                });
                dialog.show(getSupportFragmentManager(), AppConstants.TAG);
            }
        });
        binding.ageLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AgeSelectDialog dialog = new AgeSelectDialog();
                dialog.setListener(new AgeSelectDialog.OnSelectBirthdayListener() {
                    @Override
                    public void onSelect(String time, String timeText) {
                        // The age label changes before the server answers; a later successful
                        // update refetches the details and redraws it from the stored birthday.
                        binding.ageTv.setText("" + DayUtil.getAgeFromBirthTime(time));
                        UpdateUserResponse response = new UpdateUserResponse();
                        response.setPackageAppId("YOUR_APP_ID");
                        response.setAppKey("YOUR_APP_KEY");
                        response.setDeviceId(DeviceIdUtil.getDeviceId(MYApplication.getAppContext()));
                        response.setAppId("YOUR_APP_ID");
                        String userId = PreferenceHelper.getInstance().getString("userId", "");
                        response.setUserId(userId);
                        // The server value holds a time part: a picked time of "1995-06-01" is
                        // sent as "1995-06-01 00:00:00", and setUserInfo cuts it back at the first
                        // space to "1995-06-01".
                        response.setBirthday(time + " 00:00:00");
                        postUpdateUser(response);
                    }
                });
                dialog.show(getSupportFragmentManager(), AppConstants.TAG);
            }
        });
        binding.photoLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (albumPrivateListBeans != null) {
                    Bundle bundle = new Bundle();
                    // The list is always built as an ArrayList in postAlbumList, so the
                    // Serializable cast holds; AlbumActivity receives it under the key
                    // "AlbumPrivateListBeans".
                    bundle.putSerializable("AlbumPrivateListBeans", (Serializable) albumPrivateListBeans);
                    startActivity(new Intent(EditInfoActivity.this, AlbumActivity.class).putExtras(bundle));
                }
            }
        });
    }

    private void setHeadImg() {
        WeChatPresenter weChatPresenter = new WeChatPresenter();
        MultiPickerBuilder selector = new MultiPickerBuilder(weChatPresenter);
        // Only the first returned item is used, whatever this maximum allows.
        selector.setMaxCount(5);
        selector.setColumnCount(4);
        MimeType[] mediaTypes = {MimeType.JPEG, MimeType.PNG};
        HashSet<MimeType> set = new HashSet<>(Arrays.asList(mediaTypes));
        if (set.size() != 0) {
            selector.mimeTypes(set);
        }
        selector.showCamera(true);
        selector.setPreview(true);
        selector.setOriginal(true);
        selector.setSinglePickImageOrVideoType(true);
        selector.setPreviewVideo(true);
        selector.setVideoSinglePick(false);
        selector.setSinglePickWithAutoComplete(true);
        selector.setDefaultOriginal(false);
        selector.setSelectMode(SelectMode.MODE_SINGLE);
        selector.setLastImageList(null);
        selector.setShieldList(null);
        // open the picker; the first chosen image is uploaded as the new head image
        selector.pick(EditInfoActivity.this, new OnImagePickCompleteListener() {
            @Override
            public void onImagePickComplete(ArrayList<ImageItem> items) {
                Log.e("dev", "items==" + items.toString());
                try {
                    // An empty result makes get(0) throw; the catch prints the trace and no upload
                    // starts.
                    headImgUrl = items.get(0).path;
                    postUpload();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Requests the first page of twenty private-album entries for the given user, in English with
     * selectNew set to 1, wrapped with the stored token and user id.
     */
    private void postAlbumList(String userId) {
        AlbumPrivateListResponse response = new AlbumPrivateListResponse();
        response.setPackageAppId("YOUR_APP_ID");
        response.setAppKey("YOUR_APP_KEY");
        response.setLang("EN");
        response.setSelectNew(1);
        response.setDeviceId(DeviceIdUtil.getDeviceId(MYApplication.getAppContext()));
        response.setAppId("YOUR_APP_ID");
        response.setUserId(userId);
        response.setPageNo("1");
        response.setPageSize("20");
        UserAuthBean bean = new UserAuthBean();
        bean.setUserToken(PreferenceHelper.getInstance().getString("userToken", ""));
        bean.setAppId("YOUR_APP_ID");
        bean.setUserId(PreferenceHelper.getInstance().getString("userId", ""));
        ResponseBody body = new ResponseBody();
        body.setAuth(bean);
        body.setBusiness(response);

        AccountDataManager.getInstance().postAlbumList(body, new OnSuccessAndFaultSub<>(new OnSuccessAndFaultListener<BaseResponse<AlbumPrivateListBean>>() {
            @Override
            public void onFault(String msg) {
                Logger.e(msg);
            }

            @Override
            public void onSuccess(BaseResponse<AlbumPrivateListBean> response) {
                if (response.getCode() == 200) {
                    // The label shows the server's total count, which can exceed the twenty items
                    // kept in the list when there are more pages.
                    binding.photoTv.setText("" + response.getTotalCount());
                    albumPrivateListBeans = new ArrayList<>();
                    albumPrivateListBeans.addAll(response.getItems());
                } else {
                    // On any other code the count reads 0, but an earlier list, if any, stays in
                    // albumPrivateListBeans.
                    binding.photoTv.setText("0");
                }

            }
        }));

    }

    /**
     * Fetches the profile for vsId; a fault is only logged, and any code other than 200 or a null
     * payload leaves the screen unchanged.
     */
    private void postUserVsId(String vsId) {
        UserDetailsResponse request = new UserDetailsResponse();
        request.setVsId(vsId);
        UserAuthBean bean = new UserAuthBean();
        bean.setUserToken(PreferenceHelper.getInstance().getString("userToken", ""));
        bean.setAppId("YOUR_APP_ID");
        bean.setUserId(PreferenceHelper.getInstance().getString("userId", ""));
        ResponseBody body = new ResponseBody();
        body.setAuth(bean);
        body.setBusiness(request);
        AccountDataManager.getInstance().postUserVsId(body, new OnSuccessAndFaultSub<>(new OnSuccessAndFaultListener<BaseResponse<YihaUserInfo>>() {
            @Override
            public void onFault(String msg) {
                Logger.e(msg);
            }

            @Override
            public void onSuccess(BaseResponse<YihaUserInfo> data) {
                if (data.getCode() == 200) {
                    if (data.getData() != null) {
                        mInfo = data.getData();
                        // The payload is cached through UserModel as well as held in mInfo.
                        UserModel.insertUser(data.getData());
                        setUserInfo(data.getData());
                        // This is the only caller of postAlbumList, so the album request always
                        // follows a successful details fetch and uses the user id from its
                        // response.
                        postAlbumList(data.getData().getUserId());
                    }
                }
            }
        }));

    }

    private void setUserInfo(YihaUserInfo data) {
        // Glide loads with the application context and crops the head image to a circle.
        Glide.with(MYApplication.getAppContext()).load(data.getHeadImg()).apply(new RequestOptions().circleCrop()).into(binding.headImg);
        // An empty nickname leaves the label's previous text; a stored nickname is URL-decoded, so
        // "Ann%20Lee" shows as "Ann Lee".
        if (!TextUtils.isEmpty(data.getNickname())) {
            try {
                binding.nameTv.setText(URLDecoder.decode(data.getNickname(), "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        if (!TextUtils.isEmpty(data.getBirthday())) {
            // The birthday must contain a space: "1995-06-01 00:00:00" yields "1995-06-01", while
            // a string without one makes indexOf return -1 and substring throw.
            String time = data.getBirthday().substring(0, data.getBirthday().indexOf(" "));
            binding.ageTv.setText("" + DayUtil.getAgeFromBirthTime(time));
        }

    }

    /**
     * Asks the server for upload credentials for a new image file, then uploads headImgUrl to
     * whichever storage the response names and, once stored, updates the profile's head image.
     */
    private void postUpload() {
        FileUploadResponse response = new FileUploadResponse();
        response.setProductId(AppConfigHelper.getImageProductId());
        // A UUID without dashes is 32 hex characters, so names are "photo-" followed by those 32
        // characters and ".jpg".
        String fileName = "photo-" + UUID.randomUUID().toString().replaceAll("-", "") + ".jpg";
        response.setFileName(fileName);
        response.setPackageAppId("YOUR_APP_ID");
        response.setAppId("YOUR_APP_ID");
        response.setUserId(PreferenceHelper.getInstance().getString("userId", ""));
        response.setAppKey("YOUR_APP_KEY");
        response.setDevice(DeviceIdUtil.getDeviceId(MYApplication.getAppContext()));
        UserAuthBean bean = new UserAuthBean();
        bean.setUserToken(PreferenceHelper.getInstance().getString("userToken", ""));
        bean.setAppId("YOUR_APP_ID");
        bean.setUserId(PreferenceHelper.getInstance().getString("userId", ""));
        ResponseBody body = new ResponseBody();
        body.setAuth(bean);
        body.setBusiness(response);
        AccountDataManager.getInstance().postUpload(body, new OnSuccessAndFaultSub<>(new OnSuccessAndFaultListener<BaseResponse<FileUploadBean>>() {
            @Override
            public void onFault(String msg) {
                Logger.e(msg);
            }

            @Override
            public void onSuccess(BaseResponse<FileUploadBean> data) {
                // Non-200 codes end the chain silently; faults are only logged.
                if (data.getCode() == 200) {
                    // An ossType of "ali" selects OSS with the returned token, key pair, host and
                    // bucket; any other value goes to AWSUtil with the whole response payload.
                    if (data.getData().getOssType().equals("ali")) {
                        ossUtil = new OssUtil(EditInfoActivity.this, data.getData().getSecurityToken(), data.getData().getAccessKey(),
                                data.getData().getAccessSecret(), data.getData().getUploadHost(), data.getData().getBucket());
                        if (ossUtil != null)
                            OSSImag(headImgUrl);
                    } else {
                        // On success the profile is updated with the server-supplied access URL;
                        // on failure a toast is shown and the profile stays unchanged.
                        AWSUtil.uploadFileAws(headImgUrl, data.getData(), new Runnable() {
                            @Override
                            public void run() {
                                UpdateUserResponse response = new UpdateUserResponse();
                                response.setPackageAppId("YOUR_APP_ID");
                                response.setAppKey("YOUR_APP_KEY");
                                response.setDeviceId(DeviceIdUtil.getDeviceId(MYApplication.getAppContext()));
                                response.setAppId("YOUR_APP_ID");
                                String userId = PreferenceHelper.getInstance().getString("userId", "");
                                response.setUserId(userId);
                                response.setHeadImg(data.getData().getAccessUrl());
                                postUpdateUser(response);
                            }
                        }, new Runnable() {
                            @Override
                            public void run() {
                                ToolUtils.showToast(EditInfoActivity.this, "");
                            }
                        });
                    }
                }
            }
        }));
    }

    /**
     * Uploads the image at path with the current ossUtil, so postUpload must have created it
     * first; the first returned path becomes the new head image.
     */
    private void OSSImag(String path) {
        ossUtil.uploadImage(path, new OSSCallback() {
            @Override
            public void onSuccess(final List<String> allPaths) {
                // Both callbacks switch to the UI thread with runOnUiThread before starting the
                // follow-up request or showing a toast.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        UpdateUserResponse response = new UpdateUserResponse();
                        response.setPackageAppId("YOUR_APP_ID");
                        response.setAppKey("YOUR_APP_KEY");
                        response.setDeviceId(DeviceIdUtil.getDeviceId(MYApplication.getAppContext()));
                        response.setAppId("YOUR_APP_ID");
                        String userId = PreferenceHelper.getInstance().getString("userId", "");
                        response.setUserId(userId);
                        response.setHeadImg(allPaths.get(0));
                        postUpdateUser(response);
                    }
                });
            }

            @Override
            public void onFailure(ClientException clientException, ServiceException serviceException) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToolUtils.showToast(EditInfoActivity.this, "");
                    }
                });
            }
        });
    }

    /**
     * Shared by the name, birthday and head-image edits: wraps the given update with the stored
     * token and ids and sends it.
     */
    private void postUpdateUser(UpdateUserResponse response) {
        UserAuthBean bean = new UserAuthBean();
        bean.setUserToken(PreferenceHelper.getInstance().getString("userToken", ""));
        bean.setAppId("YOUR_APP_ID");
        bean.setUserId(PreferenceHelper.getInstance().getString("userId", ""));
        ResponseBody body = new ResponseBody();
        body.setAuth(bean);
        body.setBusiness(response);
        AccountDataManager.getInstance().postUpdateUser(body, new OnSuccessAndFaultSub<>(new OnSuccessAndFaultListener<BaseResponse<Object>>() {
            @Override
            public void onFault(String msg) {
                // A fault shows the server message in a toast as well as logging it.
                ToolUtils.showToast(EditInfoActivity.this, "" + msg);
                Logger.e(msg);
            }

            @Override
            public void onSuccess(BaseResponse<Object> data) {
                if (data.getCode() == 200) {
                    ToolUtils.showToast(EditInfoActivity.this, "Update Success");
                    // Code 200 refetches the details, so the views show what the server saved;
                    // other codes show nothing.
                    postUserVsId(vsId);
                }
            }
        }));
    }

    private void initView() {
        vsId = PreferenceHelper.getInstance().getString("vsId", "");
        // The language label comes from the user cached in UserModel, not from the details fetch,
        // so getUser() must already hold a user with user info.
        String lang = UserModel.getUser().getUserInfo().lang;
        binding.lanTv.setText(lang);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)  //在UI线程执行
    public void getEventBus(EventMessage event) {
        // Other event types are ignored; the label is reread from UserModel rather than taken from
        // the event.
        if (TextUtils.equals(event.type, "LanguageDialog")) {
            String lang = UserModel.getUser().getUserInfo().lang;
            binding.lanTv.setText(lang);
        }

    }
}
