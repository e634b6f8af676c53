/*
 * Adapts the Matrix game-center SDK to the CKSDK adapter. initSDK starts Matrix, reports the init
 * result to CKSDK and tears Matrix down when the activity is destroyed. pay, exist and the intent
 * builders open ContainerActivity screens, told apart by a function_code extra. gameType chooses
 * between two pay paths: with 1 an order request goes through GetOrderHttpAsyncTask, while any
 * other value uses a local order id and the default callback at once. parseOrderInfo and the local
 * path both end in pay360, which turns the Matrix JSON result into CKSDK result codes. The
 * activity and the last PayParams are kept on the instance, so initSDK and pay must run before
 * parseOrderInfo.
 */
package com.ck.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;

import com.ck.sdk.adapter.CKSDKAdapter;
import com.ck.sdk.bean.RequestBean;
import com.ck.sdk.database.CkEventTool;
import com.ck.sdk.interfaces.ExitIAPListener;
import com.ck.sdk.utils.CarriersUtil;
import com.ck.sdk.utils.LogUtil;
import com.ck.sdk.utils.net.RequestParamUtil;
import com.qihoo.gamecenter.sdk.activity.ContainerActivity;
import com.qihoo.gamecenter.sdk.common.IDispatcherCallback;
import com.qihoo.gamecenter.sdk.matrix.Matrix;
import com.qihoo.gamecenter.sdk.protocols.CPCallBackMgr;

