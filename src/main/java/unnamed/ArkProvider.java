package unnamed;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface ArkProvider extends IProvider {
    public void initialize(final Context context, boolean notificationEnable);
}
