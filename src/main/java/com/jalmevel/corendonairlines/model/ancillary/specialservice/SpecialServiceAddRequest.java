/*
 * Request body that adds the listed special-service selections to the basket named by BasketKey.
 */
package com.jalmevel.corendonairlines.model.ancillary.specialservice;

import java.io.Serializable;
import java.util.List;

public class SpecialServiceAddRequest implements Serializable {
    public String BasketKey;
    public List<SelectedSpecialService> SpecialServiceSelection;


}
