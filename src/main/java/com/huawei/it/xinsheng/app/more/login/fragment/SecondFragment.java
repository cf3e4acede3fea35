/*
 * Collects a new nickname and an optional face picture, submits them, then moves the parent guide
 * to its last page. On load it fetches the face list into photoData and shows the first face. The
 * change-face button passes that list and the current position to NickGuideFaceActivity, and
 * onActivityResult records the chosen position and photo file. Submit validates the text and calls
 * addMask. On success, the mask list request and, when a file was chosen, the upload run as one
 * batch. Their own listeners fill result and attachId, which the batch listener then reads to
 * rewrite the local Nick table and optionally call updateFace before goHome.
 */
package com.huawei.it.xinsheng.app.more.login.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import com.huawei.it.xinsheng.app.more.R;
import com.huawei.it.xinsheng.app.more.login.NickGuideFaceActivity;
import com.huawei.it.xinsheng.app.more.login.bean.FacePhotoBean;
import com.huawei.it.xinsheng.lib.publics.publics.base.AppBaseFragment;
import com.huawei.it.xinsheng.lib.publics.publics.base.dialog.simple.PromptDialog;
import com.huawei.it.xinsheng.lib.publics.publics.bean.TNickListResultObject;
import com.huawei.it.xinsheng.lib.publics.publics.config.DiskLogUtils;
import com.huawei.it.xinsheng.lib.publics.publics.config.NickInfo;
import com.huawei.it.xinsheng.lib.publics.publics.config.UrlManager;
import com.huawei.it.xinsheng.lib.publics.publics.manager.db.DBService;
import com.huawei.it.xinsheng.lib.publics.publics.manager.db.bean.Nick;
import com.huawei.it.xinsheng.lib.publics.publics.manager.db.dao.NickDao;
import com.huawei.it.xinsheng.lib.publics.publics.xsutils.Parsers;
import com.huawei.it.xinsheng.lib.publics.request.Requester;
import com.huawei.it.xinsheng.lib.publics.widget.progressedittext.CopyNoSpaceEditText;
import com.huawei.it.xinsheng.lib.publics.widget.roundview.RoundView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import z.td.component.manager.image.engine.ImageEngine;
import z.td.component.manager.toast.ToastEngine;
import z.td.component.protocol.ProtocolEngine;
import z.td.component.protocol.publics.callback.impl.ZBaseCallImpl;
import z.td.component.protocol.publics.protocol.IProtBaseAble;
import z.td.component.protocol.publics.protocol.IProtNetAble;
import z.td.component.protocol.publics.protocol.IProtSetAble;
import z.td.component.protocol.publics.widget.MediaType;
import z.td.component.protocol.publics.widget.MultipartBody;
import z.td.component.protocol.publics.widget.RequestBody;
import z.td.component.utils.ResourceUtil;

public class SecondFragment extends AppBaseFragment implements View.OnClickListener {
    private Context context;
    private TextView submit;
    private CopyNoSpaceEditText et;
    private TextView button_2;
    private RoundView head;
    /**
     * Reused on each submit: upDataNickAndFace clears it and then refills it.
     */
    List<IProtBaseAble> protList = new ArrayList<>();
    /**
     * Written by the mask list listener and read by the batch listener in upDataNickAndFace.
     */
    private TNickListResultObject result;
    /**
     * Set from the upload response. A non-empty value makes the batch listener call updateFace
     * before going on.
     */
    private String attachId;
    /**
     * Selected index into photoData.result, sent to the picker and replaced by its result. It
     * starts at 0, the entry marked checked on load.
     */
    private int position = 0;
    /**
     * Starts as an empty wrapper so the picker can be opened before the face list arrives.
     */
    private FacePhotoBean.FacePhotoBeanWapper photoData = new FacePhotoBean.FacePhotoBeanWapper();
    /**
     * Stays null until the picker returns a path, and its presence decides whether the upload
     * joins the batch.
     */
    private File mCurrentPhotoFile;

