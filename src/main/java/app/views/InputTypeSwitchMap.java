/*
 * Maps each CustomInputType ordinal to a case number from 1 to 5 for switch statements over that
 * enum; constants not listed keep 0.
 */
package app.views;

import com.jalmevel.corendonairlines.enums.CustomInputType;

public abstract class InputTypeSwitchMap {
    public static final int[] $SwitchMap$com$islem$corendonairlines$enums$CustomInputType = new int[CustomInputType.values().length];

    static {
        // Each entry sits in its own try, so a constant missing at run time (NoSuchFieldError)
        // leaves only that slot at 0 instead of failing class setup.
        try {
            $SwitchMap$com$islem$corendonairlines$enums$CustomInputType[CustomInputType.TEXT_CAP_CHARACTERS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$islem$corendonairlines$enums$CustomInputType[CustomInputType.PNR.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$islem$corendonairlines$enums$CustomInputType[CustomInputType.TEXT_PASSWORD.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$islem$corendonairlines$enums$CustomInputType[CustomInputType.EMAIL.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$islem$corendonairlines$enums$CustomInputType[CustomInputType.NUMBER.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
    }
}