import java.util.HashMap;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class QihooSDK extends CKSDKAdapter {
	
	/**
	 * Set by pay and read again by parseOrderInfo; it is null until the first pay call.
	 */
	private PayParams params;
	private boolean loginAfterInit = false;
	
	private Activity context;
	private static QihooSDK instance;
	
	private SDKState state = SDKState.StateDefault;

	enum SDKState {
		StateDefault, StateIniting, StateInited, StateLogin, StateLogined
	}

	private boolean isShowCloseIcon = true;
	 private boolean isShowAutoLoginSwitch = true;
	 private boolean isHideWelcome = true;
	 
	 private String appName = "";
		private int gameType = 0;
		/**
		 * Holds the segment 1025, which parseSDKParams replaces with the CK app id.
		 */
		private String defaultCallBackUrl = "http://open.channel.example/ck/online/channel/callBack/commonChannel/qihoo/1025/2/";
		private String accessToken = "";

		/**
		 * Creates the single instance on first use; the constructor is private, so other classes
		 * cannot make more.
		 */
		public static QihooSDK getInstance() {
			if (null == instance) {
				instance = new QihooSDK();
			}
			return instance;
		}

		private QihooSDK() {
		}
		private String userId;
		private String userName;
		
		private void parseSDKParams(SDKParams params){
			appName = params.getString("appName");
			// A missing appName falls back to empty, so app_name in the pay bundle is never null.
			if (null == appName) {
				appName = "";
			}
			gameType = params.getInt("GameType");
			// String.replace swaps every match, so app id 3001 gives a path ending in
			// qihoo/3001/2/. Once replaced, later calls find no 1025 and leave the URL unchanged,
			// unless the app id was itself 1025.
			defaultCallBackUrl = defaultCallBackUrl.replace("1025", CKSDK.getInstance().getCKAppID() + "");
			LogUtil.iT("callBackUrl", defaultCallBackUrl);
		}
		
public void initSDK(Activity context,SDKParams params){
	// The activity must be stored here, because parseOrderInfo later launches payment with this
	// field.
	this.context = context;
	parseSDKParams(params);
	initSDK(context);
	
}
		
		private void initSDK(Activity context) {
			state = SDKState.StateIniting;
			CKSDK.getInstance().setActivityCallback(new ActivityCallbackAdapter() {

				@Override
				public void onDestroy() {
					Matrix.destroy(context);
				}
				
			});
			Matrix.init(context,matrixCallBack);
			
			// Together with the next check, this reports init exactly once. It fires here when a
			// SIM number is present or there is no network, and fires below when there is no SIM
			// but there is a network; with no SIM and no network only this line fires.
			if(!TextUtils.isEmpty(CarriersUtil.getSIMNumber(context)) || !SDKTools.isNetworkAvailable(context)){CKSDK.getInstance().onInitResult(new InitResult());}
			
		    if(TextUtils.isEmpty(CarriersUtil.getSIMNumber(context))){
		    	if(SDKTools.isNetworkAvailable(context)){CKSDK.getInstance().onInitResult(new InitResult());}
			    
		    }
			
			state = SDKState.StateInited;
		}
		
		private CPCallBackMgr.MatrixCallBack matrixCallBack = new CPCallBackMgr.MatrixCallBack() {
		    @Override
		    public void execute(Context mContext, int mFunctionCode, String mFunctionParam) {
		    }
	        };

			protected Intent getPayIntent(Activity context,PayParams params,String callBackUrl) {
			  Bundle bundle = new Bundle();
			  // The price is sent as text in amount with rate fixed at 1, and userId fills both
			  // qihoo_user_id and app_user_id.
			  bundle.putBoolean("screen_orientation", isLandscape(context));
	          bundle.putString("app_order_id", params.getOrderID());
	          bundle.putString("notify_uri", callBackUrl);
	          bundle.putString("qihoo_user_id", userId);
	          bundle.putString("amount",params.getPrice()+"");
	          bundle.putString("rate","1");
	          bundle.putString("product_name", params.getProductName());
	          bundle.putString("product_id", params.getProductId()+"");
	          bundle.putString("app_name", appName);
	          bundle.putString("app_user_name", userName);
	          bundle.putString("app_user_id", userId);
	          bundle.putInt("function_code", 1025);
	          Intent intent = new Intent(context, ContainerActivity.class);
	          intent.putExtras(bundle);
	          return intent;
			}

		   public boolean isLandscape(Activity context){
			   int ori = context.getResources().getConfiguration().orientation; // 获取屏幕方向
				// Any other orientation, such as undefined, is treated as portrait, so only a
				// landscape configuration returns true.
				if (ori != Configuration.ORIENTATION_LANDSCAPE
						&& ori != Configuration.ORIENTATION_PORTRAIT) {
					ori = Configuration.ORIENTATION_PORTRAIT;
				}
				if (ori == Configuration.ORIENTATION_LANDSCAPE) {
					return true;
				}else{
					return false;
				} 
		   }
		   
		    private Intent getLoginIntent(Activity context, int functionCode) {
		        Intent intent = new Intent(context, ContainerActivity.class);
		        intent.putExtra("screen_orientation", isLandscape(context));
		        intent.putExtra("function_code", functionCode);
		        intent.putExtra("login_show_close_icon", isShowCloseIcon);
		        intent.putExtra("show_autologin_switch", isShowAutoLoginSwitch);
		        intent.putExtra("hide_wellcom", isHideWelcome);
		        return intent;
		    }

	public void exist(Activity context,final ExitIAPListener exitIAPListener){
		Intent intent = getSDKQuitIntent(context);
		Matrix.invokeActivity(context, intent, new IDispatcherCallback() {
		    @Override
			public void onFinished(String data) {
		        // 游戏退出时调用，弹出游戏退出界面
		        	 try{
		                 JSONObject jsonRes = new JSONObject(data);
		                 
		                 // A missing which gives -1, which takes the default branch like a
		                 // confirmed exit; only 0 cancels.
		                 int which = jsonRes.optInt("which", -1);
		                 switch (which) {
		                 case 0:
		                	 if(exitIAPListener != null){exitIAPListener.onCancle();}
		                     break;
		                     default:
		                    	 if(exitIAPListener != null){
		                    		 String carriersSubfix = CKSDK.getInstance().getCarriersSubfix();
		                    		 LogUtil.iT("OppoSDK", carriersSubfix);
		                    		 // With the CMCC_ANDGAME carrier suffix, the exit goes to
		                    		 // AndGameSDK with the same listener instead of finishing
		                    		 // here.
		                    		 if("CMCC_ANDGAME".equals(carriersSubfix)){
		                    		 AndGameSDK.getInstance().exit(exitIAPListener);
		                    		 }else{
		                    		 exitIAPListener.onFinish();}
		                    	 }
			                     break;
			                 	
		                 }
		                }catch (Exception e) {
		               	 // A parse error is only printed, so the listener gets no call in that
		               	 // case.
		               	 e.printStackTrace();
		                }
		    }
		});
	}
		   
private Intent getSDKQuitIntent(Activity context) {
	    Bundle bundle = new Bundle();
        bundle.putBoolean("screen_orientation", isLandscape(context));
        bundle.putInt("function_code",2050);
        Intent intent = new Intent(context, ContainerActivity.class);
        intent.putExtras(bundle);
        return intent;
    }
	
	@Override
	public void parseOrderInfo(RequestBean requestBean,
			HashMap<String, String> ckOrderInfoMap) {
		String orderId = ckOrderInfoMap.get("orderId");
		String callBackUrl = ckOrderInfoMap.get("callBackUrl");
		// Writes into the params saved by pay. The map's callback URL is used in place of
		// defaultCallBackUrl for this order.
		params.setOrderID(orderId);
		pay360(context, params,callBackUrl);
		
	}
	private void pay360(Activity context,PayParams params,String callBackUrl){
		//CP表支付开始点
				CkEventTool.setPayStart("141", Long.parseLong(params.getProductId()), 1);
				Intent intent = getPayIntent(context, params,callBackUrl);
				Matrix.invokeActivity(context, intent, new IDispatcherCallback() {
				    @Override
				    public void onFinished(String str) {
		                // An empty result is reported as code 11, the same code used when the JSON
		                // fails to parse.
		                if(TextUtils.isEmpty(str)){
		                    CKSDK.getInstance().onResult(11, "the pay result is null.");
		                }else{
		                    try{
		                        JSONObject jsonRes = new JSONObject(str);
		                        // optInt returns 0 when error_code is absent, so such a result
		                        // takes the success branch.
		                        int status = jsonRes.optInt("error_code");
		                        switch (status) {
		                        case -2://支付中
		                        	  CKSDK.getInstance().onResult(10, "pay now paying...");
		                            
		                            break;
		
		                        case 0://支付成功
		                            onPaySuccess(params);
		                            break;
		                        case 1://支付失败
		                            onPayFail( jsonRes.optString("error_msg"));
		                            break;
		                        // 1 and -1 both report failure with error_msg; any other code
		                        // matches no case and reports nothing.
		                        case -1:
		                        	onPayFail( jsonRes.optString("error_msg"));
		                        }
		                    }catch (JSONException e) {
		                        CKSDK.getInstance().onResult(11, e.getMessage());
		                        e.printStackTrace();
		                    }
		                }
				    }
				});
	}
	
	public void pay(Activity context, PayParams params) {
		LogUtil.iT("params.getProductId()", params.getProductId());
		this.params = params;
		LogUtil.iT("", "gameType == " + this.gameType);
		// Only gameType 1 asks the server for the order first.
		if(this.gameType == 1){
			
			RequestBean parseOrderBean = RequestParamUtil.getPayRequesBeanV1(null, params.getProductId(),141,params.getExtension(),params.getPrice());
			new GetOrderHttpAsyncTask(context, parseOrderBean).execute(parseOrderBean);
		}else{
			// A random UUID with its dashes removed gives a 32-character hex order id made on the
			// device.
			String orderId = UUID.randomUUID().toString().replace("-", "");
			this.params.setOrderID(orderId);
			
			pay360(context,params,defaultCallBackUrl);
			
		}
	}
   
}
