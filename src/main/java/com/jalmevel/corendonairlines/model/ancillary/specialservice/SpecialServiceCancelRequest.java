/*
 * Request body that removes the listed special-service selections from the basket named by
 * BasketKey.
 */
package com.jalmevel.corendonairlines.model.ancillary.specialservice;

import java.io.Serializable;
import java.util.List;

public class SpecialServiceCancelRequest implements Serializable {
    public String BasketKey;
    public List<SelectedSpecialService> CancelSpecialServiceSelection;
}
