package theme;

/**
 * 颜色常量类
 */
public class Colors {
    
    // 主色调 - 蓝色系
    public static int colorAccentBlue = 0xFF007AFF;      // 主蓝色
   
    // 文字颜色
    // 灰色系
    public static int colorTextGray = 0xFF8F8F8F;        // 浅灰色
    /**
     * Values are ARGB with the alpha in the top byte; these fields are mutable statics, so a
     * change anywhere affects every later reader.
     */
    public static int colorSubtitleGray = 0xFF898D8B;  // 深灰色,
    public static int colorTitleBlack = 0xFF000000;      // 标题黑色
    public static int colorPlaceholderGray = 0xFF8F8F8F; // 占位符灰色
    public static int colorHintGray = 0xFF8F8F8F;        // 提示文字灰色
    public static int colorIconGray = 0xFF8F8F8F;        // 图标灰色
    public static int colorMaskGray = 0xFF808080;//遮罩背景颜色
    public static int colorDisabledGray = 0xFF808080;//禁用状态颜色
    // 背景色和边框色
     // 主背景色 - 浅灰色
    public static int colorBackgroundLight = 0xFFF8F8F8; // 浅背景色
    public static int colorBorderLight = 0xFFD7D7DB;     // 浅边框色
    public static int colorDivider = 0xffEAEAEA;         // 分割线颜色
    /**
     * Alpha 0x9F gives a partly transparent black, roughly 62 percent opaque, unlike the other
     * fully opaque colors.
     */
    public static int colorShadow = 0x9F000000;          // 阴影颜色
    // 基础色
    public static int colorBlack = 0xFF000000;           // 纯黑色
}
