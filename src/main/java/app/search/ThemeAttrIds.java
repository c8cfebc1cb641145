package app.search;

public abstract class ThemeAttrIds {

    /**
     * Order matters if callers index into this array.
     */
    public static final int[] attrIds = {2130968816, 2130968817, 2130968818, 2130968819, 2130968820, 2130968821,
            2130968822, 2130968823, 2130968824, 2130968825, 2130968826};

}
