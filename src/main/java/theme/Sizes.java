/*
 * Shared layout constants held in public static mutable fields; no unit conversion happens here,
 * so each reader decides how to apply them.
 */
package theme;

public final class Sizes {
    /**
     * Alpha values lie between 0 and 1, with 1.0 fully opaque.
     */
    public static float alphaLow= 0.6f;
    public static float alphaMedium= 0.9f;
    public static float alphaOpaque= 1.0f;//100%
    /**
     * The arrays are shared, so writing an element changes it for every reader.
     */
    public static int[] edgeInsets = {5,5,5,5};//相当于ios的NSEdgeInsetsMake(5.0, 5.0, 5.0, 5.0)
    public static int panelWidth= 105;
    public static int cardWidth= 77;
    public static int strokeWidth= 4;
    public static int[]  offsets= {4,2};
    public static int margin = 16;
    public static int marginPadding[] = {5,10,5,10};
    public static int paddingAll[] = {11,11,11,11};//四个方向填充
    /**
     * paddingTight and paddingSmall hold equal values in separate arrays, so changing one leaves
     * the other as it is.
     */
    public static int paddingTight [] = {11,11,11,0};//上右下左
    public static int paddingSmall[] = {11,11,11,0};//上右下左
    public static int paddingBottom[] = {0,0,0,10};//底部嵌入
    public static int marginBottomPadding[] = {11,5,11,9};//四个方向
    public static int cornerRadius = 16;
    public static int cornerRadiusSmall = 7;
    public static int heightMedium = 61;
    public static int heightLarge = 61;
    public static int radiusLarge= 15;
    public static int textSizeLarge = 18;
    public static int textSize =15;
    public static int textSizeSmall =14;
     public static int buttonHeight= 46;
    public static int inputHeight= 46;
    public static int iconSize= 16;
    public static int iconSizeLarge= 16;


    public static int inset []={0,14,0,7};//inset 左右，上下
    public static int lineSpacing = 12;
    public static int dividerHeight = 6;//分割线
}
