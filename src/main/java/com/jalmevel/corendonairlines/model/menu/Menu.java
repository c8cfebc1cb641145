/*
 * Menu group header with its entries; each item joins a MenuKey to a display title.
 */
package com.jalmevel.corendonairlines.model.menu;

import com.jalmevel.corendonairlines.enums.MenuKey;

import java.util.ArrayList;

public class Menu {
    public MenuItem group;
    public ArrayList<MenuItem> items;

    public static class MenuItem {
        public MenuKey key;
        public String title;
    }
}
