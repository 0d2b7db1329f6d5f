/*
 * Implements every OssUtil upload callback as an empty method. A subclass overrides only the
 * success, failure or progress events it needs, and the rest are ignored.
 */
package com.valmelor.util.oss;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.valmelor.data.bean.OssAddBean;

import java.util.List;
import java.util.Map;

public class OSSCallback implements OssUtil.OSSUploadHelperCallback {

    @Override
    public void onSuccess(List<String> list) {

    }

    @Override
    public void onSuccess(Map<String, String> map) {

    }

    @Override
    public void onSuccessben(List<OssAddBean> list) {

    }

    @Override
    public void onFailure(ClientException request, ServiceException exception) {

    }

    @Override
    public void onProgres(int i) {

    }
}
