/*
 * Groups one service header with its offered items and the items already chosen, plus a position
 * index.
 */
package com.jalmevel.corendonairlines.model.ancillary.specialservice;

import java.util.List;

public class SpecialServiceGroupAndItems {
    public List<SpecialService> items;
    public List<SpecialService> selected_services;
    public SpecialServiceListResponse.SpecialServiceGroup header;
    public int position;
}
