/*
 * Lookup table from ServiceType ordinals to case numbers: Seat maps to 1, Baggage to 2, Meal to 3
 * and SpecialService to 4, and every other slot stays 0.
 */
package app.cells;

import com.jalmevel.corendonairlines.enums.ServiceType;

public abstract class ServiceTypeOrdinals {
    // Maps each ServiceType ordinal to its switch case index.
    public static final int[] $SwitchMap$com$islem$corendonairlines$enums$ServiceType = new int[ServiceType.values().length];

    static  {
        // Each entry has its own try block, so if a constant is missing at run time its
        // NoSuchFieldError skips only that entry and leaves its slot at 0.
        try {
            $SwitchMap$com$islem$corendonairlines$enums$ServiceType[ServiceType.Seat.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$islem$corendonairlines$enums$ServiceType[ServiceType.Baggage.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$islem$corendonairlines$enums$ServiceType[ServiceType.Meal.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$islem$corendonairlines$enums$ServiceType[ServiceType.SpecialService.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
    }
}