    @Override
    protected View initContentView(Bundle savedInstanceState) {
        context = getActivity();
        View rootView = this.inflate(R.layout.second_layout);
        submit = (TextView) rootView.findViewById(R.id.button_submit);//提交
        et = (CopyNoSpaceEditText) rootView.findViewById(R.id.et_pro_name);//et
        button_2 = (TextView) rootView.findViewById(R.id.button_2);//更换头像
        head = rootView.findViewById(R.id.iv_head);//头像
        return rootView;
    }

    @Override
    protected void initViewData() {
        super.initViewData();
        String forumFaceUrl = UrlManager.phpUrlMobile("space", "faceList");
        Requester.req(mContext, forumFaceUrl, FacePhotoBean.FacePhotoBeanWapper.class, new ZBaseCallImpl<FacePhotoBean.FacePhotoBeanWapper>() {
            @Override
            public void onResponseClass(@NonNull FacePhotoBean.FacePhotoBeanWapper beanWapper) {
                super.onResponseClass(beanWapper);
                // Only a non-empty list replaces photoData; its first face is marked checked and
                // shown as the default head.
                if (beanWapper.result.size() > 0) {
                    photoData = beanWapper;
                    photoData.result.get(0).setCheck(true);
                    if (photoData.result.size() > 0) {
                        ImageEngine.get().displayImage(context, head, photoData.result.get(0).getUrl());
                    }
                }
                // One empty bean is appended on every response to whichever wrapper photoData now
                // holds. For example, 3 server faces give the picker 4 entries, and an empty
                // response gives it 1.
                photoData.result.add(new FacePhotoBean());
            }

            @Override
            public void onRequestPre() {
                super.onRequestPre();
                startLoading();
            }

            @Override
            public void onErrorResponse(int code, @NonNull String msg) {
                super.onErrorResponse(code, msg);
            }

            @Override
            public void onRequestAfter() {
                super.onRequestAfter();
                endLoading();
            }
        });
    }

