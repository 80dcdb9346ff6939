/*
 * The game's activity, built on the engine's AppActivity. onCreate hands the activity to
 * AdsManager, and each lifecycle callback is forwarded to the ad manager after the superclass has
 * run. The back key opens a confirm dialog whose positive button ends the process.
 */
package com.brirebex.crazyball;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;

import org.cocos2dx.javascript.AppActivity;

public class MainActivity extends AppActivity {

    /**
     * Shared by both dialog buttons. Only the positive button acts, and the cancel button falls to
     * default and just lets the dialog close.
     */
    DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {

        @Override
        public void onClick(DialogInterface dialog, int which) {
            switch (which) {
                case AlertDialog.BUTTON_POSITIVE:
                    try {
                        // Ends the process at once rather than finishing the activity.
                        android.os.Process.killProcess(android.os.Process.myPid());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // Must run before any static AdsManager show call, because those read the activity that
        // init stores.
        AdsManager.getInstance().init(this);

    }

    @Override
    protected void onPause() {
        super.onPause();

        AdsManager.getInstance().onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();

        AdsManager.getInstance().onResume();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        AdsManager.getInstance().onRestart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        AdsManager.getInstance().onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The superclass sees every key first, and false is returned for all keys. Back also opens
        // a new exit dialog on each press.
        super.onKeyDown(keyCode, event);
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showMyDialog();
        }
        return false;
    }

    private void showMyDialog()
    {
        AlertDialog isExit = new AlertDialog.Builder(this).create();
        // 设置对话框标题
        isExit.setTitle("提示");
        // 设置对话框消息
        isExit.setMessage("确定要退出吗?");
        // 添加选择按钮并注册监听
        isExit.setButton("确定", listener);
        // setButton fills the positive slot and setButton2 the negative slot, which is how the
        // listener tells them apart through which.
        isExit.setButton2("取消", listener);
        // 显示对话框
        isExit.show();
    }
}
