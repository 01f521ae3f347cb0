package com.renrilin.stepaward.module.dialog.sign;

import android.content.Context;

import com.renrilin.stepaward.business.utils.SpUtils;
import com.telravik.tool.network.response.IResponse;
import com.book.step.StringCipher;
import com.xm.ark.base.net.ICommonRequestListener;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.SignPresenter;

/**
 * 签到弹窗数据处理
 */
public class SignInDialogPresenter extends SignPresenter<ISignInView> {

    private static final String TAG = StringCipher.decoder("");

    public static final String KEY_IS_FIRST_SIGN_IN = StringCipher.decoder("");

    public  static  final  int REQUEST_CODE_RAIN = 123;

    public SignInDialogPresenter(Context context) {
        super(context.getApplicationContext(), null);
    }

    public SignInDialogPresenter(Context context, ISignInView view) {
        super(context, view);
    }

    public boolean isFirstSignIn(){
        return SpUtils.getBoolean(KEY_IS_FIRST_SIGN_IN, true);
    }

    /**
     * 标记为非首次签到，设置为false
     */
    public void setFirstSignIn(){
        SpUtils.putBoolean(KEY_IS_FIRST_SIGN_IN, false);
    }



    /**
     * 首次签到领双倍
     */
    public void loadDoubleAwardInfo(){
        SignInDialogNetModel.signInDouble(new IResponse<Object>() {
            @Override
            public void onSuccess(Object object) {
                if (mView != null && !isDestory) {
                    mView.doubleSuccess();
                }
            }

            @Override
            public void onFailure(String code, String message) {
                if (mView != null && !isDestory) {
                    mView.doubleFail();
                }
            }
        });
    }

    /**
     * 签到信息
     */
    public void loadSignInInfo() {
        StringCipher.decoder("");
        StringCipher.decoder("");

        SignInDialogNetModel.loadSignInInfo(new IResponse<SignInBean>() {
            @Override
            public void onSuccess(SignInBean signInBean) {
                StringCipher.decoder("");
                StringCipher.decoder("");
                EventBus.getDefault().post(signInBean);
                    if (mView != null && !isDestory) {
                        mView.signInData(signInBean);
                }
            }

            @Override
            public void onFailure(String code, String message) {
                if (mView != null && !isDestory) {
                    mView.signInDataFail();
                }
            }
        });
    }


    /**
     * 签到提交打卡
     *
     * @param multiplier 倍数
     * @param listener   回调
     */
    public void postSignIn(int multiplier, final ICommonRequestListener<SignInResultBean> listener) {
        JSONObject object = new JSONObject();
        try {
            object.put(StringCipher.decoder(""), multiplier);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        SignInDialogNetModel.postSignIn(multiplier, new IResponse<SignInResultBean>() {
            @Override
            public void onSuccess(SignInResultBean signInResultBean) {
                listener.onSuccess(signInResultBean);
                loadSignInInfo();
            }

            @Override
            public void onFailure(String code, String message) {
                listener.onFail(message);
            }
        });
    }


    /**
     * 打开红包奖励
     *
     * @param position   红包位置
     * @param listener   回调
     */
    public void openRedPacketReward(int position, final ICommonRequestListener<RedPacketRewardBean> listener) {
        SignInDialogNetModel.openRedPacketReward(position,new IResponse<RedPacketRewardBean>() {
            @Override
            public void onSuccess(RedPacketRewardBean redPacketRewardBean) {
                listener.onSuccess(redPacketRewardBean);
            }

            @Override
            public void onFailure(String code, String message) {
                listener.onFail(message);
            }
        });
    }

    /**
     * 请求关闭按钮的AB配置
     */
    public void reqCloseIconAb() {
        SignInDialogNetModel.reqCloseIconAb(new IResponse<Object>() {
            @Override
            public void onSuccess(Object object) {
                if (object != null){
                    if (mView != null && !isDestory) {
                        try {
                            JSONObject jsonObject = new JSONObject(object.toString());
                            if(jsonObject.has(StringCipher.decoder(""))) {
                                boolean abtest = jsonObject.optBoolean(StringCipher.decoder(""));
                                mView.setCloseIcon(abtest);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            @Override
            public void onFailure(String code, String message) {
            }
        });
    }

    @Override
    public void resume() {
    }

    @Override
    public void pause() {
    }

    @Override
    public void destroy() {

    }
}
