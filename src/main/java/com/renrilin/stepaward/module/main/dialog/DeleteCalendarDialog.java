package com.renrilin.stepaward.module.main.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.renrilin.stepaward.R;
import com.book.step.StringCipher;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.HashSet;

import unnamed.CalendarEventHelper;

public class DeleteCalendarDialog extends Dialog {
    private final Context context;

    public DeleteCalendarDialog(@NonNull Context context) {
        super(context, R.style.UpdateDialog);
        this.context = context;
        inflateLayout(context);
    }

    private void inflateLayout(Context context) {
        setContentView(LayoutInflater.from(context).inflate(R.layout.dialog_delete_calendar_tips_layout, null));
        bindClickListeners();
    }

    private void showDeleteResult(boolean deleteResult) {
        if (deleteResult) {
            showToast(StringCipher.decoder(""));
            dismiss();
        } else {
            showToast(StringCipher.decoder(""));
        }
    }

    private void showDeleteFailure(boolean failure) {
        if (!failure) {
            showToast(StringCipher.decoder(""));
        }
    }

    private void showToast(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    private void configureWindow() {
        Window window = getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;
        window.setAttributes(layoutParams);
    }

    private void bindClickListeners() {
        findViewById(R.id.dialog_delete_image_cancel).setOnClickListener(this::onCancelClick);
        findViewById(R.id.dialog_delete_image_comfirm).setOnClickListener(this::onDeleteClick);
    }

    @SensorsDataInstrumented
    private void onDeleteClick(View v) {
        HashSet uris = CalendarEventHelper.getEventIds();
        if (uris == null || uris.size() == 0) {
            showToast(StringCipher.decoder(""));
            dismiss();
        } else {
            CalendarEventHelper.deleteEvents(uris, getContext(), this::showDeleteFailure, this::showDeleteResult);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onCancelClick(View v) {
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        configureWindow();
    }
}
