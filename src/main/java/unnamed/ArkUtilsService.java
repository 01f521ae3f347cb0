package unnamed;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * The string service the app offers at /toolark/arkutils.
 */
public interface ArkUtilsService extends IProvider {
    /**
     * StepApplicationTest expects decode("text") to return "text" unchanged.
     */
    String decode(String str);
}
