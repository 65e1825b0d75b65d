/*
 * Handles broadcasts from the JPush push library. Registration, rich-push and connection intents
 * are only logged; custom messages and received notifications go to playSound, which reads
 * order_state from the extra JSON and plays the reminder or new-order sound through one static
 * MediaPlayer, vibrating when enabled. An opened notification whose extra JSON has Article equal
 * to "1" brings MainActivity to the front. processCustomMessage builds a notification whose tap
 * broadcasts that same opened action, and printBundle formats every extra as text.
 */
package com.obnorel.meals.ui.main.receiver;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.obnorel.meals.R;
import com.obnorel.meals.api.BaseInterceptor;
import com.obnorel.meals.bean.JpushBean;
import com.obnorel.meals.ui.main.activity.MainActivity;
import com.obnorel.meals.utils.GsonUtil;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class MyReceiver extends BroadcastReceiver {
    private static final String TAG = "JPush";
    public static NotificationManager manger;
    /**
     * Static because the system may create a new receiver for each broadcast, so a later push can
     * stop or replace the sound an earlier one started.
     */
    public static MediaPlayer mediaPlayer = null;
    /**
     * Gate checked first in playSound; while it is true, every matching push plays its sound.
     */
    private boolean allowMusic=true;

    @Override
    public void onReceive(Context context, Intent intent) {
            Bundle bundle = intent.getExtras();

            if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
                String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
                Log.d(TAG, "[MyReceiver] 接收Registration Id : " + regId);

            } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
                Log.d(TAG, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));

                playSound(context,bundle);
            } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
                Log.d(TAG, "[MyReceiver] 接收到推送下来的通知");
                // The ID is only logged; the sound is chosen from the same extras as for custom
                // messages.
                int notifactionId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
                Log.d(TAG, "[MyReceiver] 接收到推送下来的通知的ID: " + notifactionId);
                playSound(context,bundle);
            } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
                Log.d(TAG, "[MyReceiver] 用户点击打开了通知");
                String extra=bundle.getString(JPushInterface.EXTRA_EXTRA);
                try {
                    // A missing Article key or malformed extra makes org.json throw JSONException,
                    // which is caught and printed, so nothing opens.
                    JSONObject jsonObject=new JSONObject(extra);
                    String article=jsonObject.getString("Article");
                    if(article.equals("1")){
                        Intent i = new Intent(context, MainActivity.class);
                        i.putExtras(bundle);
                        // NEW_TASK is needed because a receiver's context is not an activity;
                        // CLEAR_TOP brings an existing MainActivity forward by removing the
                        // activities above it.
                        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP); //打开自定义的Activity
                        context.startActivity(i);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
                Log.d(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString(JPushInterface.EXTRA_EXTRA));

            } else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
                boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
                Log.w(TAG, "[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
            } else {
                Log.d(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
            }
    }

    /**
     * 打印所有的 intent extra 数据
     */

    private static String printBundle(Bundle bundle) {
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if (key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals(JPushInterface.EXTRA_EXTRA)) {
                if (TextUtils.isEmpty(bundle.getString(JPushInterface.EXTRA_EXTRA))) {
                    Log.i(TAG, "This message has no Extra data");
                    continue;
                }

                try {
                    JSONObject json = new JSONObject(bundle.getString(JPushInterface.EXTRA_EXTRA));
                    Iterator<String> it = json.keys();

                    while (it.hasNext()) {
                        String myKey = it.next();
                        sb.append("\nkey:" + key + ", value: [" +
                                myKey + " - " + json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                    Log.e(TAG, "Get message extra JSON error!");
                }
            } else {
                sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
            }
        }
        return sb.toString();
    }


    /**
     * 通知消息
     */
    private void processCustomMessage(Context context, Bundle bundle) {
        manger = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context,"default");
        builder.setTicker(bundle.getString("cn.jpush.android.TITLE"));
        builder.setContentTitle(bundle.getString("cn.jpush.android.TITLE"));
        builder.setContentText(bundle.getString("cn.jpush.android.MESSAGE"));
        builder.setAutoCancel(true);
        builder.setSmallIcon(R.mipmap.ic_launcher_app);
        Notification notification = builder.build();

        JpushBean jpushBean=GsonUtil.getInstance().toJpushBean(bundle.getString(JPushInterface.EXTRA_EXTRA));
        if(jpushBean!=null){
            if(jpushBean.getOrder_state().equals("reminder")){//商家催单消息
                builder.setSound(Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.order_reminder));
            }else if(jpushBean.getOrder_state().equals("order_confirmed")){//新订单已付款，来单就接
                builder.setSound(Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.order_new));
            }
        }

        builder.setDefaults(Notification. DEFAULT_LIGHTS);
        builder.setPriority(Notification.PRIORITY_HIGH);
        // The isCycle setting also decides whether playSound loops the new-order sound, so
        // notifications and direct playback repeat under the same setting.
        if(BaseInterceptor.getInstance().isCycle()){
            notification.flags |= Notification.FLAG_INSISTENT;// 设置后一直重复提示音、直到消息被点击或者取消
            notification.flags |= Notification.FLAG_SHOW_LIGHTS;// 指示灯
            notification.flags |= Notification.FLAG_GROUP_SUMMARY;
        }
        notification.flags |= Notification.FLAG_AUTO_CANCEL;// 设置后自动移除消息

        Intent openIntent = new Intent();
        // The current time in whole seconds serves as both the notification id and the
        // PendingIntent request code, e.g. 12345678 ms gives 12345; two pushes in the same second
        // share it, so the second replaces the first notification and, with FLAG_UPDATE_CURRENT,
        // its intent extras.
        int id = (int) (System.currentTimeMillis() / 1000);
        // Tapping sends the same opened action that onReceive handles, carrying the push's extra
        // JSON so the Article check can run on it.
        openIntent.setAction("cn.jpush.android.intent.NOTIFICATION_OPENED");
        openIntent.putExtra(JPushInterface.EXTRA_EXTRA, bundle.getString(JPushInterface.EXTRA_EXTRA));
        PendingIntent contentIntent = PendingIntent.getBroadcast(context, id, openIntent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        notification.contentIntent = contentIntent;
        manger.notify(id, notification);

    }


    /**
     * One buzz with an order sound, while the vibration setting is on.
     */
    private static void vibrate(Context context) {
        if (BaseInterceptor.getInstance().isVibration()) {
            ((Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(500);
        }
    }

    /**
     * 播放声音
     */
    public  synchronized void playSound(Context context,Bundle bundle) {
        if(allowMusic){
            // The player of an earlier push, playing or finished, is stopped and released.
            if (MyReceiver.mediaPlayer != null) {
                MyReceiver.mediaPlayer.stop();
                MyReceiver.mediaPlayer.release();
                MyReceiver.mediaPlayer = null;
            }
            // The same extra JSON that processCustomMessage reads decides the sound here, so both
            // paths react alike to one push.
            JpushBean jpushBean=GsonUtil.getInstance().toJpushBean(bundle.getString(JPushInterface.EXTRA_EXTRA));
            if(jpushBean!=null){
                if(jpushBean.getOrder_state().equals("reminder")){//商家催单消息
                    // MediaPlayer.create returns null when the resource cannot be loaded, which is
                    // why the player is checked before use.
                    MyReceiver.mediaPlayer = MediaPlayer.create(context, R.raw.order_reminder);
                    vibrate(context);
                    if (MyReceiver.mediaPlayer != null) {
                        try {
                            MyReceiver.mediaPlayer.prepare();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (!MyReceiver.mediaPlayer.isPlaying()) {
                            MyReceiver.mediaPlayer.setLooping(false);
                            MyReceiver.mediaPlayer.start();
                        }
                    }
                }else if(jpushBean.getOrder_state().equals("order_confirmed")){//新订单已付款，来单就接
                    // Any earlier player was already stopped and released above.
                    if(jpushBean.getType().equals("ORDER_STATUS_STOP")){//停止提示音
                        if (MyReceiver.mediaPlayer != null) {
                            MyReceiver.mediaPlayer.stop();
                        }
                    }else{
                        MyReceiver.mediaPlayer = MediaPlayer.create(context, R.raw.order_new);
                        vibrate(context);
                        if (MyReceiver.mediaPlayer != null) {
                            try {
                                MyReceiver.mediaPlayer.prepare();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            if (!MyReceiver.mediaPlayer.isPlaying()) {
                                // With isCycle on, the new-order sound repeats until a later push
                                // replaces or releases the player; otherwise it plays once.
                                if(BaseInterceptor.getInstance().isCycle()){
                                    MyReceiver.mediaPlayer.setLooping(true);
                                }else{
                                    MyReceiver.mediaPlayer.setLooping(false);
                                }
                                MyReceiver.mediaPlayer.start();
                            }
                        }
                    }
                }
            }
        }
    }
}
