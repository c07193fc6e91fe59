package app.helpers;

import android.text.TextUtils;

import com.cynemex.ai24.entity.ModelInfo;
import com.cynemex.ai24.entity.ModelJsonCollectBean;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Stored lists are kept as one string, entries joined by a separator such as "<#>".
 */
public class ModelListHelper {

    public static String[] split(String text, String separator) {
        // TextUtils.split takes a regex, so the separator is quoted; an unquoted "|" would split
        // between every character.
        return TextUtils.split(text, Pattern.quote(separator));
    }

    public static String join(List<String> list, String separator) {
        return TextUtils.join(separator, list);
    }

    /**
     * Takes the collect flag of the locally stored entry with the same model type.
     */
    public static void syncCollectState(ModelInfo info, ArrayList<ModelJsonCollectBean> localCollect) {
        for (ModelJsonCollectBean bean : localCollect) {
            // The first matching entry wins. A null or empty bean.modelType never matches, and
            // with no match the collect flag is left as it was.
            if (!TextUtils.isEmpty(bean.modelType) && bean.modelType.equals(info.getModelType())) {
                info.setIsCollect(bean.isCollect);
                return;
            }
        }
    }
}
