package unnamed;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.xm.ark.encode.EncodeUtils;

@Route(path = "/toolark/arkutils")
public class ArkUtilsProvider implements ArkUtilsService {
    @Override
    public void init(Context context) {

    }

    @Override
    public String decode(String str) {
        return EncodeUtils.aDe1(str);
    }
}
