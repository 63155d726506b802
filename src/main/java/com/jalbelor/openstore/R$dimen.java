/*
 * Maps each dimension resource name to an int identifier for Android calls that take a dimension
 * resource id. Code reads the actual size by resolving the identifier through the platform's
 * resources, not by using the number. Like every field in these classes, each value is a
 * compile-time constant copied into the code that reads it. The fifty-one fields span 2131165184
 * to 2131165234.
 */
package com.jalbelor.openstore;

public final class R$dimen {
    /**
     * These two fields hold the lowest values in the class, 2131165184 and 2131165185.
     */
    public static final int activity_horizontal_margin = 2131165184;
    public static final int activity_vertical_margin = 2131165185;
    /**
     * The field value is an identifier, not a size: margin_10 holds 2131165219, and the real
     * dimension comes only from resolving that number against the resources. The margin values do
     * not rise or fall steadily with the number in the name; margin_300 is 2131165188 but
     * margin_320 is 2131165189 and margin_250 is 2131165191.
     */
    public static final int margin_1 = 2131165223;
    public static final int margin_10 = 2131165219;
    public static final int margin_100 = 2131165204;
    public static final int margin_11 = 2131165218;
    public static final int margin_110 = 2131165203;
    public static final int margin_120 = 2131165202;
    public static final int margin_13 = 2131165217;
    public static final int margin_130 = 2131165201;
    public static final int margin_15 = 2131165216;
    public static final int margin_150 = 2131165200;
    public static final int margin_16 = 2131165215;
    public static final int margin_160 = 2131165199;
    public static final int margin_180 = 2131165198;
    public static final int margin_2 = 2131165222;
    public static final int margin_20 = 2131165214;
    public static final int margin_200 = 2131165197;
    public static final int margin_210 = 2131165196;
    public static final int margin_220 = 2131165195;
    public static final int margin_230 = 2131165194;
    public static final int margin_25 = 2131165213;
    public static final int margin_250 = 2131165191;
    public static final int margin_270 = 2131165192;
    public static final int margin_290 = 2131165193;
    public static final int margin_30 = 2131165212;
    public static final int margin_300 = 2131165188;
    public static final int margin_320 = 2131165189;
    public static final int margin_360 = 2131165190;
    public static final int margin_40 = 2131165211;
    public static final int margin_5 = 2131165221;
    public static final int margin_50 = 2131165210;
    public static final int margin_500 = 2131165187;
    public static final int margin_60 = 2131165209;
    public static final int margin_650 = 2131165186;
    public static final int margin_70 = 2131165208;
    public static final int margin_8 = 2131165220;
    public static final int margin_80 = 2131165207;
    public static final int margin_82 = 2131165206;
    public static final int margin_90 = 2131165205;
    /**
     * The size_ fields take the eleven highest values, 2131165224 to 2131165234, one apart and
     * rising in the order of their numeric suffix.
     */
    public static final int size_18 = 2131165224;
    public static final int size_22 = 2131165225;
    public static final int size_24 = 2131165226;
    public static final int size_28 = 2131165227;
    public static final int size_30 = 2131165228;
    public static final int size_32 = 2131165229;
    public static final int size_33 = 2131165230;
    public static final int size_35 = 2131165231;
    public static final int size_36 = 2131165232;
    public static final int size_40 = 2131165233;
    public static final int size_48 = 2131165234;
}