    @Override
    protected void initViewListener() {
        super.initViewListener();
        submit.setOnClickListener(this);
        head.setOnClickListener(this);
        button_2.setOnClickListener(this);
        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Submit turns main blue when there is text and returns to the fixed ARGB color
                // when cleared. The button stays clickable either way, because submit() does the
                // validation.
                if (!TextUtils.isEmpty(s)) {
                    submit.setTextColor(ResourceUtil.getColor(R.color.main_blue_one));
                } else {
                    submit.setTextColor(Color.parseColor("#4D5a381b"));
                }

            }
        });
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        // The head also routes clicks here (its listener is set above), but its id matches neither
        // branch, so those clicks are only tracked.
        if (view.getId() == R.id.button_submit) {//提交
            submit();
        } else if (view.getId() == R.id.button_2) {//跳转更换头像界面
            Intent intent = new Intent(context, NickGuideFaceActivity.class);
            intent.putExtra("data", photoData);
            intent.putExtra("position", position);
            // Request code 1 is used. onActivityResult checks only that data is non-null, not the
            // request or result code.
            startActivityForResult(intent, 1);
        }
    }

    private NickGuideFragment getParentFragmentNG() {
        NickGuideFragment nickGuideFragment = (NickGuideFragment) getParentFragment();
        if (nickGuideFragment == null) {
            nickGuideFragment = new NickGuideFragment();
        }
        return nickGuideFragment;
    }


    /**
     * Empty text shows the no-nickname prompt, and text failing the pattern shows the format
     * prompt. Only text that passes both checks reaches addNick.
     */
    private void submit() {
        String inputContent = et.getText().toString();
        if (TextUtils.isEmpty(inputContent)) {
            PromptDialog.Companion.show(context, R.string.error_no_nick_name);
        } else if (inputContent.equals("") || !estimateInputContent(inputContent)) {
            PromptDialog.Companion.show(context, R.string.addnickname_error);
        } else {
            addNick();
        }
    }

    private boolean estimateInputContent(String content) {
        String regex = "[a-z0-9A-Z\\u4e00-\\u9fa5]+";
        return content.matches(regex);
    }

    /**
     * 头像
     *
     * @param requestCode 请求的对应码
     * @param resultCode  返回的对应码
     * @param data        回传的指
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            // The returned position indexes the same photoData list that was sent to the picker.
            // When the extra is absent, the default is -1.
            position = data.getIntExtra("position", -1);
            // This path becomes the file that upDataNickAndFace uploads in the batch.
            mCurrentPhotoFile = new File(data.getStringExtra("mCurrentPhotoFile"));
            ImageEngine.get().displayImage(context, head, photoData.result.get(position).getUrl());
        }
    }

    //------------------------------add nick-------------------------------------------------

    /**
     * 请求添加昵称接口，添加昵称
     */
    private void addNick() {
        reqAddNick(et.getText().toString());
    }

    /**
     * 提交面具后，刷新昵称与头像
     */
    private void upDataNickAndFace() {
        // Clearing first keeps a repeated submit from carrying the previous protocols again.
        protList.clear();
        protList.add(reqMyNickList());//添加昵称
        if (mCurrentPhotoFile != null) {
            // The upload joins only when the picker returned a file; otherwise the batch holds
            // just the mask list request.
            protList.add(reqAddFace()); //修改头像
        }
        // The combined listener relies on the member listeners having already stored result and
        // attachId when it fires.
        IProtSetAble setAble = ProtocolEngine.get().getProtSetProtocol(context).setAllowExecIfFailed(true).setListener(new ZBaseCallImpl<String>() {
            @Override
            public void onResponseClass(@NonNull String tips) {
                super.onResponseClass(tips);
                // The local Nick table is replaced wholesale only when the server returned at
                // least one mask; otherwise the stored rows are kept.
                if (result.getResultList().size() > 0) {
                    DBService.get().deleteAll(Nick.class);
                    DBService.get().insertInTx(Nick.class, result.getResultList());
                }
                // Looks up the stored row for the current mask id and takes the first match. Its
                // mask id is what updateFace receives.
                Nick newNick = DBService.get().queryRaw(Nick.class, " where " + NickDao.Properties.MaskId.columnName + " = ? ", new String[]{NickInfo.getMaskId()}).get(0);
                // attachId comes from optString, which yields an empty string when the upload
                // response lacks the key, and that case goes straight to goHome.
                if (!TextUtils.isEmpty(attachId)) {//更换头像
                    requestChangeForumFace(newNick.getMaskId(), attachId);
                } else {//直接返回
                    goHome();
                }
            }

            @Override
            public void onErrorResponse(int code, @NonNull String msg) {
                super.onErrorResponse(code, msg);
                ToastEngine.$(msg);
            }

            @Override
            public void onRequestAfter() {
                super.onRequestAfter();
                // Closes the loading state opened by reqAddNick's onRequestPre. The updateFace
                // request closes it again when it follows.
                endLoading();
            }
        });
        // Both protocols run as one set, and loadData starts it.
        setAble.execTogether(protList).loadData();
    }

    private IProtNetAble<JSONObject> reqAddFace() {
        // Request method 1 with a multipart form body: a part named "file" carrying the photo
        // under its own file name as jpg. Query parameters tag the upload as a forum_face from
        // head.
        return ProtocolEngine.get().getNetProtocol(context)
                .setReqMethod(1)
                .setReqPostParams(new MultipartBody.Builder().setType(MultipartBody.FORM)
                        .addFormDataPart("file", mCurrentPhotoFile.getName(), RequestBody.create(MediaType.type_jpg, mCurrentPhotoFile))
                        .build())
                .setReqUrl(UrlManager.phpUrlMobile("attach","uploadAttach",new String[]{"attach_type","forum_face","from","head"}))
                .setListener(new ZBaseCallImpl<JSONObject>(JSONObject.class) {
                    @Override
                    public void onResponseClass(@NonNull JSONObject t) {
                        super.onResponseClass(t);
                        // Kept in the field so the batch listener can pass it to updateFace.
                        attachId = t.optString("attachId");
                    }

                    @Override
                    public void onErrorResponse(int code, @NonNull String msg) {
                        ToastEngine.$(msg);
                        super.onErrorResponse(code, msg);
                    }
                });
    }

    /**
     * 添加昵称
     */
    private void reqAddNick(String nickNameStr) {
        try {
            // The name is URL-encoded as UTF-8 so CJK characters survive in the query. UTF-8 is
            // always supported, so the catch only logs.
            String url = UrlManager.phpUrlMobile("space", "addMask",
                    new String[]{"name", URLEncoder.encode(nickNameStr, "UTF-8")});
            Requester.reqJson(context, url, new ZBaseCallImpl<JSONObject>(JSONObject.class) {
                @Override
                public void onResponseClass(@NonNull JSONObject value) {
                    super.onResponseClass(value);
                    // Only after addMask succeeds are the mask list refreshed and the face
                    // uploaded.
                    upDataNickAndFace();
                }

                @Override
                public void onErrorResponse(int errCode, @NonNull String msg) {
                    super.onErrorResponse(errCode, msg);
                    ToastEngine.$(msg);
                    // On failure, loading ends here because the chain stops. On success, it ends
                    // in the batch's onRequestAfter.
                    endLoading();
                }

                @Override
                public void onRequestPre() {
                    super.onRequestPre();
                    startLoading();
                }
            });
        } catch (UnsupportedEncodingException e) {
            DiskLogUtils.write(e);
        }
    }

    /**
     * 修改头像
     */
    private void requestChangeForumFace(String maskId, String attachId) {
        // Links the uploaded attachment to the mask found in the refreshed local table.
        String url = UrlManager.phpUrlMobile("space", "updateFace",
                new String[]{"maskId", maskId, "attachId", attachId});

        Requester.reqJson(mContext, url, new ZBaseCallImpl<JSONObject>(JSONObject.class) {
            @Override
            public void onResponseClass(@NonNull JSONObject result) {
                super.onResponseClass(result);
                goHome();
            }

            @Override
            public void onErrorResponse(int errCode, @NonNull String msg) {
                super.onErrorResponse(errCode, msg);
                ToastEngine.$(msg);
                // A failure still advances the guide after the toast, so a face error does not
                // block the nickname step.
                goHome();
            }

            @Override
            public void onRequestAfter() {
                super.onRequestAfter();
                endLoading();

            }
        });
    }

    /**
     * 请求昵称列表（添加昵称/头像）使用
     */
    private IProtNetAble<JSONObject> reqMyNickList() {
        // loadData() is already called on this protocol before it is returned into the batch,
        // whereas reqAddFace returns its protocol without calling it.
        return ProtocolEngine.get().getNetProtocol(context).setReqUrl(UrlManager.phpUrlMobile("space", "maskList"))
                .setListener(new ZBaseCallImpl<JSONObject>(JSONObject.class) {
                    @Override
                    public void onResponseClass(@NonNull JSONObject result) {
                        super.onResponseClass(result);
                        JSONArray rs = result.optJSONArray("result");
                        // The parsed mask list goes into the field that the batch listener reads.
                        SecondFragment.this.result = Parsers.getAllTNickListObj(rs);
                    }

                    @Override
                    public void onErrorResponse(int code, @NonNull String msg) {
                        super.onErrorResponse(code, msg);
                        ToastEngine.$(msg);
                    }
                }).loadData();
    }

    //------------------------------add nick end-------------------------------------------------
    private void goHome() {
        // The nick is stored in the parent before the page switch so ThirdFragment can read it for
        // its greeting.
        getParentFragmentNG().setNickName(et.getText().toString());
        getParentFragmentNG().setCurrentIteam(2);
    }
}
