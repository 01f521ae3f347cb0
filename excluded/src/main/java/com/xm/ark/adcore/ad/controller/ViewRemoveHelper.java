package com.xm.ark.adcore.ad.controller;

import android.view.View;
import android.view.ViewGroup;

import com.xm.ark.adcore.ad.view.ObservableRemoveView;

/**
 * 视图移除监听工具类
 */
public class ViewRemoveHelper {

    public static void bindRemoveListener(ViewGroup root, View target, ObservableRemoveView.RemoveListener listener) {
        if (null == root) {
            return;
        }
        if (null != target) {
            root.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
                @Override
                public void onChildViewAdded(View parent, View child) {

                }

                @Override
                public void onChildViewRemoved(View parent, View child) {
                    if (null != listener && target == child) {
                        try {
                            listener.onRemoved();
                        } catch (Exception e) {
                        }
                    }
                }
            });
        } else {
            // no target view: watch for the root being detached through a placeholder child
            ObservableRemoveView observableRemoveView = new ObservableRemoveView(root.getContext());
            root.addView(observableRemoveView, 0, 0);
            observableRemoveView.setRemoveListener(() -> {
                if (null != listener) {
                    try {
                        listener.onRemoved();
                    } catch (Exception e) {
                    }
                }
            });
        }
    }
}
