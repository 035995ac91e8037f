/*
 * Asks the user for privacy-policy consent and reports the answer through a boolean callback. The
 * constructor runs the dialog code on the UI thread. If the stored flag already says agreed, the
 * callback gets true at once and no dialog appears. Agree and reject each save the choice to
 * shared preferences, call the callback, then show a toast. The neutral button opens the policy in
 * a browser without closing the dialog.
 */
package com.braralix.adsdk.core;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;
import android.widget.Toast;

import java.util.function.Consumer;

public class AdPrivacyPolicy {
    private static final String PRIVACY_POLICY_URL = "https://privacy.example/policy";
    public Activity activity;
    private final Consumer<Boolean> callback;

    public AdPrivacyPolicy(Activity _activity, Consumer<Boolean> _callback){
        this.activity = _activity;
        callback = _callback;
        // runOnUiThread runs the code at once when already on the UI thread and posts it
        // otherwise, so the callback may fire before the constructor returns.
        _activity.runOnUiThread(this::showPrivacyPolicyDialog);
    }

    private void showPrivacyPolicyDialog() {
        // 检查是否已经同意过隐私政策
        if (hasUserAgreedPrivacy()) {
            callback.accept(true);
            return;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("隐私政策");

        // 创建隐私政策消息
        String message = "我们非常重视您的隐私保护。在使用本应用前，请仔细阅读并同意我们的<a href='" + PRIVACY_POLICY_URL +
                "'>《隐私政策》</a>。我们将收集必要的信息来提供更好的服务。";

        // 使用HTML格式显示带链接的文本
        TextView messageView = new TextView(activity);
        // Html.fromHtml turns the anchor into a link span, and the LinkMovementMethod set below
        // makes that span respond to taps.
        messageView.setText(Html.fromHtml(message));
        messageView.setPadding(50, 20, 50, 20);
        messageView.setMovementMethod(LinkMovementMethod.getInstance());

        builder.setView(messageView);

        // 同意按钮
        builder.setPositiveButton("同意", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // 用户同意隐私政策
                onUserAgree();
                dialog.dismiss();
            }
        });

        // 拒绝按钮
        builder.setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // 用户拒绝隐私政策
                onUserReject();
                dialog.dismiss();
            }
        });

        // 查看详情按钮 (its click is set after show, since a builder listener would dismiss the dialog)
        builder.setNeutralButton("查看完整政策", null);

        AlertDialog dialog = builder.create();
        dialog.setCancelable(false); // 用户必须做出选择
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        // The dialog stays up for a choice after the full policy is opened.
        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).setOnClickListener(view -> openPrivacyPolicyUrl());
    }

    private void openPrivacyPolicyUrl() {
        try {
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(PRIVACY_POLICY_URL));
            activity.startActivity(browserIntent);
        } catch (Exception e) {
            Toast.makeText(activity, "无法打开链接", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    private void onUserAgree() {
        // 保存用户同意状态
        savePrivacyAgreementStatus(true);
        callback.accept(true);
        Toast.makeText(activity, "感谢您的同意，我们将为您提供更好的服务", Toast.LENGTH_SHORT).show();
    }

    private void onUserReject() {
        // 保存用户拒绝状态
        savePrivacyAgreementStatus(false);
        callback.accept(false);
        Toast.makeText(activity, "您已拒绝隐私政策，部分功能可能无法使用", Toast.LENGTH_SHORT).show();
    }

    private void savePrivacyAgreementStatus(boolean agreed) {
        // With no activity nothing is saved; hasUserAgreedPrivacy then also returns false.
        if (activity == null) {
            return;
        }
        // Same file and key that hasUserAgreedPrivacy reads; apply writes in the background, so
        // the call returns before the value is on disk.
        SharedPreferences prefs = activity.getSharedPreferences("ad_sdk_prefs", Context.MODE_PRIVATE);
        prefs.edit().putBoolean("privacy_agreed", agreed).apply();
    }

    public boolean hasUserAgreedPrivacy() {
        if (activity == null) {
            return false;
        }
        SharedPreferences prefs = activity.getSharedPreferences("ad_sdk_prefs", Context.MODE_PRIVATE);
        return prefs.getBoolean("privacy_agreed", false);
    }
}
